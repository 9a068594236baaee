// Stand-in for the font library's delivery of a typeface to the callback (kind 0).
package a0;

import android.graphics.Typeface;

public final class a_2 implements Runnable {
    private final s1.g callback;
    private final Typeface typeface;

    public a_2(s1.g callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    public void run() {
        callback.a(typeface);
    }
}
