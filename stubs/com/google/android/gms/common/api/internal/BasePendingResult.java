// Stand-in for the Play services pending result: j0 fails it with a status unless it has already failed.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult<R> {
    public Status a;

    public synchronized void j0(Status status) {
        if (a == null) {
            a = status;
        }
    }
}
