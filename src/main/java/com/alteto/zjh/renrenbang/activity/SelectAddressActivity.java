/*
 * Shows the signed-in user's saved addresses in a list and opens the add/edit address screen from
 * it. The user id is read from the "User" preferences and passed to SelectAddressPresent, which
 * reports back through showAddressList or showError. The list is requested in both initData and
 * onResume, so coming back from the add/edit screen reloads it with any changes.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.AddressListAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.present.SelectAddressPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

public class SelectAddressActivity extends XActivity<SelectAddressPresent> {
    @BindView(R.id.xrv_addresslist)
    XRecyclerView xRecyclerView;
    /**
     * A new adapter replaces this one on every successful load.
     */
    AddressListAdapter addressAdapter;
    ContactsInfo.InfoBean list;
    String uid;

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        // Falls back to an empty string when no id is stored, and the request is still sent with
        // it.
        uid = sp.getString("userid", "");
        getP().getAddressList(uid);
    }

    @Override
    public SelectAddressPresent newP() {
        return new SelectAddressPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @OnClick({R.id.tv_addaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addaddress:
                // The "1" argument goes to AddAddressActivity as is; tapping an existing row
                // passes that row's bean instead.
                AddAddressActivity.launch(context, "1");
                break;
        }
    }

    public static void launch(Activity context) {
        Router.newIntent(context).to(SelectAddressActivity.class).launch();
    }


    /**
     * Only a code of 0 counts as success; any other code shows the server's message as a toast and
     * leaves the current list on screen.
     */
    public void showAddressList(ContactsInfo contactsInfo) {
        if (contactsInfo.getCode() == 0) {
            // The layout manager and adapter are set again on each success, so the whole list is
            // rebuilt from the new response.
            xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            addressAdapter = new AddressListAdapter(contactsInfo.getInfo());
            xRecyclerView.setAdapter(addressAdapter);
            //条目点击事件
            addressAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // position indexes the same list that was given to the adapter, so the tapped
                    // row opens its own address record.
                    AddAddressActivity.launch(context, contactsInfo.getInfo().get(position));
                }

                @Override
                public void onItemLongClick(View itemView) {
                }
            });
        } else {
            ToastUtils.showShort(context, contactsInfo.getMsg());
        }
    }

    public void showError(NetError error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after initData on first start, so the list is requested twice
        // then.
        getP().getAddressList(uid);
    }

}
