/*
 * Base for the app's holders: it inflates the given layout into the parent and offers empty
 * binding hooks that subclasses override, each for its own data shape.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;

import java.util.List;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int layoutId,ViewGroup parent,int type) {
        // Passing false for attachToRoot leaves attaching to RecyclerView, which adds the item
        // view itself when it lays out rows.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
    }

    public void setData(T data,int position){

    }

    public void setIndexData(T data,int position ,Context context){

    }

    public void setReleasellist(List<TypesInfo.InfoBean> data,int position){

    }

    public void setIndexListData(HomepageResults.InfoBean data,Context context){

    }

    public void setListData(HomepageResults.InfoBean data,Context context){

    }


}
