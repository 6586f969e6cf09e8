/*
 * WebView reports progress many times during one load, so subclasses see true repeatedly before a
 * single false at the end.
 */
package com.mivorio.dev205396.app398399;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives a Website screen's refresh-item spinner from page progress: shown while progress is under
 * 100, hidden at 100. Each screen's subclass reaches that screen's own flag and spinner methods.
 */
abstract class WebsiteChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // For example, 40 gives true and 100 gives false, which is the sequence WebsiteScreenTest
        // drives.
        setProgressShown(newProgress < 100);
    }

    /** Sets the screen's progress flag, which onCreateOptionsMenu reads, and shows or hides the spinner. */
    abstract void setProgressShown(boolean shown);
}
