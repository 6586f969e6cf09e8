/*
 * Turns on cookie acceptance in the process-wide CookieManager; the activity argument is not read.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.webkit.CookieManager;

/** Lets a screen's pages keep their web session. */
public class SessionHelper {

    public static void attach(Activity activity) {
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
