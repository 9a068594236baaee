// Stand-in for the collection library's array map: d entries, keys in b and values in c, in insertion order.
package m;

import java.util.Arrays;
import java.util.Objects;

/**
 * Entries stay in insertion order and lookups scan every key, where the library's array map keeps
 * keys sorted by hash.
 */
public class k_2 {
    public Object[] b = new Object[4];
    public Object[] c = new Object[4];
    public int d;

    public Object get(Object key) {
        for (int i = 0; i < d; i++) {
            if (Objects.equals(b[i], key)) {
                return c[i];
            }
        }
        return null;
    }

    public Object put(Object key, Object value) {
        for (int i = 0; i < d; i++) {
            if (Objects.equals(b[i], key)) {
                Object old = c[i];
                c[i] = value;
                return old;
            }
        }
        if (d == b.length) {
            b = Arrays.copyOf(b, d * 2);
            c = Arrays.copyOf(c, d * 2);
        }
        b[d] = key;
        c[d++] = value;
        return null;
    }
}
