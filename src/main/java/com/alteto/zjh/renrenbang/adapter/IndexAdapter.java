/*
 * Feeds a RecyclerView from a growing list of homepage entries that callers append to or replace.
 * Each row is bound by handing its entry and the fragment's Context to the holder's
 * setIndexListData. add and refresh notify the view themselves. addAll and clearList change the
 * list without any notify call, so a caller using them must trigger one afterwards.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.fragment.HomePageFragment;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;
import com.alteto.zjh.renrenbang.viewholder.BaseHolder;
import com.alteto.zjh.renrenbang.viewholder.HomepageListViewHolder;
import com.alteto.zjh.renrenbang.viewholder.ReleaseViewholder;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<BaseHolder> {


    /**
     * View-type codes that onCreateViewHolder compares against to pick the holder class.
     */
    private final int TOP_VIEW = 1000;
    private final int PAOTUILIST_VIEW = 1001;

    private HomePageFragment fragment;

    private List<HomepageResults.InfoBean> homepagelist;
    private List<TypesInfo.InfoBean> typeslist;

    public IndexAdapter(HomePageFragment fragment) {
        this.fragment = fragment;
        this.homepagelist = new ArrayList<>();
    }

    public void addAll(List<HomepageResults.InfoBean> homepagelist) {
        this.homepagelist.addAll(homepagelist);
    }

    public void clearList() {
        homepagelist.clear();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TOP_VIEW) {
            return new ReleaseViewholder(R.layout.item_releaseinformation, parent, viewType);
        } else if (viewType == PAOTUILIST_VIEW) {
            return new HomepageListViewHolder(R.layout.listview_item_homepage, parent, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder fills its own views; the Context is taken from the fragment at bind time, not
        // stored.
        holder.setIndexListData(homepagelist.get(position), fragment.getContext());
    }

    @Override
    public int getItemCount() {
        return homepagelist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports PAOTUILIST_VIEW, so each row is built from listview_item_homepage
        // by HomepageListViewHolder.
        return PAOTUILIST_VIEW;
    }



    public void add(List<HomepageResults.InfoBean> list) {
        //添加的时候也需要进行更新列表刷新
        int mPosition = homepagelist.size();
        // Appends at the old end and announces only the new range: with 10 rows and 5 new entries,
        // positions 10 to 14 are inserted and notifyItemRangeInserted(10, 5) leaves the first ten
        // rows unbound.
        homepagelist.addAll(mPosition, list);
        notifyItemRangeInserted(mPosition, list.size());
    }

    public void refresh(List<HomepageResults.InfoBean> list) {
        // Empties the list in place by removing all of its own elements before copying the new
        // entries, then redraws every row because any position may have changed.
        homepagelist.removeAll(homepagelist);
        homepagelist.addAll(list);
        notifyDataSetChanged();
    }

}
