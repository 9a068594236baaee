// Stand-in for the loader library's model: c maps loader ids to their infos; e is its factory.
package v0;

import java.util.function.Function;

public class c_2 {
    public static final Function<Class<?>, Object> e = cls -> new c_2();
    public final m.k_2 c = new m.k_2();
}
