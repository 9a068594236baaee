package com.dalsalor.app;

import android.content.pm.ActivityInfo;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

// Locks the screen orientation to landscape or portrait; the sensor still
// picks which way up within the chosen orientation.
@CapacitorPlugin(name = "BggScreen")
public class ScreenPlugin extends Plugin {

	private void hold(int orientation) {
		// The change is posted to the UI thread, so the call resolves before the orientation has
		// actually changed.
		getActivity().runOnUiThread(() -> getActivity().setRequestedOrientation(orientation));
	}

	@PluginMethod
	public void landscape(PluginCall call) {
		hold(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		// This resolves at once, without waiting for the rotation.
		call.h();
	}

	@PluginMethod
	public void portrait(PluginCall call) {
		hold(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		call.h();
	}
}
