/*
 * Builds a ProgressDialog whose message comes from a string resource and returns it without
 * showing it; the caller decides when to call show.
 */
package com.evvirix.app.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;

public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context, @StringRes int msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(msg));
        return dialog;
    }
}
