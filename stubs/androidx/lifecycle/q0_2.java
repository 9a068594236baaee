// Stand-in for the lifecycle library's model store: the models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class q0_2 {
    public final HashMap<String, Object> a = new HashMap<>();
}
