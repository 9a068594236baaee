// Stand-in for the loader library's loader info: l the loader, n its callbacks, e the data, c the observers.
package v0;

public class a_2 {
    public final Loader l;
    public Callbacks n;
    public Object e = androidx.lifecycle.x_2.k_3;
    public int c;

    public a_2(Loader loader) {
        this.l = loader;
    }

    // a listener, b started, c abandoned, d reset, e content changed, g task, h cancelling task.
    public static class Loader {
        public Object a, g, h;
        public boolean b, c, d, e;
    }

    // c: data delivered.
    public static class Callbacks {
        public boolean c;
    }
}
