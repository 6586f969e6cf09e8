/*
 * Gives the Website screens one call for each lifecycle step. Most steps only write a debug line
 * with the activity's local class name. beforePause is the one with an effect: it flushes the
 * WebView cookie store.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.util.Log;
import android.webkit.CookieSyncManager;

/** The Website screens' lifecycle steps, each recorded in the Android log. */
public class LifecycleHelper {

    private static final String TAG = "LifecycleHelper";

    public static void onStart(Activity activity) {
        Log.d(TAG, "start " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "resume " + activity.getLocalClassName());
    }

    /** Writes pending cookies before the screen pauses. */
    public static void beforePause() {
        // CookieSyncManager.getInstance throws IllegalStateException unless
        // CookieSyncManager.createInstance has already run in this process.
        CookieSyncManager.getInstance().sync();
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "pause " + activity.getLocalClassName());
    }

    public static void onStop() {
        // No activity is passed, so this line carries no class name.
        Log.d(TAG, "stop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "destroy " + activity.getLocalClassName());
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "back pressed " + activity.getLocalClassName());
    }
}
