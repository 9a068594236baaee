// Stand-in for the bridge runtime's system bars plugin; written from its callers: the page sets
// the light or dark style of the status bar, the navigation bar, or both.
package com.getcapacitor.plugin;

import android.view.WindowInsetsController;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.b_2;

@CapacitorPlugin(name = "SystemBars")
public class SystemBars extends Plugin {

    @PluginMethod
    public void setStyle(PluginCall call) {
        getActivity().runOnUiThread(new b_2(this, call.f("style", "DARK"), call.f("bar", null), call));
    }

    /** LIGHT gives dark icons on light bars, DARK light icons on dark bars. */
    public static void e(SystemBars plugin, String style, String bar, PluginCall call) {
        int mask = 0;
        if (bar == null || bar.equals("StatusBar")) mask |= WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        if (bar == null || bar.equals("NavigationBar")) mask |= WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        boolean light = "LIGHT".equalsIgnoreCase(style);
        plugin.getActivity().getWindow().getInsetsController().setSystemBarsAppearance(light ? mask : 0, mask);
        call.h();
    }
}
