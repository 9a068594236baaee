// Stand-in for the runtime's notification channel helper (called by NotifyReceiver); written from
// its callers: the app's "bgg_alerts" channel.
package b2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class a_2 {
    private static final String CHANNEL_ID = "bgg_alerts";

    /** The app's channel, or null when it is not created yet. */
    public static NotificationChannel b(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /** Called before a channel is created; this stand-in has nothing to prepare. */
    public static void j() {
    }

    public static NotificationChannel c(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
