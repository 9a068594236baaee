// Stand-in for the shipped runtime's log helper (called by the bridge runtime and TaggedHolder);
// written from its callers, it prints to android.util.Log under one tag.
package androidx.emoji2.text;

import android.util.Log;

public class c_2 {
    private static final String TAG = "Capacitor";

    public static void c(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
