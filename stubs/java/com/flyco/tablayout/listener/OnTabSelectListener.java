// Stand-in for FlycoTabLayout (not served): the listener of SegmentTabLayout. onTabSelect is called
// when a tab other than the current one is tapped, onTabReselect when the current one is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
