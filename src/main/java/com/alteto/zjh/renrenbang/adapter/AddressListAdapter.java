/*
 * Shows saved addresses in a RecyclerView. The adapter reads rows directly from the list it was
 * given, and each holder binds its four views from item_addresslist when it is created. Every bind
 * sets a fresh click listener on the row container. At tap time, that listener reports the row's
 * current position to an optional OnItemClickListener.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ContactsInfo;

import java.util.List;

/**
 * The user's saved addresses: name, phone and address per row. A tap on the row reports its
 * current position to the listener.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListViewholder> {

    /**
     * The adapter reads this list on every bind and count, so it sees whatever the list holds at
     * that moment.
     */
    private List<ContactsInfo.InfoBean> addresslist;
    private OnItemClickListener mItemClickListener;

    public AddressListAdapter(List<ContactsInfo.InfoBean> addresslist) {
        this.addresslist = addresslist;
    }

    @Override
    public AddressListViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addresslist, parent, false);
        return new AddressListViewholder(view);
    }

    @Override
    public void onBindViewHolder(final AddressListViewholder viewholder, int position) {
        // position comes from RecyclerView and is below getItemCount, so the lookup stays in
        // range.
        ContactsInfo.InfoBean address = addresslist.get(position);
        viewholder.tvName.setText(address.getUser_name());
        viewholder.tvPhone.setText(address.getMoblie());
        viewholder.tvAddress.setText(address.getAddress_detail());
        viewholder.llItemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after the rows are bound, so it is read at tap time.
                if (mItemClickListener != null) {
                    // getLayoutPosition is read at tap time, so a row that has moved since it was
                    // bound reports its new index.
                    mItemClickListener.onItemClick(viewholder.itemView, viewholder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row from it.
        return addresslist == null ? 0 : addresslist.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    class AddressListViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;

        public AddressListViewholder(View view) {
            super(view);
            // Fills the four @BindView fields from the inflated row before onBindViewHolder uses
            // them.
            KnifeKit.bind(this, view);
        }
    }
}
