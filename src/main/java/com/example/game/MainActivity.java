/*
 * Hosts a full-screen WebView that loads a page bundled in the app's assets and exposes this
 * activity to the page's JavaScript under the name "call_android". Through that bridge the page
 * asks for ads and reports level progress. Bridge methods are invoked off the UI thread, so each
 * posts its work through a main-looper handler, and the PWSdk and GameAnalytics calls then run on
 * the UI thread. Pause and resume events are forwarded to PWSdk so it knows when the app is in the
 * background.
 */
package com.example.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.example.game.databinding.ActivityMainBinding;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.sdk.PWSdk;

public class MainActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;
    /**
     * Bound to the main looper, so every Runnable posted from the JavaScript bridge runs on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below; requesting them
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.webView = findViewById(R.id.webview);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Stops scripts on the local file page from reading other file URLs or reaching other
        // origins through file-scheme access, while JavaScript and DOM storage stay enabled for
        // the game.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        this.webView.loadUrl("file:///android_asset/index.html");
        this.webView.addJavascriptInterface(this, "call_android");
        // The SDK receives both the activity and the WebView.
        PWSdk.getInstance().init(this, this.webView);
    }

    // Called from the page's JavaScript; the ad call is posted to the main thread.
    @JavascriptInterface
    public void jsCall(final String funcName, final String placement) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                PWSdk.getInstance().Log("js调用java" + funcName);
                // A null funcName throws here on the main thread; unknown names are logged and
                // otherwise ignored.
                if (funcName.equals("ShowInter")) {
                    PWSdk.getInstance().ShowInter(placement);
                } else if (funcName.equals("ShowVideo")) {
                    PWSdk.getInstance().ShowVideo(placement);
                }
            }
        });
    }

    @JavascriptInterface
    public void GA_Progression(final int status, final int level) {
        // Status codes map as 1 to Start, 2 to Complete and 3 to Fail, and any other code is only
        // logged. For example, status 2 with level 5 sends a Complete event with the strings
        // "level" and "level5".
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                PWSdk.getInstance().Log("js调用GA_Progression:" + status + "," + level);
                if (status == 1) {
                    GameAnalytics.addProgressionEvent(GAProgressionStatus.Start, "level", "level" + level);
                } else if (status == 2) {
                    GameAnalytics.addProgressionEvent(GAProgressionStatus.Complete, "level", "level" + level);
                } else if (status == 3) {
                    GameAnalytics.addProgressionEvent(GAProgressionStatus.Fail, "level", "level" + level);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no further action, and every other item goes to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Falls back to the default up behaviour when the navigation controller cannot navigate
        // up.
        return NavigationUI.navigateUp(navController, this.appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes true on pause and false on resume, so the SDK's pause flag follows the activity's
        // visibility.
        PWSdk.getInstance().OnApplicationPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        PWSdk.getInstance().OnApplicationPause(false);
    }
}
