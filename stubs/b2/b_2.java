// Stand-in for the library's debug helper: base of the argument classes, with the short object tag.
package b2;

public abstract class b_2 {
    // Appends "null", or the simple class name, '{' and the identity hash in hex; the caller closes it.
    public static void i(Object o, StringBuilder sb) {
        if (o == null) {
            sb.append("null");
            return;
        }
        sb.append(o.getClass().getSimpleName()).append('{').append(Integer.toHexString(System.identityHashCode(o)));
    }
}
