// Stand-in for the emoji library's span: marks one emoji and keeps its metadata.
package androidx.emoji2.text;

public class b0_2 {
    public final a0_2 a;

    public b0_2(a0_2 info) {
        this.a = info;
    }
}
