// Stand-in for the library's lazy value: the view is built by the callback on first use, then kept.
package v2;

import java.util.function.Supplier;

public final class b_2 {
    private final Supplier<?> callback;
    private Object view;

    public b_2(Supplier<?> callback) {
        this.callback = callback;
    }

    public synchronized Object a() {
        if (view == null) {
            view = callback.get();
        }
        return view;
    }
}
