// Stand-in for the bridge runtime's local server (Bridge.c, called by r_2 and
// ServiceWorkerCacheClient); written from its callers. It serves the app's own files and content
// URIs; anything else returns null and goes to the network.
package com.getcapacitor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.shared.TaggedHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Collections;

public final class LocalServer {
    // One holder, so the app's file roots that openProxiedFile gathers on its first call are kept.
    private final TaggedHolder files;

    public LocalServer(Context context) {
        this.files = new TaggedHolder(context);
    }

    public WebResourceResponse k(WebResourceRequest request) {
        Uri url = request.getUrl();
        String path = url.getPath();
        if (path == null) return null;
        InputStream data;
        try {
            if (path.startsWith("/_capacitor_file_")) {
                data = files.openProxiedFile(path);
            } else if (path.startsWith("/_capacitor_content_")) {
                data = files.openContentUri(url);
            } else {
                // Any other path gives null in this stub, while Capacitor's server also serves the
                // app's bundled web files.
                return null;
            }
        } catch (IOException e) {
            data = null;
        }
        if (data == null) {
            return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found", Collections.emptyMap(), null);
        }
        return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), null, data);
    }
}
