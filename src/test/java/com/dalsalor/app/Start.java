package com.dalsalor.app;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (README): MainActivity under Robolectric with the site served from stubs/site, then
 * each line of the file named by -Dstart handed to the bridge as the page posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        App.serveSite();
        MainActivity activity = App.start().get();
        System.out.println("Loaded: " + shadowOf(activity.A.webView).getLastLoadedUrl());
        System.out.println("Plugins: " + activity.A.plugins.keySet());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start")))) {
            if (line.isBlank()) continue;
            System.out.println("Sent:  " + line);
            String reply = App.postLine(activity, line);
            System.out.println("Reply: " + (reply != null ? reply : "(none yet)"));
        }
    }
}
