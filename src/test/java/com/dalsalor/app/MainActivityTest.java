package com.dalsalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.ServiceWorkerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ShadowServiceWorkerController;
import webcache.CacheInterceptingWebViewClient;
import webcache.ServiceWorkerCacheClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startBuildsTheBridgeWithItsPluginsAndBothCacheClients() {
        MainActivity activity = App.start().get();

        assertEquals("[BggNotify, BggScreen, SystemBars]", activity.A.plugins.keySet().toString());
        assertTrue(activity.A.webView.getWebViewClient() instanceof CacheInterceptingWebViewClient);
        ShadowServiceWorkerController.Controller controller =
            (ShadowServiceWorkerController.Controller) ServiceWorkerController.getInstance();
        assertTrue(controller.client instanceof ServiceWorkerCacheClient);
        assertEquals(App.siteUrl(), shadowOf(activity.A.webView).getLastLoadedUrl());
        assertTrue(MainActivity.inForeground);
    }
}
