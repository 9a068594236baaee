/*
 * Starts the app under Robolectric against a site that App serves, then checks what the
 * BundledAssetCache answers to the page's WebView and to the service worker. Art that the site's
 * manifest agrees with comes from the APK's assets with long-lived cache headers. A versioned
 * raster without a match gets an empty 404, and range or non-GET requests fall through to the
 * local server, which answers the app's own files and content URIs. Versioned manifests are saved
 * to disk and read back offline, while unversioned ones stay in memory for a TTL, and a failed
 * fetch delays the next try.
 */
package webcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.ServiceWorkerController;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.dalsalor.app.App;
import com.dalsalor.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ShadowServiceWorkerController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BundledAssetCacheTest {
    private MainActivity activity;
    private String site;

    @Before
    public void start() throws Exception {
        App.serveSite();
        activity = App.start().get();
        site = App.siteUrl();
    }

    /**
     * Several tests stop the site, so serving it again keeps the next test from starting with the
     * site down.
     */
    @After
    public void serveAgain() throws Exception {
        App.serveSite();
    }

    /**
     * Takes the same route as the page's own loads, through the WebViewClient on the activity's
     * WebView; a null answer means the WebView fetches the URL itself.
     */
    private WebResourceResponse page(String url) {
        WebViewClient client = activity.A.webView.getWebViewClient();
        return client.shouldInterceptRequest(activity.A.webView, App.get(url));
    }

    /**
     * Uses the client the app set on the shadowed ServiceWorkerController, which is the route the
     * service worker's fetches take.
     */
    private WebResourceResponse serviceWorker(String url) {
        return ((ShadowServiceWorkerController.Controller) ServiceWorkerController.getInstance()).client
            .shouldInterceptRequest(App.get(url));
    }

    private static byte[] body(WebResourceResponse response) throws Exception {
        return response.getData().readAllBytes();
    }

    private byte[] asset(String path) throws Exception {
        return activity.getAssets().open(path).readAllBytes();
    }

    @Test
    public void thePageGetsBundledArtOnlyWhereTheHashesAgree() throws Exception {
        WebResourceResponse matching = page(site + "art/01/s/3.svg");
        assertEquals(200, matching.getStatusCode());
        assertEquals("image/svg+xml", matching.getMimeType());
        assertEquals("1", matching.getResponseHeaders().get("X-BGG-Bundled"));
        assertEquals("public, max-age=31536000, immutable", matching.getResponseHeaders().get("Cache-Control"));
        assertEquals("*", matching.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertArrayEquals(asset("art/01/s/3.svg"), body(matching));

        // The same board.svg is left to the network on its unversioned path but is served from
        // assets under v/index-7/.
        assertNull(page(site + "art/01/board.svg"));
        assertArrayEquals(asset("art/01/board.svg"), body(page(site + "v/index-7/art/01/board.svg")));
    }

    @Test
    public void rastersAreBundledOnAMatchAndNotFoundOtherwise() throws Exception {
        // A .r.webp name maps to the asset under raster/ without the .r, so art/01/s/3.r.webp is
        // served from raster/01/s/3.webp.
        WebResourceResponse raster = page(site + "art/01/s/3.r.webp");
        assertEquals("image/webp", raster.getMimeType());
        assertArrayEquals(asset("raster/01/s/3.webp"), body(raster));

        // On the versioned path this raster gets a 404 with an empty body instead of null, so the
        // WebView does not fetch it from the site either.
        WebResourceResponse stale = page(site + "v/index-7/art/01/s/3.r.webp");
        assertEquals(404, stale.getStatusCode());
        assertEquals(0, body(stale).length);
    }

    @Test
    public void rangeAndNonGetRequestsPassThrough() {
        BundledAssetCache cache = ((CacheInterceptingWebViewClient) activity.A.webView.getWebViewClient()).cache;
        // A Range header, or any method other than GET, gives null even on a path that a plain GET
        // serves from assets.
        assertNull(cache.resolve(App.request(site + "art/01/s/3.svg", "GET", Collections.singletonMap("Range", "bytes=0-9"))));
        assertNull(cache.resolve(App.request(site + "art/01/s/3.svg", "POST", Collections.emptyMap())));
    }

    @Test
    public void theServiceWorkerGetsTheSameAnswersAndThenTheLocalServer() throws Exception {
        assertArrayEquals(asset("art/01/s/3.svg"), body(serviceWorker(site + "art/01/s/3.svg")));
        assertNull(serviceWorker(site + "art/01/board.svg"));
        assertEquals(404, serviceWorker(site + "v/index-7/art/01/s/3.r.webp").getStatusCode());

        // Once the cache passes on a request, the service worker's route goes on to the local
        // server, which serves this file by its absolute path behind _capacitor_file_.
        File saved = new File(activity.getFilesDir(), "saved.txt");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("kept".getBytes());
        }
        assertEquals("kept", new String(body(serviceWorker(site + "_capacitor_file_" + saved.getPath()))));
    }

    @Test
    public void theLocalServerServesAppFilesAndContentOnly() throws Exception {
        File saved = new File(activity.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("cached".getBytes());
        }
        assertEquals("cached", new String(body(page(site + "_capacitor_file_" + saved.getPath()))));
        // A path outside the app's own directories gets a 404 rather than null, so the WebView
        // does not fetch it either.
        assertEquals(404, page(site + "_capacitor_file_/etc/hostname").getStatusCode());

        shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse("content://media/external/1"),
            new ByteArrayInputStream("photo".getBytes()));
        assertEquals("photo", new String(body(page(site + "_capacitor_content_/media/external/1"))));
        assertNull(page(site + "index.html"));
    }

    @Test
    public void versionedManifestsAreReadFromDiskWithoutTheNetwork() throws Exception {
        // This request fetches the versioned manifest and saves it to disk while the site is still
        // up.
        page(site + "v/index-7/art/01/board.svg");
        App.stopSite();

        // A new cache stands for the next start: it has nothing in memory, so only the saved file
        // can answer.
        BundledAssetCache nextStart = new BundledAssetCache(activity);
        WebResourceResponse response = nextStart.resolve(App.get(site + "v/index-7/art/01/board.svg"));
        assertEquals(200, response.getStatusCode());
        // The unversioned manifest needs the network, which is down.
        assertNull(nextStart.resolve(App.get(site + "art/01/s/3.svg")));

        // A file cut short is dropped, so once the site is back the manifest is fetched again.
        File saved = new File(nextStart.cacheDir, Integer.toHexString((site + "v/index-7/art/").hashCode()) + ".json");
        // The name is that of the saved manifest, the hex String.hashCode of its base URL plus
        // .json, so this overwrites it with JSON cut off mid-value.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("{\"01/board.svg\": \"".getBytes());
        }
        App.serveSite();
        BundledAssetCache afterCut = new BundledAssetCache(activity);
        // This call's answer is not checked; only the next call must be served with 200.
        afterCut.resolve(App.get(site + "v/index-7/art/01/board.svg"));
        assertEquals(200, afterCut.resolve(App.get(site + "v/index-7/art/01/board.svg")).getStatusCode());
    }

    @Test
    public void unversionedManifestsAreFetchedAgainAfterTheirTimeAndFailuresWait() throws Exception {
        App.stopSite();
        BundledAssetCache cache = new BundledAssetCache(activity);
        String manifest = site + "art/";
        assertNull(cache.resolve(App.get(manifest + "01/s/3.svg")));

        App.serveSite();
        // A failed fetch is not retried before FETCH_RETRY_MS.
        assertNull(cache.resolve(App.get(manifest + "01/s/3.svg")));
        // Dating the failure 15 seconds back allows the retry, so the test needs FETCH_RETRY_MS to
        // be no more than 15 seconds.
        cache.lastFetchTimes.put(manifest, System.currentTimeMillis() - 15_000);
        assertEquals(200, cache.resolve(App.get(manifest + "01/s/3.svg")).getStatusCode());

        // Within the TTL the manifest in memory serves; after it, the site is asked again.
        App.stopSite();
        assertEquals(200, cache.resolve(App.get(manifest + "01/s/3.svg")).getStatusCode());
        // Sixty seconds back must exceed the TTL, so this call asks the site again even though the
        // site is down.
        cache.lastFetchTimes.put(manifest, System.currentTimeMillis() - 60_000);
        cache.resolve(App.get(manifest + "01/s/3.svg"));
        // The fetch time moves to within 1 000 ms of now although the site is down, so failed
        // attempts are timed too.
        assertEquals(System.currentTimeMillis(), cache.lastFetchTimes.get(manifest), 1_000);
    }
}
