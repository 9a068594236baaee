/*
 * Runs one of several deferred tasks, chosen by b, using four untyped slots (e, f, c, d) that each
 * branch casts to the types it needs. Branch 0 invokes a plugin method for the bridge. Branch 1
 * forwards a style change to SystemBars. Any other value adds a splash view to the window and
 * fades it in. The two constructors fill the slots in different orders, so which argument lands in
 * c or f depends on the constructor used.
 */
package com.getcapacitor;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.getcapacitor.plugin.SystemBars;

public final class b_2 implements Runnable {

    // Selects the task: 0 runs a plugin method, 1 updates the system bars,
    // anything else shows the splash view.
    public final int b;
    public final Object e;
    public final Object c;
    public final Object f;
    public final Object d;

    /**
     * Always selects task 1. Style goes to c and bar to f, matching the argument order that run()
     * passes to SystemBars.e.
     */
    public b_2(SystemBars systemBars, String style, String bar, PluginCall call) {
        this.b = 1;
        this.e = systemBars;
        this.c = style;
        this.f = bar;
        this.d = call;
    }

    /**
     * The caller picks the task with i. The arguments map in order to e, f, c, d, so the second
     * argument is read from f and the third from c.
     */
    public b_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.b = i;
        this.e = obj;
        this.f = obj2;
        this.c = obj3;
        this.d = obj4;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                Bridge bridge = (Bridge) this.e;
                g0_2 pluginMethod = (g0_2) this.f;
                String pluginId = (String) this.c;
                PluginCall call = (PluginCall) this.d;
                try {
                    pluginMethod.a(call, pluginId);
                    // If call.f is set after the method returns, the call is stored in bridge.w
                    // under call.c. The permission handler in c0_2 later looks pending calls up in
                    // this same map.
                    if (call.f) {
                        bridge.w.put(call.c, call);
                    }
                    return;
                } catch (h0_2 | u exception) {
                    androidx.emoji2.text.c_2.e("Unable to execute plugin method", exception);
                    return;
                } catch (Exception exception2) {
                    androidx.emoji2.text.c_2.e("Serious error executing plugin", exception2);
                    throw new RuntimeException(exception2);
                }
            case 1:
                SystemBars.e((SystemBars) this.e, (String) this.c, (String) this.f, (PluginCall) this.d);
                return;
            default:
                final h1.i_2 splash = (h1.i_2) this.e;
                f.j_2 activity = (f.j_2) this.f;
                h1.k_2 launchOptions = (h1.k_2) this.c;
                h1.g listener = (h1.g) this.d;
                h1.j_2 config = splash.i;
                // The params are centred, copy the activity window's current flags and use a
                // translucent format so the view can fade over what lies below.
                WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
                windowManagerParams.gravity = Gravity.CENTER;
                windowManagerParams.flags = activity.getWindow().getAttributes().flags;
                windowManagerParams.format = PixelFormat.TRANSLUCENT;
                try {
                    splash.d.addView(splash.b, windowManagerParams);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    androidx.emoji2.text.c_2.c("Could not add splash view");
                    return;
                }
                if (config.i) {
                    // From API 30 the flag work is posted to the UI thread through h1.b_2 with
                    // selector 2 or 0. Older releases set the visibility flags directly on the
                    // view.
                    if (Build.VERSION.SDK_INT >= 30) {
                        activity.runOnUiThread(new h1.b_2(splash, activity, 2));
                    } else {
                        splash.b.setSystemUiVisibility(5894);
                    }
                } else if (config.j) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        activity.runOnUiThread(new h1.b_2(splash, activity, 0));
                    } else {
                        splash.b.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                }

                // Starts fully transparent and fades to opaque linearly over launchOptions.b
                // milliseconds. The listener receives the animation callbacks.
                splash.b.setAlpha(0.0f);
                splash.b.animate().alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(launchOptions.b.intValue()).setListener(listener).start();
                splash.b.setVisibility(View.VISIBLE);

                View view = splash.c;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                    // The second view is detached first, because adding a view that already has a
                    // parent throws.
                    if (splash.c.getParent() != null) {
                        splash.d.removeView(splash.c);
                    }
                    // The same params object is reused with wrap-content size, so this view is
                    // sized to its content while keeping the centring, flags and format.
                    windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    splash.d.addView(splash.c, windowManagerParams);
                    // Without config.d, the view stays INVISIBLE after being added.
                    if (config.d) {
                        splash.c.setAlpha(0.0f);
                        splash.c.animate().alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(launchOptions.b.intValue()).start();
                        splash.c.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
