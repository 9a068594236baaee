// Stand-in for the fragment manager: y its parent fragment or null, w its host, o its lifecycle dispatcher.
package androidx.fragment.app;

import android.content.Context;

import app.shared.TaggedHolder;

public class l0_2 {
    public final u y;
    public final Host w;
    public final TaggedHolder o = new TaggedHolder(this);

    public l0_2(u parent, Host host) {
        this.y = parent;
        this.w = host;
    }

    // What the manager runs in; o is its context.
    public static final class Host {
        public final Context o;

        public Host(Context o) {
            this.o = o;
        }
    }
}
