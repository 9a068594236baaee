package com.dalsalor.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/** Test helper: starts the app as its host does, serves stubs/site, and plays the page's part. */
public final class App {
    private static Process site;
    private static int nextCallback;

    public static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The site setting, as the app reads it. */
    public static String siteUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.site_url);
    }

    /** Serves stubs/site with python's http.server on the address that the site setting names. */
    public static void serveSite() throws Exception {
        if (site != null) return;
        URL url = new URL(siteUrl());
        site = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(url.getPort()),
            "--bind", url.getHost(), "--directory", "stubs/site")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Process started = site;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stubs/site did not start");
    }

    public static void stopSite() throws InterruptedException {
        site.destroy();
        site.waitFor();
        site = null;
    }

    /** Hands the bridge one line as the page's script posts it; the bridge's new reply, or null. */
    public static String postLine(MainActivity activity, String line) {
        String before = shadowOf(activity.A.webView).getLastEvaluatedJavascript();
        activity.A.postMessage(line);
        shadowOf(activity.A.taskLooper).idle();
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf(activity.A.webView).getLastEvaluatedJavascript();
        return reply == null || reply.equals(before) ? null : reply;
    }

    /** Posts a plugin call and returns the reply's JSON, or null when none came back yet. */
    public static JSONObject post(MainActivity activity, String pluginId, String methodName, String options) throws Exception {
        String line = new JSONObject().put("callbackId", "cb" + nextCallback++).put("pluginId", pluginId)
            .put("methodName", methodName).put("options", new JSONObject(options)).toString();
        String reply = postLine(activity, line);
        return reply == null ? null : lastReply(activity);
    }

    public static JSONObject lastReply(MainActivity activity) throws Exception {
        String script = shadowOf(activity.A.webView).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
    }

    public static WebResourceRequest request(String url, String method, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    public static WebResourceRequest get(String url) {
        return request(url, "GET", Collections.emptyMap());
    }
}
