/*
 * Lists nearby shops using the same item_shopmsg row layout and view ids as ShopMsgsAdapter. Each
 * row shows the picture, star count, name, getCheck_wei text and address from a
 * ShopNearMyBean.DataBean. The list is the one passed to the constructor, kept by reference. Each
 * bind sets a click listener that hands the row's bean to the ShopNearByinterface set through
 * setShopNearByinterface, which must be set before any tap.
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
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopNearMyBean;

import java.util.List;

public class ShopNearByAdapter extends RecyclerView.Adapter<ShopNearByAdapter.ViewHolder> {
	private Context context;
	private List<ShopNearMyBean.DataBean> list;
	/**
	 * The list must not be null, because getItemCount calls size on it.
	 */
	public ShopNearByAdapter(List<ShopNearMyBean.DataBean> list, Context context){
		this.list = list;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// This reuses item_shopmsg, so the ViewHolder lookups below depend on that layout's ids. A
		// change to the layout affects both shop adapters.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopmsg, parent, false);
		ViewHolder viewHolder = new ViewHolder(inflate);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int posit) {
		// Glide loads from getCheck_path rather than a preview path. The star count again comes
		// from getShen_state.
		Glide.with(context).load(list.get(posit).getCheck_path()).into(holder.ivShoppic);
		holder.rbRatingBar.setNumStars(list.get(posit).getShen_state());
		holder.tvCompanyname.setText(list.get(posit).getCheck_name());
		holder.tvContent.setText(list.get(posit).getCheck_wei());
		holder.tvAddress.setText(list.get(posit).getCheck_address());
		// A fresh listener replaces the previous one on every bind and captures posit, the
		// position the row is bound to.
		holder.llItemview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// shopNearByinterface is read at tap time with no null check, so
				// setShopNearByinterface must be called before any row is tapped.
				shopNearByinterface.data(list.get(posit));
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
		RatingBar rbRatingBar;
		public ViewHolder(View itemView) {
			super(itemView);
			tvCompanyname = (TextView) itemView.findViewById(R.id.tv_companyname);
			tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
			ivShoppic = (ImageView) itemView.findViewById(R.id.iv_shoppic);
			llItemview = (LinearLayout) itemView.findViewById(R.id.ll_itemview);
			// The casts must match the view types in item_shopmsg, or creating the holder throws
			// ClassCastException.
			rbRatingBar = (RatingBar) itemView.findViewById(R.id.rb_ratingBar);
		}
	}
	/**
	 * This field is read only inside onClick, so setting it after the rows are bound still takes
	 * effect.
	 */
	ShopNearByinterface shopNearByinterface;
	public  void setShopNearByinterface( ShopNearByinterface shopNearByinterface){
		this.shopNearByinterface = shopNearByinterface;
	}
	public interface ShopNearByinterface{
		void data(ShopNearMyBean.DataBean bean);
	}

}
