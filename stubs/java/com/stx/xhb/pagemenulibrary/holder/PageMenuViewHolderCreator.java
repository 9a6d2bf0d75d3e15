// Stand-in for the PageMenu library (not served): makes the holder for one menu item view
// inflated from getLayoutId().
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
