// Stand-in for the Kongzue Dialog v2 library (not served): a two-button question dialog, shown as
// a system AlertDialog (title, message, positive = ok, negative = cancel).
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private SelectDialog() {
    }

    public static SelectDialog show(Context context, String title, String msg,
                                    String okText, DialogInterface.OnClickListener okListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        DialogSettings.register(dialog);
        dialog.show();
        return new SelectDialog();
    }
}
