// Stand-in for the runtime's side-channel notify task; written from its callers.
package s;

import android.app.Notification;

public final class m_2 {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public m_2(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
