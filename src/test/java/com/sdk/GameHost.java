/*
 * Shared test helpers that start MainActivity with a fresh PWSdk, read what the app sent to the
 * page and to the logs, and reach PWSdk's private ad arrays. They sit in com.sdk so that tests can
 * touch package-level AdvItem state such as loadingType and id. The private PWSdk fields are read
 * and written by reflection.
 */
package com.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.example.game.MainActivity;
import com.example.game.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as the launcher does, with a new PWSdk, and reads what it sends out. */
public final class GameHost {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private GameHost() {
    }

    /** Built from the launcher's intent, not yet created: callers call setup() or create(). */
    public static ActivityController<MainActivity> launch() {
        set(null, "mInstance", null);
        // mInstance was cleared just before this line, so PWSdk state from an earlier test does
        // not carry into the activity built here.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch);
    }

    /** The script that Java last sent the page since the previous call, or null for none. */
    public static String takeScript(MainActivity activity) {
        WebView webView = activity.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Loading about:blank after reading means the next call sees only a newer script. Any URL
        // that is not javascript, such as the page itself or this blank page, gives null.
        webView.loadUrl("about:blank");
        return url.startsWith("javascript:") ? url : null;
    }

    public static List<String> logs(String tag) {
        // Returns messages for the tag in logged order, covering everything logged so far in this
        // test.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static VideoItem video() {
        return ((VideoItem[]) get(PWSdk.getInstance(), "videos"))[0];
    }

    static InterItem inter() {
        return ((InterItem[]) get(PWSdk.getInstance(), "inters"))[0];
    }

    /** A request is out and the SDK answers it with a failure. */
    static void failLoad(AdvItem item, int code) {
        // The item is set to Loading first, as it is while a request is out. The failure carries
        // the item's own id, because retryRules shows that a failure for another id is ignored.
        item.loadingType = AdvItem.LoadingType.Loading;
        ((MaxAdListener) item).onAdLoadFailed(item.id, new MaxError(code));
    }

    private static Object get(PWSdk owner, String name) {
        try {
            Field field = PWSdk.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field or an access failure fails the test with AssertionError instead of
            // being ignored.
            throw new AssertionError(e);
        }
    }

    static void set(PWSdk owner, String name, Object value) {
        try {
            Field field = PWSdk.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
