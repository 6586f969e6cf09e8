/*
 * Drops the user agent, content disposition, MIME type and length, and passes only the URL on as
 * an ACTION_VIEW intent. When no app can take it, the download does not happen and nothing is
 * shown.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.webkit.DownloadListener;

/** Hands a Website screen's downloads to another app, by the same rule as WebsiteWebClient's links. */
public class WebsiteDownloadListener implements DownloadListener {

    private final Activity activity;

    public WebsiteDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebsiteWebClient.viewElsewhere(activity, url);
    }
}
