/*
 * Covers what every screen shares, mostly on one screen each. Started intents are read in order
 * from ShadowApplication, and null proves that nothing more was started. Web-client checks call
 * the client's methods directly on a screen's WebView. The navigation check idles the main looper,
 * because the action bar passes the new selection to the listener through it.
 */
package com.mivorio.dev205396.app398399;

import static com.mivorio.dev205396.app398399.ScreenTestSupport.find;
import static com.mivorio.dev205396.app398399.ScreenTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The jobs the screens share: default pages, links and downloads, navigation, Home and analytics. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    /**
     * All seven screens, in the order the navigation list shows them.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(Website231884.class, Website231885.class,
            Website231886.class, Website231887.class, Website231888.class, Website231889.class, Website231890.class);

    /**
     * getNextStartedActivity removes each intent it returns, so one started intent cannot be
     * counted twice.
     */
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void everyScreenOpensItsDefaultPage() {
        for (Class<? extends Activity> screen : SCREENS)
            assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html",
                    shadowOf(webView(Robolectric.setupActivity(screen))).getLastLoadedUrl());
    }

    @Test
    public void webLinksStayOtherSchemesGoToAnotherAppAndTheDialogShowsWhileLoading() {
        WebView webView = webView(Robolectric.setupActivity(Website231884.class));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/Website231884/index.html"));
        // http, https and file return false, stay in the WebView and start nothing.
        assertNull(application.getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.org"));
        Intent mail = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // A mailto link becomes an ACTION_VIEW intent for the same URI, and the method returns
        // true.
        assertEquals(Uri.parse("mailto:someone@example.org"), mail.getData());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves.
        application.checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=none"));
        // No app takes the market URL, so viewElsewhere swallows the exception: the method still
        // returns true, and no intent is recorded.
        assertNull(application.getNextStartedActivity());

        Activity activity = (Activity) webView.getContext();
        client.onPageStarted(webView, "https://example.org/", null);
        // The dialog under id 0 is the ProgressDialog from the screen's dialog callback, showing
        // after onPageStarted.
        assertTrue(((ProgressDialog) shadowOf(activity).getDialogById(0)).isShowing());
        client.onPageFinished(webView, "https://example.org/");
        // removeDialog discards it, so no dialog is kept under id 0.
        assertNull(shadowOf(activity).getDialogById(0));
    }

    @Test
    public void downloadsGoToAnotherApp() {
        WebView webView = webView(Robolectric.setupActivity(Website231887.class));
        // Only the URL matters; the other arguments are arbitrary because the listener ignores
        // them.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.org/a.zip", "", "", "application/zip", 1);
        Intent download = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://example.org/a.zip"), download.getData());
    }

    @Test
    public void navigationListsTheScreensAndStartsTheOnePicked() {
        SherlockActivity activity = Robolectric.setupActivity(Website231886.class);
        Spinner list = find(activity, Spinner.class);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++)
            titles.add(list.getItemAtPosition(i).toString());
        assertEquals(List.of("Website 231884", "Website 231885", "Website 231886", "Website 231887",
                "Website 231888", "Website 231889", "Website 231890"), titles);
        // Website231886 selects itself at index 2, and setting up the list starts nothing.
        assertEquals(2, activity.getSupportActionBar().getSelectedNavigationIndex());
        assertNull(application.getNextStartedActivity());

        activity.getSupportActionBar().setSelectedNavigationItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is Website231888, and it is started only after the looper delivers the
        // selection.
        assertEquals(Website231888.class.getName(), application.getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(application.getNextStartedActivity());
        // Resetting the selection to 2 calls the listener with current, which starts nothing, and
        // the list shows this screen again.
        assertEquals(2, activity.getSupportActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void homeOpensTheLauncherScreenOverTheOthers() {
        Activity activity = Robolectric.setupActivity(Website231888.class);
        shadowOf(activity).clickMenuItem(R.id.home_screen);
        Intent home = application.getNextStartedActivity();
        // Home from Website231888 resolves to the launcher screen, Website231884.
        assertEquals(Website231884.class.getName(), home.getComponent().getClassName());
        // The mask checks only the clear-top bit and ignores any other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void analyticsRecordsTheScreensSession() {
        // pause and stop take the screen to the point where it ends its session.
        Robolectric.buildActivity(Website231886.class).setup().pause().stop();
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsTracker.TAG))
            events.add(item.msg);
        // The whole event list is the failure message; the screen passes "Website" as the screen
        // name before its class name.
        assertTrue(events.toString(), events.contains("session started: Website Website231886"));
        // The end event must be the last one logged, after any session start.
        assertEquals("session ended: Website231886", events.get(events.size() - 1));
    }
}
