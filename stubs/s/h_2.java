// Stand-in for the runtime's notification builder (called by NotifyReceiver); written from its
// callers: p a Notification whose icon and flags are used, m the colour, e the title, f the text,
// g the content intent; c(style) sets the big-text style, a() builds.
package s;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import app.shared.c_2;

public final class h_2 {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private c_2 style;
    public final Notification p = new Notification();
    public int m;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public h_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.p.when = System.currentTimeMillis();
    }

    /** Caps a text at 5120 characters. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }

    public void c(c_2 style) {
        this.style = style;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
            .setWhen(p.when)
            .setSmallIcon(p.icon)
            .setColor(m)
            .setContentTitle(e)
            .setContentText(f)
            .setContentIntent(g);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.d));
        Notification notification = builder.build();
        notification.flags |= p.flags;
        return notification;
    }
}
