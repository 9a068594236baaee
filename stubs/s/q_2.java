// Stand-in for the runtime's notification manager wrapper (called by NotifyPlugin and
// NotifyReceiver); written from its callers: b the platform NotificationManager, a(task) queues a
// side-channel task.
package s;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public final class q_2 {
    /** Side-channel tasks not yet delivered to a listener. */
    public static final Queue<m_2> sideChannel = new ArrayDeque<>();
    public final NotificationManager b;

    public q_2(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(m_2 task) {
        synchronized (sideChannel) {
            sideChannel.add(task);
        }
    }
}
