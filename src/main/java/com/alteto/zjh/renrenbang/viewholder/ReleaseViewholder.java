/*
 * Hosts a horizontal nested RecyclerView. Each setIndexData call wraps the given list in a new
 * ReleaseListAdapter and installs it, so the inner list shows the latest data.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.ReleaseListAdapter;
import com.alteto.zjh.renrenbang.model.TypesInfo;

import java.util.List;

public class ReleaseViewholder extends BaseHolder<List<TypesInfo.InfoBean>> {
    private RecyclerView xrecyclerView;
    private List<TypesInfo.InfoBean> data;
    private ReleaseListAdapter releaseListAdapter;

    public ReleaseViewholder(int layoutId, ViewGroup parent, int type) {
        super(layoutId,parent,type);
        xrecyclerView = itemView.findViewById(R.id.rv_relese);
        // The horizontal manager is set once at construction, so rebinding only swaps adapters.
        xrecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    public void setIndexData(List<TypesInfo.InfoBean> data, int position, Context context) {
        super.setData(data, position);
        this.data=data;
        // The position argument does not pick an item; the whole list goes to the adapter.
        releaseListAdapter = new ReleaseListAdapter(data);
        xrecyclerView.setAdapter(releaseListAdapter);

    }


}
