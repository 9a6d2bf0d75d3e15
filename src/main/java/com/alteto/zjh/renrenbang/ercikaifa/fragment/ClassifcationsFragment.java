/*
 * Shows the goods of one category: the category index arrives in the arguments under TAG, the
 * fragment requests the whole classification list for the stored checkid, and onsuccess picks the
 * entry at that index. The same onsuccess also receives add-to-cart replies, told apart by type,
 * and answers them with a toast; clicks in the list either send that add-to-cart request or open
 * the goods detail screen.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommoditydetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ClassifcationsAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ClassificationBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;
import java.util.List;

public class ClassifcationsFragment extends Fragment implements IView{

    /**
     * Used as the argument key, so whoever creates this fragment must put the index under
     * MyFragment as a string.
     */
    public static final String TAG = "MyFragment";
    private RecyclerView recyclerView;
    private ClassifcationsAdapter classifcationsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<ClassificationBean.DataBean.GoodsBean> list;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    // 当前分类在分类列表中的下标
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classifcations,container,false);
        recyclerView = view.findViewById(R.id.class_ifcations_recyclerview);




        // The index arrives as a string: an argument of "2" selects the third category. Missing
        // arguments or non-numeric text throw here, before any request is made.
        position = Integer.parseInt(getArguments().getString(TAG));

        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);

        presenter = new Presenter(this);

        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // check_id comes from the User preferences and is empty when never stored.
        stringStringHashMap.put("check_id",sharedPreferences.getString("checkid",""));

        // The whole category list is fetched on each view creation; only the entry at position is
        // used.
        presenter.getfllbs(Api.fllb,stringStringHashMap,ClassificationBean.class);


        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void onsuccess(Object data) {
        if (data instanceof ClassificationBean){
            ClassificationBean listData = (ClassificationBean)data;

            // position must be below the number of categories returned, or get throws
            // IndexOutOfBoundsException.
            classifcationsAdapter = new ClassifcationsAdapter(listData.getData().get(position).getGoods(),getActivity());
            recyclerView.setAdapter(classifcationsAdapter);

            classifcationsAdapter.setClassifcationsinterface(new ClassifcationsAdapter.Classifcationsinterface() {
                @Override
                public void data(ClassificationBean.DataBean.GoodsBean goodsBean, int clickType) {
                    // clickType 1 adds to the cart and 2 opens the goods detail. Any other value
                    // is ignored.
                    if (clickType == 1){
                        /*
                        加入购物车
                         */

                        HashMap<String, String> hashMap = new HashMap<>();
                        // The cart request carries the user id from preferences plus the goods_id,
                        // check_id and guige id of the clicked item.
                        hashMap.put("user_id",""+sharedPreferences.getString("userid",""));
                        hashMap.put("goods_id",""+goodsBean.getGoods_id());
                        hashMap.put("check_id",""+goodsBean.getCheck_id());
                        hashMap.put("guige_id",""+goodsBean.getGuige().getId());

                        // Its JiarugwcBean reply comes back into onsuccess and lands in the second
                        // branch below.
                        presenter.getjrgucss(Api.jrguc,hashMap,JiarugwcBean.class);
                    }else if (clickType == 2){
                        /*
                        查看商品详情
                         */
                        Intent intent = new Intent(getActivity(), CommoditydetailsActivity.class);
                        intent.putExtra("goods_id",""+goodsBean.getGoods_id());
                        startActivity(intent);

                    }

                }
            });

        }else if (data instanceof JiarugwcBean){
            JiarugwcBean bean = (JiarugwcBean) data;

            // Shows the server message whatever the outcome, for the long toast duration.
            Toast.makeText(getActivity(),""+bean.getMsg(),Toast.LENGTH_LONG).show();
        }

    }
}
