/*
 * Holder typed for a list of strings that only inflates its layout and binds nothing.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.view.ViewGroup;

import java.util.List;

public class AdvertisementViewHolder extends BaseHolder<List<String>> {
    public AdvertisementViewHolder(int layoutId,ViewGroup parent,int type) {
        super(layoutId,parent,type);
    }



}
