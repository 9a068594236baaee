// Stand-in for the library's small callback: kind 3 builds the overlay container for a TaggedHolder.
package androidx.activity;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.function.Supplier;

import app.shared.TaggedHolder;

public final class g implements Supplier<Object> {
    private final Object target;

    // Kind 3, the only one called, is the overlay; target is the holder of the activity.
    public g(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return new FrameLayout((Context) ((TaggedHolder) target).first);
    }
}
