// Stand-in for xUtils' ViewUtils (not served). inject binds fields and methods marked with xUtils'
// @ViewInject/@OnClick annotations; the app has none of them (it finds its views with findViewById),
// so there is nothing to bind and inject does nothing.
package com.lidroid.xutils;

import android.app.Activity;

public class ViewUtils {

    public static void inject(Activity activity) {
    }
}
