/*
 * Lists TiXianBean records fetched with TiXianDetailPersent, using the session id from the
 * "spDemo" file and the second argument "2". onCreateView sets up a vertical list with dividers
 * and starts the request. The inner TiXianCall handles the answer: on code "201" it builds a
 * WholesAdapter over the returned records, attaches it, and shows the server message.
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

public class RejectedFragment extends Fragment {
    private RecyclerView recyclerView;
    private List<String> list;
    private WholesAdapter wholesAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TiXianDetailPersent tiXianDetailPersent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rejected, container, false);
        recyclerView = inflate.findViewById(R.id.rejected_recyclerview);

        SharedPreferences sharedPreferences = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
        String sessid = sharedPreferences.getString("session_id", "");
        tiXianDetailPersent = new TiXianDetailPersent(new TiXianCall());
        // The session id is sent in the form "PHPSESSID=<id>" along with "2", and the result is
        // handled by TiXianCall.
        tiXianDetailPersent.reqeust("PHPSESSID=" + sessid,"2");

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        // On first creation wholesAdapter has not been built yet, so the list stays empty until
        // TiXianCall attaches one.
        recyclerView.setAdapter(wholesAdapter);
        return inflate;
    }
    /**
     * Only code "201" fills the list and shows the message; other codes and failures leave the
     * list as it was.
     */
    class TiXianCall implements DataCall<Result<List<TiXianBean>>> {

        @Override
        public void success(Result<List<TiXianBean>> result) {
            if (result.getCode().equals("201")){

                List<TiXianBean> info = result.getInfo();
                // Every successful result makes a new adapter over the returned records instead of
                // updating the old one.
                wholesAdapter = new WholesAdapter(info, getContext());
                recyclerView.setAdapter(wholesAdapter);
                Toast.makeText(getContext(), ""+result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(ApiException e) {
        }
    }
}
