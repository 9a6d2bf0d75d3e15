/*
 * Runs the home screen: a paged category grid, a picture carousel and a list of listings, all
 * filled from HomePagePresent requests keyed by location, district and category. initData reads
 * location and district from the "User" preferences, requests categories, the first listing page
 * and banners, then starts a repeating listing request. showTypeData, showData and showBanner take
 * the typed results and fill the views. Tapping a category, picking a district, refreshing,
 * loading more and resuming all set pageNo and call getHomepagelist again, so pageNo, typesid and
 * chengqu are the shared state every request reads. The repeating request keeps going every three
 * seconds only while isTakeOrder is true.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;
import com.stx.xhb.xbanner.XBanner;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ReleaseInformation;
import com.alteto.zjh.renrenbang.adapter.IndexAdapter;
import com.alteto.zjh.renrenbang.adapter.ReleaseListAdapter;
import com.alteto.zjh.renrenbang.model.BannerInfo;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;
import com.alteto.zjh.renrenbang.present.HomePagePresent;
import com.alteto.zjh.renrenbang.utils.ScreenUtil;
import com.alteto.zjh.renrenbang.view.IndicatorView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends XFragment<HomePagePresent> {
    @BindView(R.id.pagemenu)
    PageMenuLayout<TypesInfo.InfoBean> mPageMenuLayout;
    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView entranceIndicatorView;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;  //上拉刷新
    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    ReleaseListAdapter releaseListAdapter;
    @BindView(R.id.ll_releaseinformation)
    LinearLayout llReleaseinformation;     //发布信息
    @BindView(R.id.home_page_text1)
    TextView dizhi;   //显示当前位置
    IndexAdapter indexAdapter;
    /**
     * Category id of the last tapped category entry. Being static, it is shared by every instance
     * and outlives the view, so a recreated fragment still filters by it; it is null until an
     * entry is tapped.
     */
    private static  String typesid;
    private static String name;
    /**
     * Category id seen by the previous code-0 listing response; showData compares it with typesid
     * to tell a new category from another page of the same one.
     */
    private static String typesidOld;
    private static List<TypesInfo.InfoBean> typeInfos;  //分类的信息
    private SharedPreferences sharedPreferences;
    /**
     * Read as strings from preferences with an empty-string default, then sent as they are.
     */
    private static String locationLat;        //定义一个变量，来获取纬度
    private static String locationlon;        //定义一个变量,来获取经度
    List<HomepageResults.InfoBean> list = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Gates the polling runnable: while false, each run makes one request and then cancels itself.
     * Static and volatile, so a write from any thread is seen by the next run; onDestroyView sets
     * it back to false.
     */
    public static  volatile boolean  isTakeOrder;
    private String city;
    private String chengqu;
    /**
     * Page number of the next listing request: set to 1 on refresh, category tap, district pick
     * and resume, and raised by one on load more.
     */
    int pageNo = 1;
    List<HomepageResults.InfoBean> data;
    public ArrayList<HomepageResults.InfoBean> newList = new ArrayList<HomepageResults.InfoBean>();
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }
    /**
     * Created without an explicit looper, so it is bound to the thread that builds the fragment;
     * update_thread runs there.
     */
    Handler handler = new Handler();
    /**
     * Each run requests page 1 of the current category and district, then posts itself again three
     * seconds later.
     */
    Runnable update_thread = new Runnable() {//通过Runnable()方法实现多次执行
        @Override
        public void run() {
            //1,判断是否处于接单状态
            if (!isTakeOrder){
                //2.未接单时通知handlerStop停止轮询
                Message message = new Message();
                message.what=1;
                handlerStop.sendMessage(message);
            }
            getP().getHomepagelist("" + locationlon, "" + locationLat, "1", "15", typesid,"1",chengqu);
            //使用postDelayed()方法，实现每3秒执行回调一次run方法
            handler.postDelayed(update_thread, 3000);
        }
    };
    /**
     * Shares the looper with handler; message what 1 is the only one it acts on.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取当前位置
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // initCityPicker writes the chosen district to this same file, so the label and requests
        // start from the last pick.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        locationLat = sharedPreferences.getString("lat", "");
        locationlon = sharedPreferences.getString("lon", "");
        chengqu = sharedPreferences.getString("chengqu","");
        dizhi.setText(chengqu);
        dizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCityPicker();
            }
        });
        // Three separate requests: categories, page 1 of listings with an empty category, and
        // banners.
        getP().getTypes();
        getP().getHomepagelist("" + locationlon, "" + locationLat, "" + pageNo, "15","","1",chengqu);
        //获取轮播图数据
        getP().getBanner("1", "9");
        indexAdapter = new IndexAdapter(this);
        rv_content.setAdapter(indexAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showRefreshEvent();

                // Closes the refresh header after 2000 ms, whenever the request itself returns.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Next page of the current category; a null typesid is sent as an empty category.
                pageNo = pageNo + 1;
                indexAdapter.clearList();
                indexAdapter.notifyDataSetChanged();
                isRefresh = false;
                if (typesid != null) {
                    getP().getHomepagelist("" + locationlon, "" + locationLat, "" + pageNo, "15", typesid,"1",chengqu);
                } else {
                    getP().getHomepagelist("" + locationlon, "" + locationLat, "" + pageNo, "15", "","1",chengqu);
                }

                refreshLayout.finishLoadMore(2000);
            }
        });
        initWindow();
        //初始化轮播图
        initBanner();

        // Starts polling at once; onDestroyView cancels it.
        handler.post(update_thread);
           }

    /**
     *  选择市区
     *
     */
    private void initCityPicker() {
       // The picker always opens on fixed default province, city and district, not on the saved
       // district.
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
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String cityName = citySelected[1];
                //地区
                 chengqu = citySelected[2];
                // Trimmed once, so the same value is shown, sent and saved.
                chengqu = chengqu.trim();
                dizhi.setText(chengqu);
                indexAdapter.clearList();
                indexAdapter.notifyDataSetChanged();
                // Refetches the picked category from page 1, where load more counts on from.
                pageNo = 1;
                getP().getHomepagelist("" + locationlon, "" + locationLat, "" + pageNo, "15",typesid,"1",chengqu);
                // Stored "city" is province, city and district joined with no separator, e.g.
                // 山东省济宁市任城区 for the defaults.
                city=province+cityName+chengqu;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("city",city);
                editor.putString("chengqu", chengqu);
                // commit() writes synchronously, so the next initData reads the new district.
                editor.commit();
            }
        });
    }

    private void initBanner() {
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }


        });
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner models carry a relative src; this adapter prefixes a fixed server base to
                // it.
                String imageUrl = "http://203.0.113.10" + ((CommodityPicInfo) model).getSrc();
                Glide.with(context)
                        .load(imageUrl)
                        .into((ImageView) view);
            }
        });
    }


    @Override
    public HomePagePresent newP() {
        return new HomePagePresent();
    }

    @OnClick({R.id.iv_personcenter, R.id.rl_releaseinformation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_personcenter:
                //个人信息
                EventBus.getDefault().post("haha");
                break;
            case R.id.rl_releaseinformation:
                Intent  intent = new Intent(getActivity(),ReleaseInformation.class);
                intent.putExtra("id",typesid);
                intent.putExtra("name",name);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag and removing the pending runnable together stop the poll; the flag
        // alone would stop it only after one more run.
        isTakeOrder=false;
        //销毁线程
        handler.removeCallbacks(update_thread);
    }

    /**
     * Acts only on code 0. A non-empty page replaces the adapter contents. An empty page keeps the
     * current list when the category is unchanged (typesid "3" after "3"), but clears it when the
     * category changed ("5" after "3"), so the old category's listings do not stay under the new
     * one; either way a no-more-data toast is shown. typesidOld is updated on every code-0
     * response.
     */
    public void showData(HomepageResults results) {
        if (results.getCode() == 0) {
            // A new LinearLayoutManager is set on every successful response.
            rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
            if (results.getInfo().size() > 0) {
                data = results.getInfo();
                indexAdapter.clearList();
                indexAdapter.addAll(data);
                indexAdapter.notifyDataSetChanged();
            } else {
                if ((typesid == null && typesidOld == null) || typesid.equals(typesidOld)) {
                    getvDelegate().toastShort("没有更多的数据了");
                } else {
                    data=results.getInfo();
                    indexAdapter.clearList();
                    indexAdapter.addAll(data);
                    indexAdapter.notifyDataSetChanged();
                    getvDelegate().toastShort("没有更多的数据了");
                }

            }
            typesidOld = typesid;
        }

    }

    public void showError(NetError error) {

    }

    /**
     * Fills the paged category grid from a code-0 response and keeps the list in the static
     * typeInfos. The indicator gets one dot per menu page and follows page changes.
     */
    public void showTypeData(TypesInfo typeInfo) {
        if (typeInfo.getCode() == 0) {
            typeInfos = typeInfo.getInfo();

            mPageMenuLayout.setPageDatas(typeInfos, new PageMenuViewHolderCreator() {
                @Override
                public AbstractHolder createHolder(View itemView) {
                    return new AbstractHolder<TypesInfo.InfoBean>(itemView) {

                        private ImageView entranceIconImageView;
                        private TextView entranceNameTextView;

                        @Override
                        protected void initView(View rootView) {
                            entranceIconImageView = (ImageView) rootView.findViewById(R.id.entrance_image);
                            entranceNameTextView = (TextView) rootView.findViewById(R.id.entrance_name);


                            // Each cell is a quarter of the screen width tall, truncated to int: a
                            // 1080 px wide screen gives 270 px.
                            rootView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    (int) (ScreenUtil.getScreenWidth(context) / 4f)));
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder holder, TypesInfo.InfoBean data, int position) {
                            entranceNameTextView.setText(data.getC_name());

                            ILFactory.getLoader().loadNet(entranceIconImageView, "" + data.getAvatar(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The tapped category becomes the filter for later load-more,
                                    // poll and resume requests; its page 1 is requested at once
                                    // and the release-information bar is shown.
                                    typesid = "" + data.getId();
                                    name=""+data.getC_name();
                                    getP().getHomepagelist("" + locationlon, "" + locationLat, "" + 1, "15", "" + data.getId(),"1",chengqu);
                                    pageNo=1;
                                    llReleaseinformation.setVisibility(View.VISIBLE);
                                }
                            });
                           

                        }


                    };
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_classification;
                }
            });
            entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
            mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    entranceIndicatorView.setCurrentIndicator(position);
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page 1 of the picked category, as load more and the poll go on with.
        pageNo = 1;
        getP().getHomepagelist("" + locationlon, "" + locationLat, "" + 1, "15", typesid,"1",chengqu);
    }

    /**
     * Lays content under the system bars according to API level; only the first matching branch
     * runs.
     */
    private void initWindow() {
        Window window = context.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//全面屏
            WindowManager.LayoutParams attributes = window.getAttributes();
            // API 28 and up: content may extend into the display cutout along short edges, and
            // SYSTEM_UI_FLAG_FULLSCREEN also hides the status bar.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                // fitsSystemWindows on the content root pads its children back out from under the
                // bars.
                rootView.setFitsSystemWindows(true);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 have no setStatusBarColor, so a strip as tall as the status bar is
            // added to the content frame instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentLayout = (ViewGroup) context.findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) contentLayout.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
            View statusBar = new View(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusHeight());
            statusBar.setLayoutParams(lp);
            statusBar.setBackgroundColor(Color.GREEN);
            contentLayout.addView(statusBar);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Reflectively sets the DecorView semi-transparent status bar color field to
                // transparent; any exception is swallowed.
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(context.getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the framework dimen status_bar_height; when the id is not found it returns 0, which
     * gives a zero-height strip.
     */
    private int getStatusHeight() {
        int statusHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }


    /**
     * Pull to refresh: clears the list and requests page 1 with an empty category, while typesid
     * stays set for later requests.
     */
    public void showRefreshEvent() {
        // The request asks for page 1, so load more goes on from page 2.
        pageNo = 1;
        isRefresh = true;
        indexAdapter.clearList();
        indexAdapter.notifyDataSetChanged();
        getP().getHomepagelist("" + locationlon, "" + locationLat, "" + 1, "15", "","1",chengqu);
    }

    /**
     * Copies each banner entry's id, as a string, and its pic into a CommodityPicInfo. Autoplay is
     * on only with more than one picture, so a single banner stays still.
     */
    public void showBanner(BannerInfo bannerInfo) {
        if (bannerInfo.getCode() == 0) {
            final List<CommodityPicInfo> picList = new ArrayList<>();
            for (int i = 0; i < bannerInfo.getInfo().size(); i++) {
                CommodityPicInfo commodityPicInfo = new CommodityPicInfo();
                commodityPicInfo.setCommodityPicId("" + bannerInfo.getInfo().get(i).getId());
                commodityPicInfo.setSrc(bannerInfo.getInfo().get(i).getPic());
                picList.add(commodityPicInfo);
            }
            xBanner.setAutoPlayAble(bannerInfo.getInfo().size() > 1);
            xBanner.setData(picList, null);
            // This adapter loads src as given, without the base prefix used in initBanner.
            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getContext()).load(picList.get(position).getSrc()).into((ImageView) view);
                }
            });
        }
    }


}
