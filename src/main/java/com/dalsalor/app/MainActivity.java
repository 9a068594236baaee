package com.dalsalor.app;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.ServiceWorkerController;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.getcapacitor.Bridge;
import com.getcapacitor.b_2;
import com.getcapacitor.plugin.SystemBars;

import webcache.BundledAssetCache;
import webcache.CacheInterceptingWebViewClient;
import webcache.ServiceWorkerCacheClient;

// Hosts the site in a WebView behind the plugin bridge, with bundled art served from the APK.
public class MainActivity extends f.j_2 {

	// Read by NotifyReceiver: alerts are dropped while the app is in front.
	public static boolean inForeground;

	public Bridge A;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);

		A = new Bridge(this, webView);
		A.registerPlugin(NotifyPlugin.class);
		A.registerPlugin(ScreenPlugin.class);
		A.registerPlugin(SystemBars.class);

		BundledAssetCache cache = new BundledAssetCache(this);
		webView.setWebViewClient(new CacheInterceptingWebViewClient(A, cache));
		ServiceWorkerController.getInstance().setServiceWorkerClient(new ServiceWorkerCacheClient(this, cache));

		// The splash goes on the window once the activity's own window is up.
		new Handler(getMainLooper()).post(this::showSplash);
		webView.loadUrl(getString(R.string.site_url));
	}

	private void showSplash() {
		ImageView view = new ImageView(this);
		view.setImageResource(R.drawable.splash);
		ProgressBar spinner = new ProgressBar(this);
		// Spinner shown, status bar hidden while the splash is up.
		h1.i_2 splash = new h1.i_2(view, spinner, getWindowManager(), new h1.j_2(true, false, true));
		new b_2(splash, this, new h1.k_2(300), new h1.g(splash, 1500), 2).run();
	}

	@Override
	protected void onResume() {
		super.onResume();
		inForeground = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		inForeground = false;
	}
}
