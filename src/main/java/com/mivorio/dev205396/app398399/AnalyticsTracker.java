/*
 * Stand-in analytics: no analytics service or SDK is named anywhere in this app, so the tracker
 * records its events in the Android log under the tag "AnalyticsTracker" and sends nothing anywhere.
 */
package com.mivorio.dev205396.app398399;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {

    /**
     * Package-visible so tests can collect this class's log entries by tag.
     */
    static final String TAG = "AnalyticsTracker";

    public static void init(Context context) {
        Log.i(TAG, "initialised for " + context.getPackageName());
    }

    public static void startSession(Context context, String screen) {
        // WebsiteTest matches whole messages, such as "session started: Website Website231886", so
        // a change to this format breaks that check.
        Log.i(TAG, "session started: " + screen + " " + context.getClass().getSimpleName());
    }

    public static void endSession(Context context) {
        // Only the class name follows, and the test expects this to be the last event logged.
        Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
    }
}
