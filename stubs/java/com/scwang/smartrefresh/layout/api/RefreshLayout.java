// Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout interface. The app binds
// one layout by this type and calls the listener setters and the finish methods on it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayed);

    /** Starts a refresh as a pull-down would; false if one is already running or no listener is set. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would; false if one is already running or no listener is set. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
