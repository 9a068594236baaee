// Stand-in for the font request callback: a gets the typeface, b the failure reason.
package s1;

import android.graphics.Typeface;

public interface g {
    void a(Typeface typeface);

    void b(int reason);
}
