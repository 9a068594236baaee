// Stand-in for the font library's delivery of a failure reason to the callback.
package a0;

public final class b_2 implements Runnable {
    private final s1.g callback;
    private final int reason;

    public b_2(s1.g callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    public void run() {
        callback.b(reason);
    }
}
