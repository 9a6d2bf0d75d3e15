/*
 * Shows one bus route search result passed in the launching intent: markers for its start and end,
 * a swipeable page per path with its duration and distance, and the walk and bus steps of the page
 * in view. launch packs the result as a parcelable and the chosen index as a string. onCreate
 * reads both back, builds the pager and ties page changes to showSteps, so the step list follows
 * the current page. The map view's lifecycle calls are forwarded from the activity's own
 * callbacks.
 */
package com.orange.amaplike.busresult;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.alteto.zjh.renrenbang.R;
import com.orange.amaplike.RoutePlanActivity;
import com.orange.amaplike.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One bus route result from the route plan: a page for each of its paths with the chosen one
 * current, the steps of the current path, and the start and end marked on the map.
 */
public class BusRouteResultActivity extends AppCompatActivity {
    /**
     * Intent keys written by launch and read back in onCreate; the two must stay in step.
     */
    public static final String PARAM_RESULT = "bus_result";
    public static final String PARAM_POSITION = "position";

    @BindView(R.id.route_plan_map)
    MapView mMapView;
    @BindView(R.id.bus_paths_bottom_sheet)
    NestedScrollView mNestScrollView;
    @BindView(R.id.bus_paths_viewpage)
    ViewPager mViewPager;
    @BindView(R.id.bus_segment_list)
    RecyclerView mStepsList;

    /**
     * Set in onCreate before the pager adapter and showSteps read it.
     */
    private List<BusPath> paths;

    public static void launch(Activity activity, BusRouteResult result, int position) {
        // The position travels as a string and onCreate parses it with Integer.parseInt, so both
        // sides must keep this form.
        Router.newIntent(activity).to(BusRouteResultActivity.class)
                .putParcelable(PARAM_RESULT, result)
                .putString(PARAM_POSITION, String.valueOf(position))
                .launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_result);
        ButterKnife.bind(this);
        // The map view must get its onCreate, with the saved state, before its map is used below.
        mMapView.onCreate(savedInstanceState);

        BusRouteResult result = getIntent().getParcelableExtra(PARAM_RESULT);
        paths = result.getPaths();
        AMap map = mMapView.getMap();
        map.addMarker(new MarkerOptions().position(latLng(result.getStartPos())).title("起点"));
        map.addMarker(new MarkerOptions().position(latLng(result.getTargetPos())).title("终点"));
        // The camera centres on the start point at zoom 13; the end marker may lie off screen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(result.getStartPos()), 13));

        mStepsList.setLayoutManager(new LinearLayoutManager(this));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the TextView itself, so identity is the match the
                // pager needs.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BusPath path = paths.get(position);
                TextView page = new TextView(container.getContext());
                page.setPadding(32, 24, 32, 24);
                // A page label reads, for example, "方案2  …" when position is 1, followed by the
                // formatted duration and distance.
                page.setText("方案" + (position + 1) + "  " + RoutePlanActivity.friendlyTime(path.getDuration())
                        + " · " + RoutePlanActivity.friendlyDistance(path.getDistance()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added and returned.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSteps(position);
            }
        });
        int position = Integer.parseInt(getIntent().getStringExtra(PARAM_POSITION));
        // Asking for the page that is already current fires no onPageSelected, which is the case
        // for index 0 on a new pager, so the steps are also shown directly below.
        mViewPager.setCurrentItem(position);
        // For other indexes the listener has already run, so the steps may be built twice; each
        // call just replaces the adapter.
        showSteps(position);
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** The walks and rides of the path on this page. */
    private void showSteps(int position) {
        List<String> rows = new ArrayList<>();
        // An index past the end gives an empty list: with 3 paths, position 3 shows no rows.
        if (position < paths.size()) {
            for (BusStep step : paths.get(position).getSteps()) {
                // A walk row appears only when the step has a walk longer than zero. One step with
                // a 300 m walk and two bus line options gives three rows.
                if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                    rows.add("步行" + RoutePlanActivity.friendlyDistance(step.getWalk().getDistance()));
                }
                for (RouteBusLineItem line : step.getBusLines()) {
                    rows.add("乘坐 " + line.getBusLineName());
                }
            }
        }
        // A new adapter is built on each call, and the null listener leaves the step rows without
        // taps.
        mStepsList.setAdapter(new TextRowAdapter(rows, null));
    }

    @OnClick(R.id.return_img)
    public void onViewClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
