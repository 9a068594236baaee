// Stand-in for the bridge runtime's WebViewClient; written from its callers: requests go to the
// bridge's local server.
package com.getcapacitor;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class r_2 extends WebViewClient {
    public final Bridge bridge;

    public r_2(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return bridge.c.k(request);
    }
}
