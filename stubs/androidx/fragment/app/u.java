// Stand-in for a fragment: m() is the manager it belongs to.
package androidx.fragment.app;

public class u {
    private final l0_2 manager;

    public u(l0_2 manager) {
        this.manager = manager;
    }

    public l0_2 m() {
        return manager;
    }
}
