/*
 * Robolectric checks of what MainActivity sets up when started through GameHost.launch(), which
 * resets PWSdk's static mInstance and uses the package's launcher intent. The first test reads the
 * window flags, the WebView settings, the loaded asset page and its JavaScript bridge, then drains
 * the main looper so SDK setup posted there can finish. The second builds the options menu and
 * selects its Settings item.
 */
package com.example.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.sdk.GameHost;
import com.sdk.PWSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsTheGamePageWithItsBridgeAndTheSdks() throws Exception {
        MainActivity activity = GameHost.launch().setup().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("index.html")) {
            // Reading the asset shows that the page calls back through the same bridge name,
            // call_android, that the activity registers below.
            assertTrue(new String(page.readAllBytes()).contains("call_android.jsCall('ShowVideo'"));
        }
        assertSame(activity, shadowOf(webView).getJavascriptInterface("call_android"));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PWSdk.getInstance()._init);
    }

    @Test
    public void settingsMenuItemIsConsumed() {
        MainActivity activity = GameHost.launch().setup().get();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        // True from both calls means the menu was built and the Settings item was handled, not
        // passed on.
        assertTrue(activity.onOptionsItemSelected(settings));
    }
}
