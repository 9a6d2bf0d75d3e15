// Stand-in for the PageMenu library (not served): the holder of one menu item. The constructor
// hands the item view to initView, so initView always runs before bindView. It declares no
// fields: subclasses are anonymous classes that read their enclosing fragment's members.
package com.stx.xhb.pagemenulibrary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractHolder<T> {

    public AbstractHolder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View rootView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
