/*
 * Builds the progress dialog that WebsiteWebClient requests with showDialog(0) when a page starts,
 * and resets its message for a later show.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/** Makes the Website screens' progress dialog (dialog id 0). */
public class DialogFactory {

    /**
     * Shared so that a new dialog and a reused one show the same text.
     */
    private static final String LOADING = "Loading\u2026";

    public static Dialog createDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(LOADING);
        return dialog;
    }

    /** A reused dialog shows the loading message again. */
    public static void prepareDialog(Dialog dialog) {
        ((ProgressDialog) dialog).setMessage(LOADING);
    }
}
