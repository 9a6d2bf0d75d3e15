/*
 * Shows a category screen: a vertical list of categories fetched through the Presenter, and a
 * ClassifcationsFragment placed in R.id.fragment_container that stands for the chosen category.
 * onCreateView reads the stored check id and name from the "User" preferences, asks the presenter
 * for the category list with that id, and places a first ClassifcationsFragment with TAG argument
 * "0". The category result arrives in onsuccess, which builds the adapter. Each tap on a row
 * replaces that fragment with a new one whose TAG argument is the tapped row's position. The
 * header views open search or the shopping cart, or finish the host activity.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SearchActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ShoppingCartActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ClassifcationAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ClassificationBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class ClassificationFragment extends Fragment implements View.OnClickListener, IView {
    private TextView textView2,textView;
    private ImageView imageView;
    private ImageView imageView2;
    private RecyclerView recyclerView;
    private ClassifcationAdapter classifcationAdapter;
    private Presenter presenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the ClassifcationsFragment most recently placed in the container; each row tap builds
     * a fresh instance instead of reusing this one.
     */
    private ClassifcationsFragment classifcationsFragment;
    private SharedPreferences sharedPreferences;
    private RelativeLayout relativeLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_classifcation, container, false);
        recyclerView = inflate.findViewById(R.id.class_ifcation_recyclerview);
        relativeLayout = inflate.findViewById(R.id.class_ifcation_relative2);
        textView2 = inflate.findViewById(R.id.class_ifcation_name);
        textView = inflate.findViewById(R.id.class_ifcation_text1);
        imageView = inflate.findViewById(R.id.class_ifcation_image);
        imageView2 = inflate.findViewById(R.id.class_ifcation_fanhui);

        relativeLayout.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        imageView2.setOnClickListener(this);

        // Both the shown name ("checkname") and the request id ("checkid") come from the "User"
        // file, and each falls back to an empty string when its key is absent.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        textView2.setText(sharedPreferences.getString("checkname",""));
        presenter = new Presenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("check_id",sharedPreferences.getString("checkid",""));
        // The category list is not shown here; the result is handled in onsuccess, which is where
        // the adapter gets created.
        presenter.getfllb(Api.fllb,map,ClassificationBean.class);

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        classifcationsFragment = new ClassifcationsFragment();
        // The transaction uses the host activity's support fragment manager, so the activity
        // manages the placed fragment rather than holding it as a nested child of this one.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container,classifcationsFragment);
        Bundle bundle = new Bundle();
        // "0" matches the first row's position, so the first category is chosen before any row is
        // tapped, in the same form that row taps send later.
        bundle.putString(ClassifcationsFragment.TAG,"0");
        // Arguments are attached before commit, so the new fragment can read its TAG argument when
        // it is created.
        classifcationsFragment.setArguments(bundle);
        transaction.commit();

        return inflate;
    }

    @Override
    public void onClick(View view) {
        // Both the search bar layout and its text open SearchActivity, the image opens the cart,
        // and the back image finishes the host activity.
        switch (view.getId()){
            case R.id.class_ifcation_relative2:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.class_ifcation_name:
                break;
            case R.id.class_ifcation_text1:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.class_ifcation_image:
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            break;
            case R.id.class_ifcation_fanhui:
                getActivity().finish();
                break;

        }
    }
    @Override
    public void onsuccess(Object o) {
        // Results of any other type are ignored. Every category result builds a new adapter and a
        // new click handler, replacing any earlier ones.
        if (o instanceof ClassificationBean){
            ClassificationBean classificationBean = (ClassificationBean) o;
            classifcationAdapter = new ClassifcationAdapter(classificationBean.getData(), getContext());
            recyclerView.setAdapter(classifcationAdapter);
            classifcationAdapter.setClassifcationinterface(new ClassifcationAdapter.Classifcationinterface() {
                @Override
                public void data(ClassificationBean.DataBean dataBean, int position) {
                    classifcationsFragment = new ClassifcationsFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container,classifcationsFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString(ClassifcationsFragment.TAG,position +"");
                    classifcationsFragment.setArguments(bundle);
                    // Because each tap commits a replace, the fragment for the previously chosen
                    // row is removed from the container.
                    transaction.commit();
                }
            });
        }
    }
}
