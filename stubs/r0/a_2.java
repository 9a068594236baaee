// Stand-in for the emoji library's shared Editable.Factory: a the lock, b the instance, c the watcher class.
package r0;

import android.text.Editable;

/**
 * newEditable is not overridden, so the platform's plain editables come back.
 */
public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
