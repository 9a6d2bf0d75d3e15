package com.alteto.zjh.renrenbang.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;

import java.util.List;

/**
 * Lists names, each with a follow control that removes its row when tapped.
 */
public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {
    private List<String> followlist;

    public FollowAdapter(List<String> followlist) {
        this.followlist = followlist;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_socialcontact, parent, false);
        FollowViewHolder viewHolder = new FollowViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, final int position) {
        holder.tvName.setText(followlist.get(position));
        // Each bind sets a new listener, replacing the one a recycled holder carried. It removes
        // the row where it is now; a row already removed has no position and is left alone.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    removeData(holder.getAdapterPosition());
                }

            }
        });
    }

    public void removeData(final int position) {
        // The list shrinks and the view hears of it at once. 200 ms later, on the looper of the
        // thread that makes the Handler, every row is bound again.
        followlist.remove(position);
        notifyItemRemoved(position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the targeted removal, a full refresh rebinds every row so each gets its
                // new position.
                notifyDataSetChanged();
            }
        }, 200);
    }

    @Override
    public int getItemCount() {
        return followlist.size();
    }

    class FollowViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvFollow;

        public FollowViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        }
    }
}
