/*
 * Shows a list of addresses in a RecyclerView, one row per entry. Each row takes the name, phone
 * and detailed address from its entry. The constructor stores the caller's list itself, not a
 * copy, so later changes to that list appear only after the caller notifies the adapter.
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
import com.alteto.zjh.renrenbang.model.AddAddressInfo;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressListViewholder> { private List<AddAddressInfo.InfoBean> addresslist;

    public AddressAdapter(List<AddAddressInfo.InfoBean> addresslist) {
        this.addresslist = addresslist;
    }

    @Override
    public AddressListViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addresslist, parent, false);
        AddressListViewholder viewholder = new AddressListViewholder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(AddressListViewholder viewholder, final int position) {
        viewholder.llItemview.getChildAt(0);
        // The entry is looked up by the position RecyclerView passes for this bind, once for each
        // of the three fields.
        viewholder.tvName.setText(addresslist.get(position).getUser_name());
        viewholder.tvPhone.setText(addresslist.get(position).getMoblie());
        viewholder.tvAddress.setText(addresslist.get(position).getAddress_detail());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list throws here.
        return addresslist.size();
    }

    /**
     * One holder per visible row. Its four fields are bound when it is built and then reused each
     * time the holder is recycled.
     */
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
            KnifeKit.bind(this, view);
        }
    }
}
