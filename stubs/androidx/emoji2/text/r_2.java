// Stand-in for the emoji library's processing callback: told of each emoji found, it gives the result.
package androidx.emoji2.text;

public interface r_2 {
    Object b();

    boolean c(CharSequence sequence, int start, int end, a0_2 info);
}
