/*
 * webView looks up the screen's WebView by its layout id. find first runs the main looper's
 * pending work, so views that are added after setup, such as the action bar's list and menu, exist
 * before a depth-first search from the decor view.
 */
package com.mivorio.dev205396.app398399;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Reaches what a screen shows under Robolectric: its WebView and views in its action bar. */
final class ScreenTestSupport {

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /** The first view of the type in the activity's window, the action bar included. */
    static <T extends View> T find(Activity activity, Class<T> type) {
        // Without this idle, posted layout work may not have run yet, and the search can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view is tested before its children, and children are tested in index order, so the
        // first match in layout order wins; null means none in the tree.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
