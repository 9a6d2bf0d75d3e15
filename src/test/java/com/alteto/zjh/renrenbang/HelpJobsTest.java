/*
 * Tests the help-request jobs end to end on Robolectric against the local test server. They cover
 * posting a request with its SMS code, taking one and creating its pay order, following taken
 * orders by status, a requester's own list (finish, call, accept a withdrawal, cancel), and the
 * periodic position report. Most tests seed a stored login and start from the launcher. A few
 * start one screen by intent or build it with an ActivityController. Helpers read back recorded
 * parameters and tap buttons inside list rows. They also count leftover location listeners and
 * timer threads, to check that screens release them.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.AcceptOrderActivity;
import com.alteto.zjh.renrenbang.activity.HelpOrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.HelpsupplyActivity;
import com.alteto.zjh.renrenbang.activity.OrderdetailsActivity;
import com.alteto.zjh.renrenbang.activity.RealtimeLocationActivity;
import com.alteto.zjh.renrenbang.activity.ReleaseInformation;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;
import com.google.gson.Gson;
import com.orange.amaplike.RoutePlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The 帮多多 jobs beyond the list: post, take, follow the orders taken, manage my requests, report my position. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** A stored login that skips the agreement, every district listed. */
    private void startAs(String userid, String mobile) throws Exception {
        Device.storeLogin(userid, mobile);
        device.startLauncher();
        device.waitMs(3000);
        assertTrue(device.current() instanceof MainActivity);
    }

    private List<Map<String, String>> asked(String route) {
        return device.server.requests(route);
    }

    /**
     * Returns the most recent request to the route. If the app never called the route, the list is
     * empty and get throws, which fails the test.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = asked(route);
        return all.get(all.size() - 1);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Resolves the button's resource id by name at run time and searches only that row's view, so
     * same-id buttons in other rows are not hit. findViewByPosition returns null for a row that is
     * not laid out, which makes this throw.
     */
    private View inRow(String listId, int row, String buttonId) {
        RecyclerView list = (RecyclerView) device.find(listId);
        int id = Device.app().getResources().getIdentifier(buttonId, "id", Device.app().getPackageName());
        return list.getLayoutManager().findViewByPosition(row).findViewById(id);
    }

    /** Taps a button of the row-th row of the list with this id, as the user would. */
    private void clickInRow(String listId, int row, String buttonId) throws Exception {
        // performClick avoids a lookup by id across the whole screen, which could match any row.
        // settle follows, so later steps see what the click started.
        inRow(listId, row, buttonId).performClick();
        device.settle();
    }

    /** The location updates the app still asks the phone for. */
    private int locationListeners() {
        // Counts listeners still registered with the shadow LocationManager; 0 means every screen
        // that asked for updates removed them.
        return shadowOf((LocationManager) Device.app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size();
    }

    private long timerThreads() {
        // java.util.Timer names its threads Timer-N by default, so this counts the live Timer
        // threads in the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private void openMy(String rowId) throws Exception {
        device.click("iv_personcenter");
        device.waitMs(500);
        device.click(rowId);
        device.waitMs(1000);
    }

    @Test
    public void postAHelpRequestWithEveryFieldAndTheSmsCode() throws Exception {
        startAs("1", "13800000001");
        device.click("text:维修");
        device.click("rl_releaseinformation");
        // The category tapped on the home screen becomes the post's type label.
        assertEquals("维修", text("fabuxinxi"));
        device.type("et_content", "楼道灯坏了，需要换灯泡");
        device.type("et_pay", "15");
        device.type("et_mobile", "13800000001");
        device.click("tv_postinformation");
        device.waitMs(800);
        // The address is left empty at first, so the post is refused with this toast.
        assertEquals("请输入地址", toast());

        device.type("et_address", "山东省济宁市任城区古槐路20号");
        device.click("bt_verification");
        device.waitMs(800);
        assertEquals("验证码获取成功", toast());
        // A wrong code is tried first and must be turned down.
        device.type("et_phonecode", "0");
        device.click("tv_postinformation");
        device.waitMs(800);
        assertEquals("验证码错误", toast());

        // smsCode returns the code the test server issued for this mobile and the release purpose,
        // so the typed code matches.
        device.type("et_phonecode", device.server.smsCode("13800000001", "release"));
        device.click("tv_postinformation");
        device.waitMs(1000);
        assertEquals("你已成功发布该信息", toast());
        assertTrue(device.current() instanceof MainActivity);
        Map<String, String> posted = last("Peoplehelp/needadd");
        // types 3 comes from the category tapped at the start, and lat is the device's fixed test
        // latitude.
        assertEquals("3", posted.get("types"));
        assertEquals("" + Device.LAT, posted.get("lat"));
        // Pulling down on the home list refreshes it, and the new post must be among the texts.
        device.swipe("refreshLayout", true);
        device.waitMs(800);
        assertTrue(device.texts().contains("楼道灯坏了，需要换灯泡"));
    }

    @Test
    public void aPostOpenedForATypeSendsItAndLocatingTwiceLeavesNoLocatingBehind() throws Exception {
        startAs("1", "13800000001");
        // Opens the post screen straight with type 3 and an empty type list, skipping the category
        // tap.
        ReleaseInformation.launch(device.current(), "3", new ArrayList<TypesInfo.InfoBean>());
        device.settle();
        // Two location taps in a row; the final assertion needs the updates asked for by both taps
        // to have been removed.
        device.click("iv_location");
        device.click("iv_location");
        device.waitMs(3000);
        device.type("et_content", "楼道灯坏了");
        device.type("et_address", "古槐路20号");
        device.type("et_pay", "15");
        device.type("et_mobile", "13800000001");
        device.click("bt_verification");
        device.waitMs(800);
        device.type("et_phonecode", device.server.smsCode("13800000001", "release"));
        device.click("tv_postinformation");
        device.waitMs(1000);
        assertEquals("你已成功发布该信息", toast());
        assertEquals("3", last("Peoplehelp/needadd").get("types"));
        assertEquals(0, locationListeners());
    }

    @Test
    public void aPostThatCannotReachTheServerSaysSoAndCanBeSentAgain() throws Exception {
        startAs("1", "13800000001");
        device.click("text:维修");
        device.click("rl_releaseinformation");
        // The server is stopped after the form opens, so the post request fails on the network.
        device.server.stop();
        device.click("tv_postinformation");
        device.waitMs(1000);
        assertTrue(toast(), toast().startsWith("网络错误"));
        // The button must still be enabled afterwards so the user can send again.
        assertTrue(device.find("tv_postinformation").isEnabled());
    }

    @Test
    public void takeAHelpRequestAndPayWithWeChat() throws Exception {
        startAs("2", "13800000002");
        device.click("text:接单");
        assertTrue(device.current() instanceof OrderdetailsActivity);
        device.click("ll_acceptorder");
        device.click("sure_btn");
        device.waitMs(1500);
        // The take request carries the tapped request's id. A pay order follows it, with type 5
        // and an order number starting PH.
        assertEquals("3", last("soil/addpeopleorder").get("ph_id"));
        Map<String, String> pay = last("Wechatpay/getOrder");
        assertEquals("5", pay.get("type"));
        assertTrue(pay.get("num").startsWith("PH"));
        // WeChat is not installed here: nothing is paid and the screen stays.
        assertTrue(device.current() instanceof OrderdetailsActivity);

        device.back();
        // The number from the pay request must show up among my taken orders.
        openMy("rl_myhelporder");
        assertTrue(device.texts().contains("订单编号：" + pay.get("num")));
    }

    @Test
    public void mapVariantPlansTheRideThenTakesTheOrder() throws Exception {
        startAs("1", "13800000001");
        // The request is parsed from JSON and passed under homepagelist, the extra key this screen
        // is started with.
        HomepageResults.InfoBean need = new Gson().fromJson("{\"id\":2,\"uid\":3,\"pay\":\"10\",\"long\":117.021,"
                + "\"lat\":36.6683,\"address\":\"山东省济南市历下区泉城路8号\",\"nick_name\":\"王五\"}", HomepageResults.InfoBean.class);
        device.start(new Intent(Device.app(), AcceptOrderActivity.class).putExtra("homepagelist", need));
        device.waitMs(3000);
        device.click("bt_daohang");
        // Only the first decimal of the distance is left open, hence the regex: about 119 km from
        // the device's position to the request's coordinates.
        assertTrue(text("tv_takeuptime"), text("tv_takeuptime").matches("距离目的地约119\\.\\d公里，骑行预计.+后到达"));

        device.click("bt_acceptorder");
        device.click("sure_btn");
        device.waitMs(1500);
        assertEquals("2", last("soil/addpeopleorder").get("ph_id"));
        // The pay order's total echoes the request's pay field, 10.
        assertEquals("10", last("Wechatpay/getOrder").get("total"));
        device.back();
        // Leaving the map screen must remove every location listener it added.
        assertEquals(0, locationListeners());
    }

    @Test
    public void ordersITookByStatusWithdrawOneAndRouteToAnother() throws Exception {
        startAs("2", "13800000002");
        openMy("rl_myhelporder");
        assertTrue(device.current() instanceof HelpOrdermanagementActivity);
        // Both taken orders show on the all tab before any filter is picked.
        assertEquals(2, ((RecyclerView) device.find("xr_recyclerview")).getAdapter().getItemCount());
        device.click("text:已完成");
        device.waitMs(800);
        // The completed tab sends status 1.
        assertEquals("1", last("Peoplehelp/phorder").get("status"));
        assertTrue(device.texts().contains("订单编号：PH20240428080500001"));

        device.click("text:接单中");
        device.waitMs(800);
        device.click("tv_op");
        device.click("sure_btn");
        device.waitMs(800);
        assertEquals("退单成功", toast());
        // After the withdrawal no row shows the withdraw button's text any more.
        assertFalse(device.texts().contains("退单"));

        device.click("text:所有");
        device.waitMs(800);
        device.click("text:订单编号：PH20240504091000002");
        assertTrue(device.current() instanceof RoutePlanActivity);
        // Tapping an order opens route planning with the destination address and the requester's
        // phone filled in.
        assertEquals("山东省济宁市任城区共青团路9号", text("route_plan_to_edit"));
        assertEquals("13800000001", text("tv_phonenumber"));
        device.waitMs(300);
        assertEquals("41.7公里", text("path_general_distance"));
        device.click("text:驾车");
        device.waitMs(300);
        // Switching to driving keeps the distance shown.
        assertEquals("41.7公里", text("path_general_distance"));
        assertTrue(text("path_general_time").endsWith("分钟"));
    }

    @Test
    public void myRequestsShowTheHelperAndAreConfirmedDone() throws Exception {
        startAs("1", "13800000001");
        openMy("rl_myhelp");
        assertTrue(device.current() instanceof HelpsupplyActivity);
        // Row 1 has no helper yet, so finishing it is refused with a toast.
        clickInRow("xr_recyclerview", 1, "bt_op_finish");
        device.click("sure_btn");
        device.waitMs(800);
        assertEquals("该需求还没有人接单", toast());

        device.click("text:发布标题:家政");
        assertTrue(device.current() instanceof RealtimeLocationActivity);
        device.waitMs(800);
        // The helper's stored position shows first, with five decimals.
        assertTrue(text("tv_helper_position"), text("tv_helper_position").startsWith("位置：35.41010, 116.59210"));
        helperReports(35.5, 116.7);
        // Thirty seconds of main-looper time lets the screen's timed refresh run and pick up the
        // new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        device.waitMs(800);
        assertTrue(text("tv_helper_position"), text("tv_helper_position").startsWith("位置：35.50000, 116.70000"));

        device.back();
        // Row 0 has a helper, so the same button completes that order.
        clickInRow("xr_recyclerview", 0, "bt_op_finish");
        device.click("sure_btn");
        device.waitMs(800);
        assertEquals("订单已完成", toast());
        assertTrue(device.texts().contains("订单完成"));
    }

    @Test
    public void myRequestsCallTheHelperAcceptAWithdrawalAndCancel() throws Exception {
        startAs("1", "13800000001");
        openMy("rl_myhelp");
        // No settle is needed here: the dial intent is read at once from the shadow's started
        // activities.
        inRow("xr_recyclerview", 0, "bt_phonecall").performClick();
        Intent dial = shadowOf(device.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        clickInRow("xr_recyclerview", 0, "bt_op_cancel_order");
        device.click("sure_btn");
        device.waitMs(800);
        // Accepting the helper's withdrawal sends the helper's uid.
        assertEquals("2", last("soil/canceltakeorder").get("uid"));
        assertTrue(device.texts().contains("已退单"));

        clickInRow("xr_recyclerview", 1, "bt_op_cancel");
        device.click("sure_btn");
        device.waitMs(800);
        // Cancelling the request nobody took sends its need id.
        assertEquals("3", last("soil/cancelpeopleorder").get("need_id"));
        assertTrue(device.texts().contains("订单取消"));
    }

    /** The helper's phone reports its position, as the app's location service does. */
    private void helperReports(double lat, double lon) throws Exception {
        // A form-encoded POST to the test server's updatePosition route as user 2, the same route
        // the app reports to.
        URL url = new URL("http://127.0.0.1:" + device.server.port() + "/index.php/index/user/updatePosition");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("id=2&long=" + lon + "&lat=" + lat).getBytes(StandardCharsets.UTF_8));
        // Opening the input stream sends the request and waits for the reply; closing it releases
        // the connection.
        c.getInputStream().close();
    }

    @Test
    public void theSignedInUserReportsWhereThePhoneIs() throws Exception {
        // Set before the start, so the app's first fix is this position.
        device.moveTo(35.4153, 116.5872);
        startAs("1", "13800000001");
        assertTrue(device.waitUntil(() -> !asked("user/updatePosition").isEmpty(), 5000));
        Map<String, String> reported = last("user/updatePosition");
        assertEquals("1", reported.get("id"));
        // The fix, not the position stored at sign-in (AMap shifts it slightly inside China).
        assertEquals(35.4153, Double.parseDouble(reported.get("lat")), 0.01);
        assertEquals(116.5872, Double.parseDouble(reported.get("long")), 0.01);

        // Opened again, the app starts the reporter again: it keeps one timer.
        long timers = timerThreads();
        device.start(new Intent(Device.app(), MainActivity.class));
        device.waitMs(500);
        assertEquals(timers, timerThreads());
    }

    @Test
    public void ordersITookStayWhenTheScreenIsMadeAgain() throws Exception {
        Device.storeLogin("2", "13800000002");
        // Built without the launcher so that recreate() can replay the activity's lifecycle; type
        // 1 goes in as the screen's extra.
        org.robolectric.android.controller.ActivityController<HelpOrdermanagementActivity> screen = org.robolectric.Robolectric
                .buildActivity(HelpOrdermanagementActivity.class, new Intent(Device.app(), HelpOrdermanagementActivity.class).putExtra("type", "1"))
                .setup();
        device.waitMs(800);
        // recreate destroys and rebuilds the activity. The new instance must still show the two
        // orders.
        screen.recreate();
        device.waitMs(800);
        RecyclerView list = screen.get().findViewById(R.id.xr_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
