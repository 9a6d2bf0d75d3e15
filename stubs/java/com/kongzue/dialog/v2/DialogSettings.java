// Stand-in for the Kongzue Dialog v2 library (not served): global dialog settings and the list of
// dialogs shown, so that unloadAllDialog can dismiss them. type (the style) and blur_alpha (the
// blur brightness) are kept as set; the plain system dialogs used here have no blur or style switch.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogSettings {

    public static int type = 0;
    public static int blur_alpha = 200;

    private static final List<Dialog> shownDialogs = new ArrayList<Dialog>();

    static void register(final Dialog dialog) {
        shownDialogs.add(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                shownDialogs.remove(dialog);
            }
        });
    }

    public static void unloadAllDialog() {
        for (Dialog dialog : new ArrayList<Dialog>(shownDialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        shownDialogs.clear();
    }
}
