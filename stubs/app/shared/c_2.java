// Stand-in for the runtime's big-text notification style (called by NotifyReceiver); d its text.
package app.shared;

public final class c_2 {
    public CharSequence d;

    public c_2(int kind, boolean unused) {
    }
}
