// Stand-in for the runtime's splash config; written from its callers: d show the spinner,
// i immersive, j fullscreen.
package h1;

public final class j_2 {
    public final boolean d;
    public final boolean i;
    public final boolean j;

    public j_2(boolean showSpinner, boolean immersive, boolean fullscreen) {
        this.d = showSpinner;
        this.i = immersive;
        this.j = fullscreen;
    }
}
