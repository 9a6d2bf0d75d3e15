/*
 * Single-method callback that reports a clicked item view and its position.
 */
package com.alteto.zjh.renrenbang.interfaces;

import android.view.View;

public interface OnRecyclerClickListener
{
	void mRecyclerItemViewOnClick(View view, int postion);
}
