/*
 * Routes each WebView request through BundledAssetCache.resolve first; only a null reply falls
 * through to the superclass's own interception.
 */
package webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.getcapacitor.Bridge;
import com.getcapacitor.r_2;

public final class CacheInterceptingWebViewClient extends r_2 {
    public final BundledAssetCache cache;

    public CacheInterceptingWebViewClient(Bridge bridge, BundledAssetCache cache) {
        super(bridge);
        this.cache = cache;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse cached = cache.resolve(request);
        // A raster 404 is non-null too, so it also ends handling here.
        if (cached != null) return cached;
        return super.shouldInterceptRequest(view, request);
    }
}
