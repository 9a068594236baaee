package com.dalsalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyPluginTest {
    private static final long AT = 1_900_000_000_000L;

    private final ActivityController<MainActivity> controller = App.start();
    private final MainActivity activity = controller.get();

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private NotificationManager notifications() {
        return activity.getSystemService(NotificationManager.class);
    }

    private Intent alarmIntent(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("id", -1) == id) return intent;
        }
        throw new AssertionError("no alarm for " + id);
    }

    @Test
    public void scheduleSetsOneAlarmPerIdForNotifyReceiver() throws Exception {
        assertTrue(App.post(activity, "BggNotify", "schedule", "{id: 7, at: " + AT + ", title: 'Turn', body: 'Your move'}").getBoolean("success"));
        App.post(activity, "BggNotify", "schedule", "{id: 7, at: " + (AT + 5000) + ", title: 'Turn', body: 'Again'}");
        App.post(activity, "BggNotify", "schedule", "{id: 8, at: " + AT + "}");

        assertEquals(2, alarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            int id = intent.getIntExtra("id", -1);
            assertEquals("com.dalsalor.app.ALERT." + id, intent.getAction());
            assertEquals(NotifyReceiver.class.getName(), intent.getComponent().getClassName());
            assertEquals(id == 7 ? AT + 5000 : AT, alarm.getTriggerAtMs());
            assertEquals(id == 7 ? "Again" : "", intent.getStringExtra("body"));
            assertEquals(id == 7 ? "Turn" : "BGG", intent.getStringExtra("title"));
        }
    }

    @Test
    public void callsWithoutTheirFieldsAreRejected() throws Exception {
        JSONObject noAt = App.post(activity, "BggNotify", "schedule", "{id: 7}");
        JSONObject intAt = App.post(activity, "BggNotify", "schedule", "{id: 7, at: 5000}");
        JSONObject noId = App.post(activity, "BggNotify", "cancel", "{}");

        assertEquals("id and at", noAt.getJSONObject("error").getString("message"));
        assertFalse(intAt.getBoolean("success"));
        assertEquals("id", noId.getJSONObject("error").getString("message"));
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void cancelRemovesTheAlarmAndThePostedAlert() throws Exception {
        App.post(activity, "BggNotify", "schedule", "{id: 7, at: " + AT + "}");
        App.post(activity, "BggNotify", "schedule", "{id: 8, at: " + AT + "}");
        controller.pause();
        new NotifyReceiver().onReceive(activity, alarmIntent(7));

        assertTrue(App.post(activity, "BggNotify", "cancel", "{id: 7}").getBoolean("success"));

        assertEquals(1, alarms().size());
        alarmIntent(8);
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void checkAndAskAnswerGrantedAndCanAsk() throws Exception {
        JSONObject check = App.post(activity, "BggNotify", "check", "{}").getJSONObject("data");
        assertTrue(check.getBoolean("canAsk"));

        // Not granted: the request reaches the activity and the answer waits for its result.
        assertNull(App.post(activity, "BggNotify", "ask", "{}"));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
            asked, new int[]{PackageManager.PERMISSION_DENIED});
        JSONObject denied = App.lastReply(activity);
        assertFalse(denied.getJSONObject("data").getBoolean("canAsk"));
        assertEquals("denied", activity.getSharedPreferences("PluginPermStates", 0).getString(asked[0], null));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        JSONObject granted = App.post(activity, "BggNotify", "ask", "{}").getJSONObject("data");
        assertTrue(granted.getBoolean("granted"));
        assertFalse(granted.getBoolean("canAsk"));
    }

    @Test
    public void theAlertIsPostedOnlyOutsideTheForeground() throws Exception {
        App.post(activity, "BggNotify", "schedule", "{id: 7, at: " + AT + ", title: 'Turn', body: 'Your move'}");
        App.post(activity, "BggNotify", "schedule", "{id: 8, at: " + AT + "}");
        new NotifyReceiver().onReceive(activity, alarmIntent(7));
        assertEquals(0, notifications().getActiveNotifications().length);

        controller.pause();
        new NotifyReceiver().onReceive(activity, alarmIntent(7));
        new NotifyReceiver().onReceive(activity, alarmIntent(8));

        assertEquals("Alerts", notifications().getNotificationChannel("bgg_alerts").getName());
        assertEquals(1, notifications().getNotificationChannels().size());
        Notification alert = shadowOf(notifications()).getNotification(null, 7);
        assertEquals("Turn", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your move", alert.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Your move", alert.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_stat_bgg, alert.getSmallIcon().getResId());
        assertEquals("bgg_alerts", alert.getChannelId());
        assertEquals(-3562969, alert.color);
        assertTrue((alert.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
            shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("BGG", shadowOf(notifications()).getNotification(null, 8).extras.getString(Notification.EXTRA_TITLE));
    }
}
