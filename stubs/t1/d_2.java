// Stand-in for the Play services API exception: it carries the failing status.
package t1;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public final Status a;

    public d_2(Status status) {
        this.a = status;
    }
}
