/*
 * Opens the route plan activity for an order with an address but no coordinates, from a position
 * stored in the User preferences, and runs the picking and planning steps through the Device
 * helper. setUp stores the fix before the activity starts. pickEnds sets both ends through the POI
 * search screen: the destination is the map point at the stored fix, and the start is my location
 * after the fix is moved north. The tests then read the distance, time and tip texts per travel
 * mode and the row counts of the result lists.
 */
package com.orange.amaplike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.Device;
import com.orange.amaplike.pickpoi.PoiSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The route plan of an order I took, opened as the list opens it: the address known, its coordinates not. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // Stored before the activity starts, so its first screen already has a fix.
        storeFix(Device.LAT, Device.LON);
        device.start(new Intent(Device.app(), RoutePlanActivity.class)
                .putExtra(RoutePlanActivity.PARAM_START, "")
                .putExtra(RoutePlanActivity.PARAM_ADDRESS, "山东省济宁市任城区建设路66号")
                .putExtra(RoutePlanActivity.PARAM_ORDER_NUM, "3")
                .putExtra(RoutePlanActivity.PARAM_MOBILE, "13800000001"));
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** The fix the app keeps for my position. */
    private static void storeFix(double lat, double lon) {
        // commit writes synchronously, so a fix stored between clicks is in place before the next
        // click reads it.
        Device.app().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("lat", "" + lat).putString("lon", "" + lon).commit();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private int rows(String id) {
        return ((RecyclerView) device.find(id)).getAdapter().getItemCount();
    }

    /** The destination marked on the map where I stand, then, after I moved, my location as the start. */
    private void pickEnds() throws Exception {
        device.click("route_plan_to_edit_layout");
        assertTrue(device.current() instanceof PoiSearchActivity);
        device.click("choose_poi_map_layout");
        device.click("poi_search_map_ok");
        // 0.05 degrees of latitude is about 5.6 km (one degree is near 111 km), so the start and
        // the destination differ.
        storeFix(Device.LAT + 0.05, Device.LON);
        device.click("route_plan_start_edit_layout");
        // Choosing my location returns straight to the route plan.
        device.click("choose_poi_myloc_layout");
        assertTrue(device.current() instanceof RoutePlanActivity);
    }

    @Test
    public void eachModePlansFromTheStartToThePickedDestination() throws Exception {
        // Before any pick, the tip reports that the address cannot be located, and the time shows
        // --.
        assertTrue(text("path_detail_traffic_light_text").startsWith("无法确定雇主地址的坐标"));
        assertEquals("--", text("path_general_time"));
        pickEnds();
        Set<String> times = new HashSet<>();
        Set<String> distances = new HashSet<>();
        // Each mode is chosen by its label. Its tip must begin with the mode name, 距离约 and the
        // distance shown.
        for (String mode : new String[]{"驾车", "步行", "骑行"}) {
            device.click("text:" + mode);
            String tips = text("path_detail_traffic_light_text");
            assertTrue(tips, tips.startsWith(mode + "距离约" + text("path_general_distance")));
            assertNotEquals("--", text("path_general_time"));
            times.add(text("path_general_time"));
            distances.add(text("path_general_distance"));
        }
        // The sets keep distinct values: all modes give one distance, and three different times,
        // one per mode.
        assertEquals("one way, one distance", 1, distances.size());
        assertEquals("each mode its own speed: " + times, 3, times.size());
    }

    @Test
    public void keywordSearchSaysNothingWasFound() throws Exception {
        device.click("top_search_layout");
        device.type("poi_search_poi_edit", "孔庙");
        device.click("poi_search_poi_btn");
        // The keyword finds nothing here, so a toast is shown, the list stays empty and the search
        // screen stays open.
        assertEquals("没有找到相关地点", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("poiListRv"));
        assertTrue(device.current() instanceof PoiSearchActivity);
    }

    @Test
    public void busSaysThereIsNoPath() throws Exception {
        pickEnds();
        device.click("text:公交");
        // Bus planning finds no route between the picked ends and leaves its result list empty.
        assertTrue(text("path_detail_traffic_light_text").startsWith("没有找到公交路线"));
        assertEquals(0, rows("bus_result_recyclerView"));
    }

    @Test
    public void pickedPointsAreCollectedToChooseAgain() throws Exception {
        pickEnds();
        // The destination's name as shown, reused to find it in the collected list.
        String marked = text("route_plan_to_edit");
        device.click("route_plan_start_edit_layout");
        device.click("choose_poi_collect_layout");
        List<String> shown = device.texts();
        assertTrue(shown.toString(), shown.contains(marked));
        // Two rows, one for each point picked in pickEnds.
        assertEquals(2, rows("poiListRv"));
        device.click("text:" + marked);
        assertEquals(marked, text("route_plan_start_edit_layout"));
        // Start and destination are now the same point, so the distance is 0米.
        assertEquals("0米", text("path_general_distance"));
    }
}
