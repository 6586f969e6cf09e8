/*
 * Runs every test once for each screen class that screens returns, and names each run after the
 * class. start builds the screen with an optional page extra and takes it through setup. The
 * WebView's history is faked with pushEntryToHistory instead of real page loads. Each check goes
 * through the WebView shadow or the activity's own menu and key handling, not through the screen's
 * fields.
 */
package com.mivorio.dev205396.app398399;

import static com.mivorio.dev205396.app398399.ScreenTestSupport.find;
import static com.mivorio.dev205396.app398399.ScreenTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** The screen jobs, on both variants of the screen code: Website231884 to 231886 and 231887 to 231890. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreenTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // One screen from each chrome client form: Website231884 uses progressVisible with
        // showProgress, and Website231887 uses progressOnMenu with showActionProgress.
        return Arrays.asList(new Object[][] {{Website231884.class}, {Website231887.class}});
    }

    private final Class<? extends Activity> screen;
    private final String assets;

    public WebsiteScreenTest(Class<? extends Activity> screen) {
        this.screen = screen;
        this.assets = "file:///android_asset/" + screen.getSimpleName();
    }

    private ActivityController<? extends Activity> start(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (page != null)
            intent.putExtra("com.mivorio.dev205396.app398399.NAVIGATION_PAGE", page);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void pageExtraOpensItsAssetAndAnEmptyOneFallsBack() {
        // "/about.html" is appended to the screen's asset folder; an empty extra opens index.html,
        // the same page as no extra.
        assertEquals(assets + "/about.html", shadowOf(webView(start("/about.html").get())).getLastLoadedUrl());
        assertEquals(assets + "/index.html", shadowOf(webView(start("").get())).getLastLoadedUrl());
    }

    @Test
    public void historyAndViewStateAreSavedForRecreation() {
        ActivityController<? extends Activity> controller = start(null);
        visit(controller.get());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Activity stores its views' saved state under this key, so a bundle here shows that the
        // views saved their state.
        assertNotNull(saved.getBundle("android:viewHierarchyState"));
        controller.recreate();
        WebView restored = webView(controller.get());
        // After recreate, the new WebView holds the same current URL and two history entries, so
        // its history was saved and restored rather than reloaded.
        assertEquals(assets + "/index.html#next", restored.getUrl());
        assertEquals(2, restored.copyBackForwardList().getSize());
    }

    @Test
    public void backWalksHistoryBeforeLeaving() {
        Activity activity = start(null).get();
        visit(activity);
        pressBack(activity);
        // With two history entries, the first back press becomes one goBack, and the screen stays
        // open.
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        // The count stays at 1, so the second press went past the history: the screen started
        // finishing instead of going back again.
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /** What loading the default page and then following a link leaves in the WebView's history. */
    private void visit(Activity activity) {
        shadowOf(webView(activity)).pushEntryToHistory(assets + "/index.html");
        shadowOf(webView(activity)).pushEntryToHistory(assets + "/index.html#next");
    }

    private static void pressBack(Activity activity) {
        // Down and up are both sent, as a real key press sends them, so the check holds whichever
        // of the two the screen acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void refreshReloadsThePage() {
        Activity activity = start(null).get();
        // clickMenuItem goes through the activity's options item handling, so this covers the menu
        // id and the reload call together.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
    }

    @Test
    public void progressShowsTheSpinnerOnTheRefreshItemEvenInANewMenu() {
        Activity activity = start(null).get();
        WebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        // At 40, the refresh item carries the spinner as its action view.
        assertNotNull(refreshItem(activity).getActionView());
        activity.invalidateOptionsMenu();
        // A new menu is built after invalidateOptionsMenu, and it still shows the spinner, so the
        // state comes from the screen's flag and not from the old menu.
        assertNotNull(refreshItem(activity).getActionView());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        // 100 ends the load, so the action view is cleared.
        assertNull(refreshItem(activity).getActionView());
    }

    private static MenuItem refreshItem(Activity activity) {
        // The refresh item is read from the action bar's ActionMenuView, so it is the menu the
        // user sees.
        return find(activity, ActionMenuView.class).getMenu().findItem(R.id.refresh);
    }
}
