// Stand-in for the font library's result: a the typeface, b the code (0 when found).
package app.shared;

import android.graphics.Typeface;

public final class j_2 {
    public final Typeface a;
    public final int b;

    public j_2(Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}
