/*
 * Fetches one set of TiXianBean records while the view is built and lists them in a vertical
 * RecyclerView with dividers. onCreateView reads the saved session id, hands a TiXianCall to
 * TiXianDetailPersent and sends the request with a second argument of "0"; TiXianCall.success then
 * fills the list.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.WholesAdapter;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.TiXianBean;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.TiXianDetailPersent;

import java.util.List;

/**
 * 待审核
 */
public class TobeauditedFragment extends Fragment {

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private WholesAdapter wholesAdapter;
    private List<String> list;
    private TiXianDetailPersent tiXianDetailPersent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tobeaidited,container,false);
        recyclerView = view.findViewById(R.id.tobeaidited_recyclerview);
        // The session id comes from the "spDemo" preferences and defaults to an empty string, so
        // the request still goes out when none was saved.
        SharedPreferences spname = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
        String session_id = spname.getString("session_id", "");
        // Only whether an id exists reaches the log: a saved id prints as "***", and no id prints
        // nothing after the prefix.
        Log.i("sxxz", "PHPSESSID=" + (session_id.isEmpty() ? "" : "***"));
        tiXianDetailPersent = new TiXianDetailPersent(new TiXianCall());
        tiXianDetailPersent.reqeust("PHPSESSID=" + session_id,"0");

        linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        return view;
    }

    class TiXianCall implements DataCall<Result<List<TiXianBean>>>{

        @Override
        public void success(Result<List<TiXianBean>> data) {
            // Only a result whose code equals "201" replaces the adapter and shows its message;
            // any other code leaves the list as it was. getCode() is called directly, so the
            // result must carry a code.
            if (data.getCode().equals("201")) {
                List<TiXianBean> info = data.getInfo();
                wholesAdapter=new WholesAdapter(info,getContext());
                recyclerView.setAdapter(wholesAdapter);

                Toast.makeText(getContext(), "" + data.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Failures leave the list unchanged and show nothing.
         */
        @Override
        public void fail(ApiException e) {

        }
    }

}
