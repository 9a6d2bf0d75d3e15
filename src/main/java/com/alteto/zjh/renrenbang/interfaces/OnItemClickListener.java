/*
 * Callback contract for item taps, which carry a position, and for long presses, which carry none.
 */
package com.alteto.zjh.renrenbang.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
    void onItemLongClick(View v);
}
