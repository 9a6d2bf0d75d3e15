// Stand-in for the XDroidMVP library (not served): binds Butter Knife to a view holder.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View root) {
        return ButterKnife.bind(target, root);
    }
}
