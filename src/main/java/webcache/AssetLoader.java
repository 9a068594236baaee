package webcache;

import com.dalsalor.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files bundled in the APK's assets (hashes.json, art/..., raster/...).
 */
public final class AssetLoader {
    private final MainActivity activity;

    public AssetLoader(MainActivity activity) {
        this.activity = activity;
    }

    public byte[] read(String path) throws IOException {
        try (InputStream in = activity.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
