// Stand-in for the bridge runtime's handle on one registered plugin; written from its callers.
// d the plugin id; a(call, methodName) runs that @PluginMethod on the plugin.
package com.getcapacitor;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class g0_2 {
    public final String d;
    public final Plugin instance;
    private final Exception loadError;
    private final Map<String, Method> methods = new HashMap<>();

    public g0_2(Bridge bridge, Class<? extends Plugin> pluginClass) {
        CapacitorPlugin annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        this.d = annotation != null ? annotation.name() : pluginClass.getSimpleName();
        for (Method method : pluginClass.getMethods()) {
            if (method.isAnnotationPresent(PluginMethod.class)) methods.put(method.getName(), method);
        }
        Plugin plugin = null;
        Exception error = null;
        try {
            plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.bridge = bridge;
            plugin.handle = this;
        } catch (ReflectiveOperationException e) {
            error = e;
        }
        this.instance = plugin;
        this.loadError = error;
    }

    public void a(PluginCall call, String methodName) throws u, h0_2, ReflectiveOperationException {
        // A failed load is kept and rethrown on every call here; Capacitor's PluginHandle instead
        // retries creating the instance when it is still null.
        if (instance == null) throw new h0_2("Unable to load plugin " + d, loadError);
        Method method = methods.get(methodName);
        if (method == null) throw new u("No method " + methodName + " found for plugin " + d);
        method.invoke(instance, call);
    }
}
