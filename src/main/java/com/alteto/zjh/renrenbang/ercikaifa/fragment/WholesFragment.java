/*
 * Lists TiXianBean records in a vertical RecyclerView, built the same way as TobeauditedFragment
 * but sending an empty second argument instead of "0". onCreateView reads the saved session id and
 * sends the request through TiXianDetailPersent; the inner TiXianCall attaches a new WholesAdapter
 * when the reply's code is "201". As an IView, onsuccess separately shows the message of any
 * CashwithdrawalBean it receives.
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
import com.alteto.zjh.renrenbang.ercikaifa.bean.CashwithdrawalBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.TiXianBean;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.TiXianDetailPersent;

import java.util.List;

/**
 * 提现审核记录
 */
public class WholesFragment extends Fragment implements IView{

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private WholesAdapter wholesAdapter;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private TiXianDetailPersent tiXianDetailPersent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_wholes,container,false);
        recyclerView = view.findViewById(R.id.wholes_recyclerview);
        // Defaults to an empty string, in which case the request carries only the "PHPSESSID="
        // prefix.
        SharedPreferences spname = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
        String session_id = spname.getString("session_id", "");
        // The log shows "***" for a saved id and nothing otherwise, so the id itself never reaches
        // the log.
        Log.i("sxxz", "PHPSESSID=" + (session_id.isEmpty() ? "" : "***"));
        tiXianDetailPersent = new TiXianDetailPersent(new TiXianCall());
        // An empty second argument here is the one difference from the request in
        // TobeauditedFragment.
        tiXianDetailPersent.reqeust("PHPSESSID=" + session_id,"");

        linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void onsuccess(Object data) {
        // Replies of any other class are ignored.
        if (data instanceof CashwithdrawalBean){
            CashwithdrawalBean cashwithdrawalBean= (CashwithdrawalBean) data;
            Toast.makeText(getContext(),""+cashwithdrawalBean.getMsg(),Toast.LENGTH_LONG).show();
        }
    }

    class TiXianCall implements DataCall<Result<List<TiXianBean>>>{

        @Override
        public void success(Result<List<TiXianBean>> data) {
            // Any code other than "201" leaves the current adapter and shows no message. Each
            // accepted reply builds a fresh adapter that replaces the old one.
            if (data.getCode().equals("201")) {
                List<TiXianBean> info = data.getInfo();
                wholesAdapter=new WholesAdapter(info,getContext());
                recyclerView.setAdapter(wholesAdapter);

                Toast.makeText(getContext(), "" + data.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Failed requests change nothing on screen.
         */
        @Override
        public void fail(ApiException e) {

        }
    }

}
