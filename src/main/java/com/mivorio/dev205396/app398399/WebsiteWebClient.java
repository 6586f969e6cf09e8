/*
 * The download listener shares viewElsewhere, so links and downloads leave the app in the same
 * way. onPageStarted and onPageFinished surround each load with showDialog(0) and removeDialog(0).
 * removeDialog discards the dialog, so the next load has the screen create a new one.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Website screens' web client: http, https and file links stay in the WebView, any other scheme
 * goes to another app. The screen's progress dialog (id 0) shows while a page loads.
 */
public class WebsiteWebClient extends WebViewClient {

    private final Activity activity;

    public WebsiteWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL without a scheme gives null here. null fails all three checks, so such a URL goes
        // to viewElsewhere, as "mailto:" and "market:" URLs do.
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme))
            return false;
        viewElsewhere(activity, url);
        // true tells the WebView not to load the URL itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showDialog(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.removeDialog(0);
    }

    /** Hands url to another app as an ACTION_VIEW intent; when no app can take it, nothing happens. */
    static void viewElsewhere(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes this URL: the screen stays as it is.
        }
    }
}
