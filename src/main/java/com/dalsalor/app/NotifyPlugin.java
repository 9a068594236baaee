package com.dalsalor.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.PermissionState;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;

import s.q_2;

// Local notifications, scheduled through AlarmManager so they fire even when
// the app is not running. Without exact-alarm permission (Android 12+) the
// alarm falls back to an inexact one.
@CapacitorPlugin(
	name = "BggNotify",
	permissions = @Permission(alias = "notifications", strings = { "android.permission.POST_NOTIFICATIONS" })
)
public class NotifyPlugin extends Plugin {

	// ---- schedule ------------------------------------------------------------
	// { id, at (epoch ms), title, body } -> ok

	@PluginMethod
	public void schedule(PluginCall call) {
		// Only a Long is accepted for "at"; a value stored as Integer, Double or String fails the
		// instanceof check and the call is rejected.
		Integer id = call.d("id");
		Object at = call.e.opt("at");
		Long when = at instanceof Long ? (Long) at : null;
		// Both fields are required, and nothing is scheduled when either is absent.
		if (id == null || when == null) {
			call.g("id and at", null, null);
			return;
		}

		Context ctx = getContext();
		Intent tap = alarm(ctx, id)
			.putExtra("title", call.f("title", "BGG"))
			.putExtra("body", call.f("body", ""));

		// The id is both the request code and part of the action, so each id has one
		// PendingIntent. Scheduling an id again updates its extras and replaces the earlier alarm
		// instead of adding a second one.
		PendingIntent pi = PendingIntent.getBroadcast(
			ctx, id, tap,
			PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
		);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

		// canScheduleExactAlarms exists only from API 31, so the version test must run first.
		if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms()) {
			// No exact-alarm permission: still fire, just not at the exact time.
			am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pi);
		} else {
			// The AllowWhileIdle variants let the alarm fire during Doze.
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pi);
		}

		call.h();
	}

	// ---- cancel --------------------------------------------------------------
	// { id } -> ok   Silences the alarm and clears it from the shade.

	@PluginMethod
	public void cancel(PluginCall call) {
		Integer id = call.d("id");
		if (id == null) {
			call.g("id", null, null);
			return;
		}

		Context ctx = getContext();
		// The intent must match the one built in schedule, which alarm() guarantees. With
		// FLAG_NO_CREATE an unknown id yields null instead of creating a PendingIntent.
		PendingIntent pi = PendingIntent.getBroadcast(
			ctx, id, alarm(ctx, id),
			PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
		);
		if (pi != null) {
			((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
			pi.cancel();
		}

		// Clears a notification already posted under this id with a null tag, as NotifyReceiver
		// posts it. This runs even when no alarm was pending.
		new q_2(ctx).b.cancel(null, id);
		call.h();
	}

	// ---- check ---------------------------------------------------------------
	// -> { granted, canAsk }

	@PluginMethod
	public void check(PluginCall call) {
		JSObject r = new JSObject();
		Context ctx = getContext();
		r.e("granted", new q_2(ctx).b.areNotificationsEnabled());

		boolean canAsk = false;
		// Below API 33 there is no runtime prompt, so canAsk stays false.
		if (Build.VERSION.SDK_INT >= 33) {
			PermissionState state = getPermissionState("notifications");
			canAsk = state == PermissionState.PROMPT || state == PermissionState.PROMPT_WITH_RATIONALE;
		}
		r.e("canAsk", canAsk);

		call.i(r);
	}

	// ---- ask -----------------------------------------------------------------
	// -> { granted, canAsk }   The system prompt, only on Android 13+ while not granted.

	@PluginMethod
	public void ask(PluginCall call) {
		// Below 33, or once granted, no prompt is shown and the current state is returned at once.
		if (Build.VERSION.SDK_INT >= 33 && getPermissionState("notifications") != PermissionState.GRANTED) {
			// The result arrives in asked(), which is found by this name, so renaming either
			// breaks the round trip.
			requestPermissionForAlias("notifications", call, "asked");
			return;
		}

		check(call);
	}

	// ---- helpers -------------------------------------------------------------

	private static Intent alarm(Context ctx, int id) {
		// A distinct action per id keeps each alarm's intent distinct.
		return new Intent(ctx, NotifyReceiver.class)
			.setAction("com.dalsalor.app.ALERT." + id)
			.putExtra("id", id);
	}

	@PermissionCallback
	private void asked(PluginCall call) {
		check(call); // fresh granted + canAsk on the same round trip
	}
}
