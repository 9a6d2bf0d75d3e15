/*
 * Lists shops as rows of picture, name, description, address and a star RatingBar, backed by the
 * list passed to the constructor. onCreateViewHolder inflates item_shopmsg, and ViewHolder looks
 * up the row's views once. onBindViewHolder fills them from the DataBean at that position. It also
 * sets a click listener that passes the bean to the ShopMsgsinterface set through
 * setShopMsgsinterface, which must be set before any row is tapped.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopmsgBean;

import java.util.List;

public class ShopMsgsAdapter extends RecyclerView.Adapter<ShopMsgsAdapter.ViewHolder> {
	private Context context;
	private List<ShopmsgBean.DataBean> list;
	/**
	 * The list is kept by reference and must not be null, because getItemCount calls size on it.
	 */
	public ShopMsgsAdapter(List<ShopmsgBean.DataBean> list, Context context){
		this.list = list;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated from the parent's context. The stored context is used only for
		// Glide.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopmsg, parent, false);
		ViewHolder viewHolder = new ViewHolder(inflate);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,final int posit) {
		// Glide loads the preview picture asynchronously. The next call sets how many stars the
		// RatingBar draws, using the shop's getShen_state value.
		Glide.with(context).load(list.get(posit).getCheck_preview_path()).into(holder.ivShoppic);
		//加载商家星级
		holder.rbRatingBar.setNumStars(list.get(posit).getShen_state());
		holder.tvCompanyname.setText(list.get(posit).getCheck_name());
		holder.tvContent.setText(list.get(posit).getCheck_jianjie());
		holder.tvAddress.setText(list.get(posit).getCheck_ssq());
		// The listener is replaced on every bind. Because posit is captured, a tap reports the
		// position the row was last bound to.
		holder.llItemview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// shopMsgsinterface is read at tap time with no null check, so the setter must
				// have been called first.
				shopMsgsinterface.data(list.get(posit));
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder{
		TextView tvCompanyname;
		TextView tvContent;
		TextView tvAddress;
		ImageView ivShoppic;
		LinearLayout llItemview;
		RatingBar rbRatingBar;//星级
		public ViewHolder(View itemView) {
			super(itemView);
			tvCompanyname = (TextView) itemView.findViewById(R.id.tv_companyname);
			tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
			ivShoppic = (ImageView) itemView.findViewById(R.id.iv_shoppic);
			llItemview = (LinearLayout) itemView.findViewById(R.id.ll_itemview);
			rbRatingBar = (RatingBar) itemView.findViewById(R.id.rb_ratingBar);
		}
	}
	/**
	 * This field is read only inside the click listener, so it can be set after the adapter is
	 * attached.
	 */
	ShopMsgsinterface shopMsgsinterface;
	public  void setShopMsgsinterface( ShopMsgsinterface shopMsgsinterface){
			this.shopMsgsinterface = shopMsgsinterface;
	}

	public interface ShopMsgsinterface{
		void data(ShopmsgBean.DataBean bean);
	}
}
