// Stand-in for the lifecycle library's model provider: one model per key in the store, made by the factory.
package androidx.emoji2.text;

import androidx.lifecycle.q0_2;

import java.util.function.Function;

public class t_2 {
    private final q0_2 store;
    private final Function<Class<?>, ?> factory;

    public t_2(q0_2 store, Function<Class<?>, ?> factory) {
        this.store = store;
        this.factory = factory;
    }

    public Object g(String key, Class<?> cls) {
        Object model = store.a.get(key);
        if (!cls.isInstance(model)) {
            model = factory.apply(cls);
            store.a.put(key, model);
        }
        return model;
    }
}
