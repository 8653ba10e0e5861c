/*
 * Singleton bridge between the game's WebView page and the ad and analytics SDKs. init stores the
 * activity and WebView, starts Singular and GameAnalytics, and builds one ad item per configured
 * unit id. It then starts AppLovin, whose callback sets _init and loads every item, and starts a
 * one-second Handler loop. Each tick forwards onUpdate to every item once _init is set, and checks
 * connectivity, showing a blocking dialog while offline. init must run before callJS, ShowVideo,
 * ShowInter or OnApplicationPause, because they use the stored WebView, context and item arrays.
 */
package com.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GameAnalytics;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.singular.sdk.SingularLinkHandler;
import com.singular.sdk.SingularLinkParams;

public class PWSdk {
    public static final String TAG="PWSdk";
    private static PWSdk mInstance;
    /**
     * Created on the first call; every ad item reaches the shared context, WebView and _init flag
     * through this one instance.
     */
    public static PWSdk getInstance() {
        if (mInstance == null) {
            mInstance = new PWSdk();
        }
        return mInstance;
    }
    public AppCompatActivity context;
    private BannerItem[] banners;
    private VideoItem[] videos;
    private InterItem[] inters;
    /**
     * Set only by the AppLovin init callback; until it is true, the ad items refuse to load or
     * show.
     */
    public boolean _init=false;
    private String[] video_ids=new String[]{"YOUR_VIDEO_AD_UNIT_ID"};
    private String[] banner_ids=new String[]{};
    private String[] inter_ids=new String[]{"YOUR_INTER_AD_UNIT_ID"};
    private WebView webView;
    public void callJS(String funcname,String msg)
    {
        // msg is placed into the script as raw JavaScript. Example: callJS("video_back","1") runs
        // video_back(1) in the page.
        webView.loadUrl("javascript:"+funcname+"("+msg+")");
    }
    public void Log(String msg)
    {
        Log.d(TAG, msg);
    }
    public void init(AppCompatActivity activity,WebView webview)
    {
        webView=webview;
        context=activity;
        SingularConfig config = new SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET").withSingularLink(context.getIntent(), new SingularLinkHandler() {
            @Override
            public void onResolved(SingularLinkParams params) {
                String deeplink = params.getDeeplink();
                String passthrough = params.getPassthrough();
                boolean isDeferred = params.isDeferred();
            }
        });
        Singular.init(context, config);

        GameAnalytics.configureAutoDetectAppVersion(true);
        GameAnalytics.initialize(context, "YOUR_GAME_KEY", "YOUR_GAME_SECRET");
        // Each item's index equals its position in its array.
        int index=0;
        videos=new VideoItem[video_ids.length];
        for(String str:video_ids){
            videos[index]=new VideoItem(index,str);
            index++;
        }
        index=0;
        banners=new BannerItem[banner_ids.length];
        for(String str:banner_ids){
            banners[index]=new BannerItem(index,str);
            index++;
        }
        index=0;
        inters=new InterItem[inter_ids.length];
        for(String str:inter_ids){
            inters[index]=new InterItem(index,str);
            index++;
        }
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Loading starts only here, so no ad is requested before AppLovin reports that it
                // is ready.
                _init=true;
                Log("广告初始化完成");
                for(VideoItem item:videos){
                    item.load();
                }
                for(BannerItem item:banners){
                    item.load();
                }
                for(InterItem item:inters){
                    item.load();
                }
            }
        });
        // The timer starts at once, without waiting for AppLovin; ticks before _init only check
        // the network.
        startTimer();
    }
    private void startTimer() {
        handler.postDelayed(mRunnable, 1000);
    }

    private void stopTimer() {
        handler.removeCallbacks(mRunnable);
    }
    /**
     * A Handler built with no looper binds to the calling thread's looper, so init must run on a
     * looper thread such as the main thread, and every tick runs there.
     */
    private Handler handler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            onUpdate();
            // Each run reposts itself, so ticks repeat about once a second until stopTimer removes
            // the callback.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * 0 means check on the next tick. -1 means the dialog is open, so no check runs. A positive
     * value is the second after which checking resumes.
     */
    private double checkNetTime=0;
    private void onUpdate()
    {
        if(_init){
            for(VideoItem item:videos){
                item.onUpdate();
            }
            for(BannerItem item:banners){
                item.onUpdate();
            }
            for(InterItem item:inters){
                item.onUpdate();
            }
        }
        // Example: OK pressed at t=500 sets 510, so ticks skip the check until t=511.
        if(checkNetTime==0||(checkNetTime>0&&checkNetTime<System.currentTimeMillis()/1000)){
            checkNetworkConnection();
        }
    }
    public void ShowVideo(String placement)
    {
        Log("广告ShowVideo1");
        // Shows the first ready unit. If none is ready, unit 0's show tells the page -1 and shows
        // a toast, so at least one video id is required.
        for (int i = 0, len = video_ids.length; i < len; i++) {
            if (videos[i].Ready()) {
                videos[i].show(placement);
                return;
            }
        }
        videos[0].show(placement);
    }

    public void ShowInter(String placement)
    {
        Log("广告ShowInter");
        // Same choice for interstitials: the first ready unit, otherwise unit 0 reports -1.
        for (int i = 0, len = inters.length; i < len; i++) {
            if (inters[i].Ready()) {
                inters[i].show(placement);
                return;
            }
        }
        inters[0].show(placement);
    }

    public void OnApplicationPause(boolean isPaused)
    {
        if (isPaused) {
            // Stopping the loop while paused halts retries, expiry reloads and network checks
            // until the app resumes.
            stopTimer();
        } else {
            startTimer();
        }
        if (video_ids == null) return;

        for (int i = 0, len = video_ids.length; i < len; i++) {
            // Pauses or resumes each rewarded item's GameAnalytics display timer along with the
            // app.
            videos[i].OnApplicationPause(isPaused);
        }
    }
    // Maps AppLovin error codes to GameAnalytics ad errors
    public static GAAdError GetGAError(int nativeError)
    {
        // Example: -1009 gives Offline, 204 gives NoFill, and any code not listed gives Undefined.
        if (nativeError == -1009 ||
                nativeError == -1001 ||
                nativeError == -1000)
        {
            return GAAdError.Offline;
        }
        if (nativeError == -5602 ||
                nativeError == -5601 ||
                nativeError == -4205 ||
                nativeError == -23)
        {
            return GAAdError.InternalError;
        }
        if (nativeError == -5001)
        {
            return GAAdError.InvalidRequest;
        }

        switch (nativeError)
        {
            case -24:
                return GAAdError.UnableToPrecache;
            case 204:
                return GAAdError.NoFill;
            case -1:
                return GAAdError.Unknown;
            default:
                return GAAdError.Undefined;
        }
    }
    private void checkNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network; both null and a
        // network that isn't connected count as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isConnected()) {
            showNetworkAlertDialog();
        }
    }

    private void showNetworkAlertDialog() {
        // -1 stops further checks while the dialog is up; the dialog can't be cancelled, so only
        // OK resumes them.
        checkNetTime=-1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Network Connection Failure")
                .setMessage("Please check your network connection and try again.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        dialog.dismiss();
                        // The next check comes ten seconds after OK; if the device is still
                        // offline, the dialog appears again.
                        checkNetTime=System.currentTimeMillis()/1000+10;
                    }
                }).setCancelable(false).show();

    }
}
