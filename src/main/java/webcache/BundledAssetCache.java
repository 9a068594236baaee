/*
 * Intercepts WebView GET requests for paths under /art/, optionally after a /v/<segment> prefix,
 * and answers them from bundled files when the hash in the bundled hashes.json equals the hash the
 * site's own hashes.json gives for the same key. Remote manifests are kept per base URL in
 * resolvedCache, with the time of the last attempt or load in lastFetchTimes. Versioned ones never
 * go stale and are also stored as files in cacheDir; unversioned ones are refreshed after a
 * minute. resolve returns null whenever the caller should handle the request itself, which happens
 * for every request if the bundled manifest is empty or failed to load.
 */
package webcache;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dalsalor.app.MainActivity;

import i.f0_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serve dagli asset dell'APK le immagini richieste sotto /art/ (anche con
 * prefisso /v/...), quando l'hash registrato in assets/hashes.json coincide
 * con quello del manifest {@code <base>/art/hashes.json} pubblicato dal sito.
 *
 * I file .r.webp usano l'hash dell'SVG sorgente e vengono letti da raster/;
 * senza una copia affidabile ricevono un 404, mentre gli altri file passano
 * alla rete.
 */
public final class BundledAssetCache {

    // Captures (1) version prefix e (2) il path sotto /art/.
    // Esempi validi:
    //   /v/index-XXXX/art/01/foo.svg ⇒ g1=/v/index-XXXX, g2=01/foo.svg
    //   /art/01/foo.svg                ⇒ g1=null,           g2=01/foo.svg
    public static final Pattern artPathPattern = Pattern.compile("^(/v/[^/]+)?/art/(.+)$");

    // Pattern per .r.webp files: catturano path SVG base per lookup hash.
    public static final Pattern rasterPathPattern =
        Pattern.compile("^(.+/s/\\d+)\\.r\\.webp$");

    /**
     * Age limit for unversioned manifests, measured from lastFetchTimes; since a failed attempt
     * also sets that time, a failed refresh waits another minute while the old manifest keeps
     * serving.
     */
    private static final long HASH_TTL_MS = 60_000;
    /**
     * Minimum gap between attempts for a base URL that has no manifest in memory yet.
     */
    private static final long FETCH_RETRY_MS = 15_000;

    public final AssetLoader loader;
    public final File cacheDir;
    /**
     * Bundled path-to-hash map, filled only in the constructor and only read afterwards, so
     * resolve reads it without locking.
     */
    public final HashMap<String, String> hashes = new HashMap<>();
    /**
     * Parsed remote manifests, keyed by the same base URL string used to fetch them.
     */
    public final ConcurrentHashMap<String, Map<String, String>> resolvedCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> lastFetchTimes = new ConcurrentHashMap<>();

