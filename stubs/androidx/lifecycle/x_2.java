// Stand-in for the lifecycle library's live value: k_3 marks a value never set.
package androidx.lifecycle;

public class x_2 {
    public static final Object k_3 = new Object();
}
