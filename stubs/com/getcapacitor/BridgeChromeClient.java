// Stand-in for the bridge runtime's WebChromeClient; written from its callers: a page's capture
// file input starts the camera with an output Uri, and c0_2 hands the page that Uri or null.
package com.getcapacitor;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;

public final class BridgeChromeClient extends WebChromeClient {
    private final f.j_2 activity;

    public BridgeChromeClient(f.j_2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Without capture this returns false and leaves the WebView's default handling, where
        // Capacitor's client opens a file picker instead.
        if (!params.isCaptureEnabled()) return false;
        Uri output = Uri.fromFile(new File(activity.getCacheDir(), "capture-" + System.currentTimeMillis() + ".jpg"));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityFor(camera, new c0_2(output, callback, 1));
        return true;
    }
}
