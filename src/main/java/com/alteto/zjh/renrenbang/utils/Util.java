/*
 * Keeps at most one result dialog in a static field: showing a new one first dismisses the last,
 * and dismissDialog clears the field. Toasts are posted to the activity's UI thread, so they can
 * be requested from background callbacks.
 */
package com.alteto.zjh.renrenbang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

/**
 * Result dialogs and toasts for the third-party sign-in screens.
 */
public class Util {
    private static Dialog dialog;

    public static void showResultDialog(Activity activity, String message, String title) {
        dismissDialog();
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("知道了", null).show();
    }

    public static void toastMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is already hidden, so the next call starts fresh.
        dialog = null;
    }
}
