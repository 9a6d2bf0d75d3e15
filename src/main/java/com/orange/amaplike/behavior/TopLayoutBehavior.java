/*
 * Moves the view with id topLayout, found inside the child, up and back down as a sibling
 * NestedScrollView scrolls toward or away from it. onLayoutChild must run before
 * onDependentViewChanged, because the latter reads the reference it stores.
 */
package com.orange.amaplike.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.alteto.zjh.renrenbang.R;

import java.lang.ref.WeakReference;

public class TopLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    WeakReference<View> mTopLayoutRef;
    public TopLayoutBehavior(){super();}
    public TopLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View topLayout = child.findViewById(R.id.topLayout);
        // A weak reference lets the behavior avoid holding the view tree alive; the reference is
        // refreshed on every layout pass.
        mTopLayoutRef = new WeakReference<>(topLayout);
        return super.onLayoutChild(parent, child, layoutDirection);
    }




    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }



    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        View amapLayout = mTopLayoutRef.get();
        int topLayoutHeight = amapLayout.getHeight();
        int amapBottom = amapLayout.getBottom();
        int dependencyTop = dependency.getTop();
        // Push the top layout up while the scrolling sheet comes within 100px of it, restore it once the sheet moves away
        if (dependencyTop-100 < topLayoutHeight){
            // Moves the bottom to dependencyTop minus 100; e.g. height 200, bottom 200, sheet top
            // 250 gives offset 250-100-200 = -50, so the bottom becomes 150.
            ViewCompat.offsetTopAndBottom(amapLayout,dependencyTop-100-amapBottom);
            // Returning true reports that the child's position changed.
            return true;
        }else if (dependencyTop >topLayoutHeight+100 && amapBottom<topLayoutHeight){
            // Continuing the example, a sheet top of 350 exceeds 300 and the bottom 150 is below
            // 200, so the offset of +50 restores the bottom to 200.
            ViewCompat.offsetTopAndBottom(amapLayout,topLayoutHeight-amapBottom);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
