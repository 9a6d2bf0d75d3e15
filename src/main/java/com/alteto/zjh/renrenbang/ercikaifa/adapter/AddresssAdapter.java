/*
 * Binds address rows showing name, phone and address, and forwards row actions to a single
 * Addressinterface listener as (item, clickType, position). Type 1 comes from the addresss_image
 * area, 2 from the delete button and 3 from the update button. removeData drops a row from the
 * shared list and redraws all rows.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.AddressBean;

import java.util.List;

public class AddresssAdapter extends RecyclerView.Adapter<AddresssAdapter.Viewholder> {
    private Context context;
    private List<AddressBean.DataBean> list;
    /**
     * Must be set through setAddressinterface before any row is tapped, since every click handler
     * calls it without a null check.
     */
    Addressinterface addressinterface;
    /**
     * Shared by all rows and overwritten just before each callback, so it carries meaning only
     * inside the call it was set for.
     */
    int clickType;

    public AddresssAdapter(List<AddressBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

    }




    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView1;
        TextView textView2;
        TextView textView3;
        RelativeLayout imageView;
        Button button1;
        Button button2;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.addresss_text1);
            textView2 = itemView.findViewById(R.id.addresss_text2);
            textView3 = itemView.findViewById(R.id.addresss_text3);
            imageView = itemView.findViewById(R.id.addresss_image);
            button1 = itemView.findViewById(R.id.delete);
            button2 = itemView.findViewById(R.id.update);

        }
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.addresss_item,
                viewGroup, false);
        Viewholder viewholder = new Viewholder(view);

        return viewholder;
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        viewholder.textView1.setText(list.get(i).getAddress_name());
        viewholder.textView2.setText(list.get(i).getAddress_phone());
        viewholder.textView3.setText(list.get(i).getAddress_address());
        viewholder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // The position i is captured when the row is bound; it stays correct after
                // removeData because notifyDataSetChanged rebinds every visible row with its new
                // position.
                addressinterface.data(list.get(i), clickType, i);
            }
        });
        viewholder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose is_state is 0 can be deleted; any other value, such as 1, shows
                // the "default address cannot be deleted" snackbar and no callback fires.
                if (list.get(i).getIs_state()==0){
                    clickType = 2;
                    addressinterface.data(list.get(i), clickType, i);
                }else{
                    Snackbar.make(v,"默认地址不可删除",Snackbar.LENGTH_SHORT).show();
                }

            }
        });
        viewholder.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 3;
                addressinterface.data(list.get(i), clickType, i);
            }
        });
    }

    public void removeData(int position) {
        // The list is the same object passed to the constructor, so the caller's list shrinks too;
        // an out-of-range position throws IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAddressinterface(Addressinterface addressinterface) {
        this.addressinterface = addressinterface;
    }

    //自定义一个接口,处理点击事件
    public interface Addressinterface {
        void data(AddressBean.DataBean list, int clickType, int i);
    }
}
