// Stand-in for the bridge runtime (called by MainActivity, the plugins, c0_2 and b_2); written from
// its callers. It takes the page's messages through a JavaScript interface, runs each plugin call
// off the UI thread as a b_2, and sends each result back to the page.
package com.getcapacitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Bridge {
    public final f.j_2 b;
    public final LocalServer c;
    public final WebView webView;
    /** Calls kept for a later result, by callback id. */
    public final Map<String, PluginCall> w = new ConcurrentHashMap<>();
    /** Per plugin id, the callback ids waiting for a permission or activity result, oldest first. */
    public final Map<String, LinkedList<String>> x = new ConcurrentHashMap<>();
    public final Map<String, g0_2> plugins = new LinkedHashMap<>();
    public final Looper taskLooper;
    private final Handler tasks;

    public Bridge(f.j_2 activity, WebView webView) {
        this.b = activity;
        this.webView = webView;
        this.c = new LocalServer(activity);
        HandlerThread thread = new HandlerThread("plugin calls");
        thread.start();
        this.taskLooper = thread.getLooper();
        this.tasks = new Handler(taskLooper);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "androidBridge");
        webView.setWebChromeClient(new BridgeChromeClient(activity));
    }

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        g0_2 handle = new g0_2(this, pluginClass);
        plugins.put(handle.d, handle);
    }

    /** One message from the page: callbackId, pluginId, methodName and options. */
    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            JSONObject options = json.optJSONObject("options");
            PluginCall call = new PluginCall(this, json.getString("pluginId"), json.getString("callbackId"),
                json.getString("methodName"), new JSObject(options != null ? options.toString() : "{}"));
            g0_2 handle = plugins.get(call.pluginId);
            if (handle == null) {
                call.g(call.pluginId + " plugin is not implemented on android", "UNIMPLEMENTED", null);
                return;
            }
            tasks.post(new b_2(this, handle, call.methodName, call, 0));
        } catch (JSONException e) {
            androidx.emoji2.text.c_2.e("Invalid message from the page", e);
        }
    }

    /** Hands a call's result (data on success, error on failure) to the page's script. */
    void sendResponse(PluginCall call, JSObject data, JSObject error) {
        // Capacitor's response also carries whether the call is kept alive, and Capacitor sends
        // nothing for a dangling callback id; this stub sends every response and omits that flag.
        JSObject response = new JSObject()
            .e("callbackId", call.c)
            .e("pluginId", call.pluginId)
            .e("methodName", call.methodName)
            .e("success", error == null);
        if (error == null) response.e("data", data);
        else response.e("error", error);
        String script = "window.Capacitor.fromNative(" + response + ")";
        b.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }
}
