// Stand-in for the Hyphenate EaseUI library (not served): a keyboard layout workaround. The layout
// is left as Android lays it out, so this does nothing.
package com.hyphenate.easeui.utils;

import android.app.Activity;

public class AndroidBug54971Workaround {

    public static void assistActivity(Activity activity) {
    }
}
