// Stand-in for the Kongzue Dialog v2 library (not served): the app only dismisses the wait dialog
// and never shows one, so there is never a wait dialog to close.
package com.kongzue.dialog.v2;

public class WaitDialog {

    public static void dismiss() {
        // Nothing in the app shows a WaitDialog, so nothing is open here.
    }
}
