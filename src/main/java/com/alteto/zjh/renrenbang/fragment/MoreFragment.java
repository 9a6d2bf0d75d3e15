/*
 * A menu page whose four rows each open a different activity through an explicit Intent with no
 * extras. It has no presenter and does no setup in initData. Its click routing is supplied by
 * MoreFragment_ViewBinding.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ChangeInformation;
import com.alteto.zjh.renrenbang.activity.PeopleNearbyActivity;
import com.alteto.zjh.renrenbang.activity.SentDynamic;
import com.alteto.zjh.renrenbang.activity.ShowMyhomepage;

public class MoreFragment extends XFragment {
    private       String mTitle;

    public static MoreFragment getInstance(String title) {
        MoreFragment fra = new MoreFragment();
        fra.mTitle = title;
        return fra;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.rl_peoplenearby,R.id.rl_myhomepage,R.id.rl_sentdynamic,R.id.ll_changeinformation})
    public void onClick(View v){
        // A single Intent is made per click, and each case only sets its target class. An id not
        // listed below leaves the Intent unused, and nothing is started.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.rl_peoplenearby:
                // getContext() is non-null only while the fragment is attached, which is the case
                // while its rows can be tapped.
                intent.setClass(getContext(),PeopleNearbyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_changeinformation:
                intent.setClass(getContext(),ChangeInformation.class);
                startActivity(intent);
                break;
            case R.id.rl_sentdynamic:
                intent.setClass(getContext(),SentDynamic.class);
                startActivity(intent);
                break;
            case R.id.rl_myhomepage:
                intent.setClass(getContext(),ShowMyhomepage.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Object newP() {
        // null means this fragment has no presenter, and nothing in this class calls getP().
        return null;
    }
}
