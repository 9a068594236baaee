/*
 * Applies the same BundledAssetCache lookup to requests made by service workers, so their /art/
 * fetches can get bundled copies too.
 */
package webcache;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dalsalor.app.MainActivity;

public final class ServiceWorkerCacheClient extends ServiceWorkerClient {
    public final MainActivity activity;
    public final BundledAssetCache cache;

    public ServiceWorkerCacheClient(MainActivity activity, BundledAssetCache cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        WebResourceResponse cached = cache.resolve(request);
        if (cached != null) return cached;
        // Requests that resolve declines go to activity.A.c.k unchanged.
        return activity.A.c.k(request);
    }
}
