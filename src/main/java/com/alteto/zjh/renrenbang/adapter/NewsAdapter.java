/*
 * Lists dynamic entries by showing only each entry's nickname in an item_list_news row. The list
 * is used as passed in, so callers that modify it must notify the adapter.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.DynamicInfo;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewNewsViewHolder> {

    private List<DynamicInfo.InfoBean> newlist;

    public NewsAdapter(List<DynamicInfo.InfoBean> newlist) {
        this.newlist = newlist;
    }

    @Override
    public NewNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_news, parent, false);
        return new NewNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewNewsViewHolder holder, int position) {
        // Only the nickname is shown; no other field of the entry is read here.
        holder.tvName.setText(newlist.get(position).getNick_name());
    }

    @Override
    public int getItemCount() {
        return newlist.size();
    }

    class NewNewsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public NewNewsViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
