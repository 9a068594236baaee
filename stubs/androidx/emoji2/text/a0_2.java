// Stand-in for the emoji library's metadata of one emoji; c holds its flags.
package androidx.emoji2.text;

public class a0_2 {
    public int c;
}
