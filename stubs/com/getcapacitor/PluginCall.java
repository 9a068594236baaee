// Stand-in for the bridge runtime's plugin call (called by the plugins and the runtime); written
// from its callers. c the callback id, e the options, f whether the bridge keeps the call.
package com.getcapacitor;

public class PluginCall {
    private final Bridge bridge;
    public final String pluginId;
    public final String methodName;
    public final String c;
    public final JSObject e;
    public boolean f;

    public PluginCall(Bridge bridge, String pluginId, String callbackId, String methodName, JSObject options) {
        this.bridge = bridge;
        this.pluginId = pluginId;
        this.c = callbackId;
        this.methodName = methodName;
        this.e = options;
    }

    /** The option as an Integer, or null when it is absent or of another type. */
    public Integer d(String name) {
        Object value = e.opt(name);
        return value instanceof Integer ? (Integer) value : null;
    }

    /** The option as a String, or the default when it is absent or of another type. */
    public String f(String name, String defaultValue) {
        Object value = e.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Rejects the call: the page gets the message and code. */
    public void g(String message, String code, Exception error) {
        // The exception goes unused here, while Capacitor's PluginCall logs it before sending the
        // message and code.
        JSObject failure = new JSObject().e("message", message);
        if (code != null) failure.e("code", code);
        bridge.sendResponse(this, null, failure);
    }

    /** Resolves the call with no data. */
    public void h() {
        i(new JSObject());
    }

    /** Resolves the call with data. */
    public void i(JSObject data) {
        bridge.sendResponse(this, data, null);
    }
}
