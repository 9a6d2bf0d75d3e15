/*
 * Shows a list of TiXianBean records: onCreateView reads a session id, asks TiXianDetailPersent
 * for the data and prepares the RecyclerView. The reply comes back to the inner TiXianCall, which
 * builds a WholesAdapter over the returned list and shows the server message only when the code is
 * 201.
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

public class AdoptedFragment extends Fragment{

    private RecyclerView recyclerView;
    private WholesAdapter wholesAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<String> list;
    private TiXianDetailPersent tiXianDetailPersent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adopted,container,false);
        recyclerView = view.findViewById(R.id.adopted_recyclerview);

        // Reads session_id from the spDemo preferences; when absent it falls back to an empty
        // string, which turns the value sent below into just PHPSESSID=.
        SharedPreferences sharedPreferences = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
        String session_id = sharedPreferences.getString("session_id", "");
        Log.i("sxxz","PHPSESSID="+session_id);

        tiXianDetailPersent = new TiXianDetailPersent(new TiXianCall());
        // The session goes in PHPSESSID=<id> form, together with the fixed second argument "1".
        tiXianDetailPersent.reqeust("PHPSESSID="+session_id,"1");

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        return view;
    }

    /**
     * Inner class, so it can reach recyclerView and getContext of the fragment that created it.
     */
    class TiXianCall implements DataCall<Result<List<TiXianBean>>>{

        @Override
        public void success(Result<List<TiXianBean>> data) {

            // Any code other than 201 leaves the list without an adapter and shows no message.
            if (data.getCode().equals("201")){

                List<TiXianBean> listDatas = data.getInfo();
                // A fresh adapter is built on every 201 reply, replacing the previous one.
                wholesAdapter = new WholesAdapter(listDatas,getContext());
                recyclerView.setAdapter(wholesAdapter);
                Toast.makeText(getContext(),""+data.getMsg(),Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void fail(ApiException e) {

        }
    }
}
