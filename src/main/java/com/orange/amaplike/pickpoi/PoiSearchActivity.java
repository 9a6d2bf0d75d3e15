/*
 * Lets the user choose a point four ways: the stored own location, a marker placed on a map, an
 * earlier pick, or a keyword search through the AMap POI search. The point comes back as the
 * activity result. Each of the four ends in pick, which also moves the point to the front of a
 * newline-separated history kept in SharedPreferences, then finishes. The map and the result list
 * share one screen area: showMap and showList switch which is visible, and the marker is created
 * once and reused. The "User" preferences supply the location fix and the search city.
 */
package com.orange.amaplike.pickpoi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alteto.zjh.renrenbang.R;
import com.orange.amaplike.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a point and hands it back to the caller (RESULT_OK with its name, lat and lon): my
 * location (the stored fix), a point marked on the map, a collected point (every point picked here
 * is remembered) or a place found by keyword.
 */
public class PoiSearchActivity extends AppCompatActivity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LON = "lon";
    /**
     * Compared with rCode from the search callback; any other value is treated as a failed search.
     */
    private static final int SEARCH_SUCCESS = 1000;
    /**
     * Preferences file and key for the pick history; COLLECT_MAX caps how many entries pick keeps.
     */
    private static final String COLLECT_PREFS = "PoiCollect";
    private static final String COLLECT_KEY = "points";
    private static final int COLLECT_MAX = 20;

    @BindView(R.id.poiListRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.poi_search_poi_edit)
    EditText mEditText;

    /**
     * The map view and its OK button are looked up by id in onCreate rather than bound.
     */
    private MapView mMapView;
    private View mMapOkBtn;
    /**
     * Null until showMap first runs; after that the same marker is moved instead of being
     * recreated.
     */
    private Marker mMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMapView = (MapView) findViewById(R.id.poi_search_map);
        mMapView.onCreate(savedInstanceState);
        mMapOkBtn = findViewById(R.id.poi_search_map_ok);
        mMapOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the marker that showMap places. Locale.US keeps a dot as the decimal
                // separator, so 39.9, 116.4 becomes "地图选点 39.90000,116.40000".
                LatLng p = mMarker.getPosition();
                pick(String.format(Locale.US, "地图选点 %.5f,%.5f", p.latitude, p.longitude), p.latitude, p.longitude);
            }
        });
    }

    @OnClick(R.id.poi_search_poi_btn)
    public void searchOnclick() {
        // The keyword is trimmed, so a blank entry gets the toast below and no search is made.
        String keyword = mEditText.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入要搜索的地点", Toast.LENGTH_SHORT).show();
            return;
        }
        // City comes from the "User" preferences, falling back to an empty string when none is
        // stored.
        String city = getSharedPreferences("User", MODE_PRIVATE).getString("city", "");
        PoiSearch search = new PoiSearch(this, new PoiSearch.Query(keyword, "", city));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // The result arrives later, on the search's callback, so showPois checks first
                // whether the activity is still live.
                showPois(result, rCode);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    private void showPois(PoiResult result, int code) {
        // A result that arrives after finishing is dropped, leaving the views alone.
        if (isFinishing()) {
            return;
        }
        // A failure code, a null result or a missing list all become an empty list, so earlier
        // rows are still cleared. The rows below are built from this same list, so a row index
        // always picks the matching POI.
        final List<PoiItem> pois = code == SEARCH_SUCCESS && result != null && result.getPois() != null
                ? result.getPois() : new ArrayList<PoiItem>();
        List<String> rows = new ArrayList<>();
        for (PoiItem poi : pois) {
            rows.add(poi.getTitle() + "  " + poi.getSnippet());
        }
        showList(rows, new TextRowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                PoiItem poi = pois.get(position);
                pick(poi.getTitle(), poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
            }
        });
        // A failure shows its code; success with no hits says nothing was found; success with hits
        // shows no toast.
        if (code != SEARCH_SUCCESS) {
            Toast.makeText(this, "搜索失败（" + code + "）", Toast.LENGTH_SHORT).show();
        } else if (pois.isEmpty()) {
            Toast.makeText(this, "没有找到相关地点", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.poi_search_return_btn, R.id.choose_poi_map_layout, R.id.choose_poi_collect_layout,
            R.id.choose_poi_myloc_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.poi_search_return_btn:
                finish();
                break;
            case R.id.choose_poi_myloc_layout:
                LatLng me = myLocation();
                if (me == null) {
                    Toast.makeText(this, "暂无定位信息", Toast.LENGTH_SHORT).show();
                } else {
                    pick("我的位置", me.latitude, me.longitude);
                }
                break;
            case R.id.choose_poi_map_layout:
                showMap();
                break;
            case R.id.choose_poi_collect_layout:
                showCollected();
                break;
        }
    }

    /** The stored fix, or null when there is none. */
    private LatLng myLocation() {
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        try {
            // Both values must parse. A missing entry comes back as the empty-string default,
            // which throws NumberFormatException and so yields null.
            return new LatLng(Double.parseDouble(sp.getString("lat", "")), Double.parseDouble(sp.getString("lon", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The map with a marker, first on my location; a tap on the map moves the marker there. */
    private void showMap() {
        mRecyclerView.setVisibility(View.GONE);
        mMapView.setVisibility(View.VISIBLE);
        mMapOkBtn.setVisibility(View.VISIBLE);
        // Once the marker exists, returning to the map keeps its last position and the map-click
        // listener already set.
        if (mMarker != null) {
            return;
        }
        AMap map = mMapView.getMap();
        LatLng at = myLocation();
        if (at == null) {
            // With no stored fix, the marker starts wherever the camera already points.
            at = map.getCameraPosition().target;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 15));
        mMarker = map.addMarker(new MarkerOptions().position(at).title("选中的点"));
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Each map tap moves the one marker; the OK button sends its position to pick.
                mMarker.setPosition(latLng);
            }
        });
    }

    private void showList(List<String> rows, TextRowAdapter.OnRowClickListener listener) {
        // The reverse of showMap: the list is shown, the map and its OK button are hidden.
        mMapView.setVisibility(View.GONE);
        mMapOkBtn.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(new TextRowAdapter(rows, listener));
    }

    /** Collected points, newest first, each as {lat, lon, name}. */
    private List<String[]> collected() {
        List<String[]> points = new ArrayList<>();
        // Each stored line is "lat,lon,name", and blank lines are skipped, so an empty preference
        // gives an empty list. The limit of 3 keeps commas inside the name: "39.9,116.4,A,B"
        // splits into {"39.9", "116.4", "A,B"}.
        for (String line : getSharedPreferences(COLLECT_PREFS, MODE_PRIVATE).getString(COLLECT_KEY, "").split("\n")) {
            if (!line.isEmpty()) {
                points.add(line.split(",", 3));
            }
        }
        return points;
    }

    private void showCollected() {
        final List<String[]> points = collected();
        List<String> rows = new ArrayList<>();
        for (String[] p : points) {
            // Rows show only the name; the matching index in points gives the coordinates on tap.
            rows.add(p[2]);
        }
        showList(rows, new TextRowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                String[] p = points.get(position);
                // The stored strings are parsed back to doubles for the result.
                pick(p[2], Double.parseDouble(p[0]), Double.parseDouble(p[1]));
            }
        });
        if (points.isEmpty()) {
            Toast.makeText(this, "还没有收藏的点", Toast.LENGTH_SHORT).show();
        }
    }

    /** Remembers the point (first in the collection, once) and hands it back. */
    private void pick(String name, double lat, double lon) {
        // Newlines in the name become spaces, so each point stays on one stored line.
        String line = lat + "," + lon + "," + name.replace('\n', ' ');
        StringBuilder all = new StringBuilder(line);
        // count starts at 1 for the new point. Each old entry that differs from it is kept while
        // count++ < 20, so up to 19 old entries survive, for 20 in all. An old copy equal to the
        // new line is skipped without counting, so it appears once, at the front.
        int count = 1;
        for (String[] p : collected()) {
            // Rejoining the three split parts with commas gives back the stored line, so a repeat
            // pick matches exactly.
            String old = p[0] + "," + p[1] + "," + p[2];
            if (!old.equals(line) && count++ < COLLECT_MAX) {
                all.append('\n').append(old);
            }
        }
        // apply writes the history in the background; the new list is already in memory for the
        // next read.
        getSharedPreferences(COLLECT_PREFS, MODE_PRIVATE).edit().putString(COLLECT_KEY, all.toString()).apply();
        // The coordinates go in as double extras, along with the name.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, name).putExtra(EXTRA_LAT, lat).putExtra(EXTRA_LON, lon));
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
