/*
 * Builds the shop tab: a banner, a three-page ViewPager switched by three header tabs, a location
 * label with a city picker, and a category chooser. It uses two presenters. ShopPresent, reached
 * through getP(), requests the banner. A Presenter built in initData with this fragment as its
 * IView delivers results to onsuccess, either a ShopBean category list or a MineInfo profile. The
 * "User" SharedPreferences file is shared state: initData reads the district label and mobile from
 * it, while the city picker and the MineInfo result write back to it.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.longsh.optionframelibrary.OptionBottomDialog;
import com.stx.xhb.xbanner.XBanner;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ReleaseRequirementsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.model.BannerInfo;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.MineInfo;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.present.ShopPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopFragment extends XFragment<ShopPresent> implements IView {

    @BindView(R.id.tv_shopmsg)
    TextView tvShopmsg;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.tv_shopnearby)
    TextView tvShopNearBy;
    @BindView(R.id.vp_shopviewpager)
    ViewPager vpShopviewpager;
    @BindView(R.id.rl_shopmsg)
    RelativeLayout rlShopmsg;
    @BindView(R.id.rl_supply)
    RelativeLayout rlSupply;
    @BindView(R.id.rl_shopnearby)
    RelativeLayout rlShopNearBy;

    XFragmentAdapter adapter;
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = {"店铺信息", "附近店铺", "供求信息"};

    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * 选择城市Code
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Holds the latest picker choice as province, city and district joined with no separator; it
     * is also saved under the "city" key.
     */
    private String city;
    /**
     * Separate from getP(); built with this fragment as its IView, and its results are handled in
     * onsuccess.
     */
    private Presenter presenter;
    @BindView(R.id.iv_requirements)
    TextView tvRequirements;
    private ArrayList<SpecialtyInfo.InfoBean> mDatas;
    private SharedPreferences sharedPreferences;
    /**
     * Read from preferences in initData; when nothing is stored it is an empty string and is still
     * sent in the profile request.
     */
    private String mobile;

    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new Presenter(this);
        // sharedPreferences must be set before anything else uses it, because the picker listener
        // and onsuccess both write through it.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // "chengqu" holds the trimmed district saved by the city picker, so the label shows the
        // last chosen district, or stays blank before any choice.
        tvLocation.setText(sharedPreferences.getString("chengqu", ""));
        mobile = sharedPreferences.getString("mobile", "");
        HashMap<String, String> getgrxx = new HashMap<>();
        getgrxx.put("mobile", mobile);
        // Requests the profile for the stored mobile; a MineInfo result is handled in onsuccess,
        // which saves one field back into preferences.
        presenter.getgrxx(Api.grxx, getgrxx, MineInfo.class);
        getP().getBanner("3", "9");

        // onClick relies on this page order: 0 ShopMsg, 1 Supply, 2 ShopNearBy. The pages are
        // added once; a view made again keeps them.
        if (fragmentList.isEmpty()) {
        fragmentList.add(ShopMsgFragment.newInstance());
        fragmentList.add(SupplyFragment.newInstance());
        fragmentList.add(ShopNearByFragment.newInstance());
        }
        if (adapter == null) {
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        }
        vpShopviewpager.setAdapter(adapter);
        // With three pages and a limit of 2, every other page is within two positions of the
        // current one, so none of the three is destroyed while swiping or switching tabs.
        vpShopviewpager.setOffscreenPageLimit(2);

        // Installs the first banner adapter before any banner data is set.
        initBanner();

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCityPicker();
            }
        });


    }

    private void initCityPicker() {
        // A new picker is built on every tap of the location label, and it opens on the same
        // preset province, city and district each time rather than on the last choice.
        CityPicker cityPicker = new CityPicker.Builder(getActivity())
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("山东省")
                .city("济宁市")
                .district("任城区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //县
                String district = citySelected[2];

                tvLocation.setText(district.trim());
                // For example, "山东省", "济宁市" and "任城区" give "山东省济宁市任城区" under "city", while
                // "chengqu" keeps only the trimmed district that initData shows next time.
                ShopFragment.this.city = province + city + district;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("city", ShopFragment.this.city);
                editor.putString("chengqu", district.trim());
                // commit() writes synchronously, so both keys are saved before the listener
                // returns.
                editor.commit();
            }
        });
    }

    /**
     * This first adapter prepends a fixed host to the relative src path. showBanner later replaces
     * it.
     */
    private void initBanner() {
        /**
         * 设置XBanner的adapter 用于适配数据
         */
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast needs every banner item to be a CommodityPicInfo, which is the type
                // showBanner builds.
                Glide.with(context).load("http://203.0.113.10" + ((CommodityPicInfo) model).getSrc()).into((ImageView) view);
            }
        });
    }

    @Override
    public ShopPresent newP() {
        return new ShopPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @OnClick({R.id.rl_shopmsg, R.id.rl_shopnearby, R.id.rl_supply, R.id.iv_requirements,R.id.shop_sousuo,R.id.iv_requirementss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shopmsg:
                // Each tab moves the pager to its page and then recolours the header; the page
                // index must match the order in which fragmentList was filled.
                vpShopviewpager.setCurrentItem(0);
                SelectShopMsg();
                break;
            case R.id.rl_supply:
                vpShopviewpager.setCurrentItem(1);
                SelectSupply();
                break;
            case R.id.rl_shopnearby:
                vpShopviewpager.setCurrentItem(2);
                SelectShopNearBy();
                break;
            case R.id.iv_requirements:
                // The category list comes back as a ShopBean in onsuccess, which passes it to
                // changeFace.
                presenter.getspfl(Api.spfl, ShopBean.class);
                break;
            case R.id.iv_requirementss:
                ReleaseRequirementsActivity.launch(context);
                break;

            default:
                break;
        }
    }

    /**
     * Each of the three Select methods sets all six tab colours, so the earlier highlight is
     * cleared whichever tab was active: the chosen tab gets white text on shop_blue and the others
     * text_color_01 on white.
     */
    private void SelectShopMsg() {
        tvShopmsg.setTextColor(getResources().getColor(R.color.white));
        rlShopmsg.setBackgroundColor(getResources().getColor(R.color.shop_blue));
        tvSupply.setTextColor(getResources().getColor(R.color.text_color_01));
        rlSupply.setBackgroundColor(getResources().getColor(R.color.white));
        tvShopNearBy.setTextColor(getResources().getColor(R.color.text_color_01));
        rlShopNearBy.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void SelectSupply() {
        tvSupply.setTextColor(getResources().getColor(R.color.white));
        rlSupply.setBackgroundColor(getResources().getColor(R.color.shop_blue));
        tvShopmsg.setTextColor(getResources().getColor(R.color.text_color_01));
        rlShopmsg.setBackgroundColor(getResources().getColor(R.color.white));
        tvShopNearBy.setTextColor(getResources().getColor(R.color.text_color_01));
        rlShopNearBy.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void SelectShopNearBy() {
        tvShopNearBy.setTextColor(getResources().getColor(R.color.white));
        rlShopNearBy.setBackgroundColor(getResources().getColor(R.color.shop_blue));
        tvShopmsg.setTextColor(getResources().getColor(R.color.text_color_01));
        rlShopmsg.setBackgroundColor(getResources().getColor(R.color.white));
        tvSupply.setTextColor(getResources().getColor(R.color.text_color_01));
        rlSupply.setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void showBanner(BannerInfo bannerInfo) {
        // Only code 0 updates the banner; any other code leaves the current images and adapter in
        // place.
        if (bannerInfo.getCode() == 0) {
            final List<Object> picList = new ArrayList<>();
            for (int i = 0; i < bannerInfo.getInfo().size(); i++) {
                CommodityPicInfo picInfo = new CommodityPicInfo();
                // The numeric id becomes text by concatenation with an empty string, for example
                // 12 becomes "12".
                picInfo.setCommodityPicId("" + bannerInfo.getInfo().get(i).getId());
                picInfo.setSrc(bannerInfo.getInfo().get(i).getPic());
                picList.add(picInfo);
            }
            // Autoplay needs at least two images; for example, one image gives false and the
            // banner stays still.
            xBanner.setAutoPlayAble(bannerInfo.getInfo().size() > 1);
            xBanner.setData(picList, null);
            // Replaces the initBanner adapter, and this one loads src as given with no host
            // prefix, so from here on each pic value is used as a complete URL.
            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The image is read from picList by position rather than from model, so
                    // picList and the positions the banner passes must stay in step.
                    Glide.with(getContext()).load(((CommodityPicInfo) picList.get(position)).getSrc()).into((ImageView) view);
                }
            });
        }
    }

    public void showError(NetError error) {
    }

    @Override
    public void onsuccess(Object model) {

        // Results are told apart by runtime type; any other model type is ignored.
        if (model instanceof ShopBean) {
            changeFace((ShopBean) model);
        } else if (model instanceof MineInfo) {
            MineInfo info = (MineInfo) model;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The state is saved as text under "tutecanstate", so a reader of that key gets a
            // string rather than a number.
            editor.putString("tutecanstate", String.valueOf(info.getInfo().getTutecan_state()));
            editor.commit();
        }
    }

    /**
     * mList index i matches shopBean.getData() index i, and the click handler relies on that to
     * find the id.
     */
    private void changeFace(final ShopBean shopBean) {
        final List<String> mList = new ArrayList<>();
        for (int i = 0; i < shopBean.getData().size(); i++) {
            // The labels shown come from getFen, one per category.
            mList.add(shopBean.getData().get(i).getFen() );
        }
        final OptionBottomDialog optionBottomDialog = new OptionBottomDialog(getContext(), mList);

        optionBottomDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Posts the chosen category id as a String on the default EventBus, for example id
                // 7 posts "7", so any subscriber for String events receives it.
                EventBus.getDefault().post(""+shopBean.getData().get(position).getId());
                // The requirements label then shows the chosen category's text.
                tvRequirements.setText(mList.get(position).toString());
                optionBottomDialog.dismiss();
            }
        });


    }
}
