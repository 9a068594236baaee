// Stand-in for the library's defaults held by kind 18: c is the shared default.
package s1;

public final class d_2 {
    public static final d_2 c = new d_2();
}
