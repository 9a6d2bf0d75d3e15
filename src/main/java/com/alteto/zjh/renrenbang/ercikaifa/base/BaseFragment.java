/*
 * Gives subclasses a fixed setup order: onCreateView inflates getContentView, then calls intView
 * and initEvent, and only after that may onLazyLoad run. The isFirstLoad flag, shared by
 * onCreateView, setUserVisibleHint and onDestroyView, lets onLazyLoad run once per created view,
 * either at creation if the fragment is already visible or at the first visible hint after it.
 */
package com.alteto.zjh.renrenbang.ercikaifa.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that loads its data lazily, the first time it becomes visible.
 */
public abstract class BaseFragment extends Fragment {


    private boolean isFirstLoad = false; // 是否第一次加载数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentView(),container,false);
        intView(rootView);
        initEvent();
        isFirstLoad = true;// 准备就绪，改变状态
        if (getUserVisibleHint()) {// 对用户可见的时候加载数据
            onLazyLoad(); // 加载数据
            isFirstLoad = false;//加载完数据之后恢复初始状态，支持切换条目不会重复刷新
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so a visible hint that arrives while no view exists cannot call onLazyLoad;
        // the next onCreateView sets it again, so a recreated view loads once more.
        isFirstLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstLoad && isVisibleToUser) {//如果是第一次加载数据并且对用户可见，则开始加载数据
            onLazyLoad();
            isFirstLoad = false;
        }
        Log.d("sxx","页面"+getClass().getSimpleName()+"是不是第一次加载"+isVisibleToUser);
    }

    protected abstract int getContentView();

    protected abstract void intView(View view);

    public abstract void onLazyLoad() ;

    public abstract void initEvent();

}
