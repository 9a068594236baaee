/*
 * Posts a notification when an alarm broadcast arrives, unless the app is in the foreground. It
 * reads the id, title and body extras from the intent and creates the alert channel if needed on
 * Android 8+. It then builds the notification with a tap action that reopens MainActivity and
 * posts it under the alarm's id, which is the same id NotifyPlugin.cancel clears.
 */
package com.dalsalor.app;

import app.shared.c_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import b2.a_2;

import s.h_2;
import s.m_2;
import s.q_2;

// Receives the alarms scheduled by NotifyPlugin and posts them as notifications.
public class NotifyReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The alert is dropped without being posted whenever MainActivity's static flag reports
		// the app in front.
		if (MainActivity.inForeground) {
			return;
		}

		// Falls back to 0 when the extra is missing. The id doubles as the tap PendingIntent's
		// request code and the notification id, so a second alarm with the same id replaces the
		// first one's notification.
		int id = intent.getIntExtra("id", 0);
		createChannel(context);

		Intent open = new Intent(context, MainActivity.class)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent tap = PendingIntent.getActivity(
			context, id, open,
			PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
		);

		String body = intent.getStringExtra("body");
		h_2 note = new h_2(context, "bgg_alerts");
		note.p.icon = R.drawable.ic_stat_bgg;
		note.m = -3562969; // accent colour
		note.e = h_2.b(intent.getStringExtra("title"));
		note.f = h_2.b(body);
		c_2 style = new c_2(11, false);
		style.d = h_2.b(body);
		note.c(style);
		note.p.flags |= Notification.FLAG_AUTO_CANCEL;
		note.g = tap;

		try {
			q_2 manager = new q_2(context);
			Notification notification = note.a();
			NotificationManager nm = manager.b;
			BaseBundle extras = notification.extras;
			if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
				// Side-channel delivery: queue the notification and clear any posted copy.
				manager.a(new m_2(context.getPackageName(), id, notification));
				nm.cancel(null, id);
				return;
			}
			nm.notify(null, id, notification);
		} catch (SecurityException e) {
			// Notification permission missing: the alert is dropped.
		}
	}

	/**
	 * Skips creation when a_2.b(nm) returns non-null, so later alarms reuse whatever channel is
	 * already there.
	 */
	private void createChannel(Context ctx) {
		// Notification channels exist only from API 26.
		if (Build.VERSION.SDK_INT < 26) {
			return;
		}

		NotificationManager nm = ctx.getSystemService(NotificationManager.class);
		if (a_2.b(nm) != null) {
			return;
		}

		a_2.j();
		nm.createNotificationChannel(a_2.c(ctx.getString(R.string.alerts_channel)));
	}
}