    /**
     * Any read or parse failure clears the map, including entries already added, which turns
     * resolve into a pass-through for every request.
     */
    public BundledAssetCache(MainActivity activity) {
        this.loader = new AssetLoader(activity);
        this.cacheDir = new File(activity.getCacheDir(), "bgg-hashes");
        try {
            String json = new String(loader.read("hashes.json"), StandardCharsets.UTF_8);
            JSONObject jo = new JSONObject(json);
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                String key = it.next();
                this.hashes.put(key, jo.getString(key));
            }
        } catch (IOException | JSONException e) {
            this.hashes.clear();
        }
    }

    /**
     * Returns the body decoded as UTF-8 only for status 200, and null for any other status or an
     * IOException; timeouts are 8 s to connect and 15 s to read, and the connection is
     * disconnected in every case.
     */
    public static String fetchText(String urlStr) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != 200) return null;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * No key is a suffix of another (".woff" does not match "x.woff2"), so the HashMap's
     * unspecified iteration order cannot change the result.
     */
    private static final HashMap<String, String> mimeTypeMap = new HashMap<String, String>() {{
        put(".webp", "image/webp");
        put(".png", "image/png");
        put(".jpg", "image/jpeg");
        put(".jpeg", "image/jpeg");
        put(".svg", "image/svg+xml");
        put(".gif", "image/gif");
        put(".mp3", "audio/mpeg");
        put(".json", "application/json");
        put(".woff2", "font/woff2");
        put(".woff", "font/woff");
        put(".ttf", "font/ttf");
        put(".otf", "font/otf");
    }};

    /**
     * Case-insensitive suffix match, e.g. "01/Foo.SVG" gives "image/svg+xml"; anything unmatched
     * gets "application/octet-stream".
     */
    public static String guessMimeType(String path) {
        String lower = path.toLowerCase();
        for (Map.Entry<String, String> e : mimeTypeMap.entrySet()) {
            if (lower.endsWith(e.getKey())) return e.getValue();
        }
        return "application/octet-stream";
    }

    public WebResourceResponse resolve(WebResourceRequest request) {
        if (hashes.isEmpty()) return null;
        if (!"GET".equals(request.getMethod())) return null;

        Map<String, String> requestHeaders = request.getRequestHeaders();
        // Range requests pass through because a bundled reply is always the whole file with status
        // 200; both common header casings are checked.
        if (requestHeaders != null
            && (requestHeaders.containsKey("Range") || requestHeaders.containsKey("range"))) {
            return null;
        }

        Uri uri = request.getUrl();
        String fullPath = uri.getPath();
        if (fullPath == null) return null;

        Matcher m = artPathPattern.matcher(fullPath);
        if (!m.matches()) return null;

        String versionPath = m.group(1); // null se /art/ senza prefisso /v/
        String artPath = m.group(2);

        // ── Per .r.webp ─────────────────────────────────────────────────────
        // Il raster usa l'hash dell'SVG da cui è generato: la chiave di lookup
        // è il path base con estensione .svg.
        Matcher rm = rasterPathPattern.matcher(artPath);
        // Example: artPath "01/s/3.r.webp" gives group(1) "01/s/3" and lookupKey "01/s/3.svg"; any
        // other path is looked up under itself.
        boolean isRasterPath = rm.matches();
        String lookupKey = artPath;
        if (isRasterPath) {
            lookupKey = rm.group(1) + ".svg";
        }

        // ── Lookup nel manifest locale ──────────────────────────────────────
        String manifestHash = hashes.get(lookupKey);

        // ── Manifest pubblicato dal sito ────────────────────────────────────
        // URL base: <schema>://<host>[/v/...]/art/
        String cacheBust = versionPath == null ? "" : versionPath;
        // The resulting string keys both maps and, with "hashes.json" appended, is the manifest
        // URL.
        String elemHashesUrl = f0_2.c(new StringBuilder().append(uri.getScheme()).append("://")
            .append(uri.getEncodedAuthority()), cacheBust, "/art/");

        Map<String, String> token = null;
        if (manifestHash != null) {
            // I manifest versionati (/v/...) non scadono e vengono salvati anche
            // su disco; gli altri vengono riscaricati dopo HASH_TTL_MS.
            boolean isRef = versionPath != null;
            token = resolvedCache.get(elemHashesUrl);

            // Unlocked fast path; the test is repeated under the lock so concurrent requests for a
            // missing or stale manifest cause one load. The lock is the whole instance, so loads
            // for different base URLs also wait on each other.
            if (token == null || (!isRef && System.currentTimeMillis() - lastFetchTimes.getOrDefault(elemHashesUrl, 0L) >= HASH_TTL_MS)) {
                synchronized (this) {
                    token = resolvedCache.get(elemHashesUrl);
                    if (token == null || (!isRef && System.currentTimeMillis() - lastFetchTimes.getOrDefault(elemHashesUrl, 0L) >= HASH_TTL_MS)) {
                        File cf = new File(this.cacheDir, Integer.toHexString(elemHashesUrl.hashCode()) + ".json");
                        String json = null;

                        // Only versioned manifests are read from disk, and a readable copy is
                        // parsed without any network call.
                        if (isRef && cf.isFile()) {
                            try {
                                String text;
                                try (InputStream in = new FileInputStream(cf)) {
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    byte[] buf = new byte[16384]; int n;
                                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                                    text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                                }
                                json = text;
                            } catch (IOException e) {
                                json = null;
                            }
                        }

                        // In caso di errore resta il manifest già in memoria (se c'è)
                        refresh: {
                            if (json == null) {
                                Long lastFetch = lastFetchTimes.get(elemHashesUrl);
                                // Dopo un tentativo fallito non si riprova prima di FETCH_RETRY_MS
                                if (token == null && lastFetch != null && System.currentTimeMillis() - lastFetch < FETCH_RETRY_MS) {
                                    break refresh;
                                }
                                // Stamped before the fetch so that a failure still starts the
                                // retry window.
                                lastFetchTimes.put(elemHashesUrl, System.currentTimeMillis());
                                json = BundledAssetCache.fetchText(elemHashesUrl + "hashes.json");
                                if (json == null) {
                                    break refresh;
                                }
                                // Written before parsing; a body that fails to parse has its file
                                // deleted again in the catch below.
                                if (isRef) {
                                    try {
                                        cacheDir.mkdirs();
                                        try (FileOutputStream out = new FileOutputStream(cf)) {
                                            out.write(json.getBytes(StandardCharsets.UTF_8));
                                        }
                                    } catch (IOException e) { /* ignore */ }
                                }
                            }
                            // On a parse failure the whole body is dropped, along with a versioned
                            // manifest's file so that it is fetched again, and the previous token
                            // stays in use.
                            Map<String, String> parsed = new HashMap<>();
                            try {
                                JSONObject jo = new JSONObject(json);
                                Iterator<String> it = jo.keys();
                                while (it.hasNext()) {
                                    String key = it.next();
                                    parsed.put(key, jo.getString(key));
                                }
                            } catch (JSONException e) {
                                if (isRef) cf.delete();
                                break refresh;
                            }
                            // Success replaces the cached manifest and resets the timestamp, so an
                            // unversioned one stays fresh for another HASH_TTL_MS.
                            token = parsed;
                            resolvedCache.put(elemHashesUrl, parsed);
                            lastFetchTimes.put(elemHashesUrl, System.currentTimeMillis());
                        }
                    }
                }
            }

            if (token != null) {
                // A key absent from the remote manifest yields null, so the file is not served.
                boolean matches = manifestHash.equals(token.get(lookupKey));
                if (matches) {
                    try {
                        // E.g. raster "01/s/3.r.webp" reads "raster/01/s/3.webp", while
                        // "01/foo.svg" reads "art/01/foo.svg".
                        String bundledPath = isRasterPath
                            ? "raster/" + rm.group(1) + ".webp"
                            : "art/" + artPath;
                        byte[] data = loader.read(bundledPath);
                        ByteArrayInputStream bais = new ByteArrayInputStream(data);
                        HashMap<String, String> respHeaders = new HashMap<>();
                        // The bundled hash matched the site's manifest, hence the one-year
                        // immutable caching; the wildcard origin lets cross-origin page code read
                        // the reply, and X-BGG-Bundled marks it as a bundled copy.
                        respHeaders.put("Cache-Control", "public, max-age=31536000, immutable");
                        respHeaders.put("Access-Control-Allow-Origin", "*");
                        respHeaders.put("X-BGG-Bundled", "1");
                        // Rasters are always served as WebP, so a placeholder name selects
                        // "image/webp"; no text encoding is set.
                        String mime = guessMimeType(isRasterPath ? "x.webp" : artPath);
                        return new WebResourceResponse(mime, null, 200, "OK", respHeaders, bais);
                    } catch (IOException e) {
                        // If the bundled file cannot be read, rasters get a 404 and other paths go
                        // to the network.
                        return isRasterPath ? notFoundResponse() : null;
                    }
                }
            }
        }

        // Nessuna copia affidabile: 404 per i .r.webp, altrimenti si lascia
        // passare alla rete.
        return isRasterPath ? notFoundResponse() : null;
    }

    /**
     * Empty 404 with the same wildcard origin header, so cross-origin callers can read the status.
     */
    public static WebResourceResponse notFoundResponse() {
        HashMap<String, String> h = new HashMap<>();
        h.put("Access-Control-Allow-Origin", "*");
        return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found", h,
            new ByteArrayInputStream(new byte[0]));
    }
}
