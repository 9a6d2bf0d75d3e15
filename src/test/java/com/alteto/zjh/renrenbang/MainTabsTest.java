/*
 * Checks the main screen's tabs on Robolectric, starting from the launcher with a login written
 * into the User preferences. Covered are the home help list with its category, paging and district
 * picks, the hometown web page, and the shop lists with category filter and paging. The account
 * tab is checked for certified, uncertified and offline users, along with log-out and the double
 * back that leaves the app. Each test gets a fresh Device, stopped afterwards. Assertions combine
 * shown texts and row counts with the parameters the test server recorded per route, usually the
 * last request or the n-th one awaited by nextList.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.DisclaimerActivity;
import com.alteto.zjh.renrenbang.activity.LoginActivity;
import com.alteto.zjh.renrenbang.activity.MyStoreActivity;
import com.alteto.zjh.renrenbang.activity.RegisteredstoreActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The main screen's four tabs for a stored login, from the launcher, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    private static SharedPreferences user() {
        return Device.app().getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    /** A stored login that skips the agreement, located in Qufu's district list entry 任城区. */
    private void startAs(String userid, String mobile, String chengqu, String city) throws Exception {
        // commit writes synchronously, so the launcher reads these values at start, and disclaimer
        // REMINDER_NO skips the agreement. An empty chengqu or city tests starting with no
        // district kept.
        user().edit().putBoolean("isLogin", true).putInt("disclaimer", DisclaimerActivity.REMINDER_NO)
                .putString("userid", userid).putString("mobile", mobile)
                .putString("lat", "" + Device.LAT).putString("lon", "" + Device.LON)
                .putString("chengqu", chengqu).putString("city", city).commit();
        device.startLauncher();
        device.waitMs(3000);
        assertTrue(device.current() instanceof MainActivity);
    }

    private int rows(String listId) {
        // A list with no adapter throws here, unlike a null-safe count; these lists are expected
        // to be loaded when read.
        return ((RecyclerView) device.find(listId)).getAdapter().getItemCount();
    }

    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    @Test
    public void homeListsTheHelpRequestsOfTheStoredPlace() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        Map<String, String> asked = last("Peoplehelp/needlist");
        // The stored district and latitude are sent with the list request.
        assertEquals("任城区", asked.get("area"));
        assertEquals("" + Device.LAT, asked.get("lat"));
        List<String> texts = device.texts();
        assertTrue(texts.contains("厨房水龙头漏水，需要上门维修"));
        assertFalse(texts.contains("代买两斤煎饼送到家"));
        // The texts are passed as the message, so a wrong row count prints what the screen showed.
        assertEquals(texts.toString(), 2, rows("recyclerView"));
        ViewPager banner = (ViewPager) ((com.stx.xhb.xbanner.XBanner) device.find("xbanner")).getChildAt(0);
        // The banner's first child is cast to its ViewPager, whose adapter holds the two banner
        // pages.
        assertEquals(2, banner.getAdapter().getCount());
    }

    @Test
    public void homeFiltersByCategoryAndPagesOn() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("text:维修");
        device.waitMs(800);
        assertEquals("3", last("Peoplehelp/needlist").get("types"));
        assertEquals(1, rows("recyclerView"));

        // Pulling up loads more; the request for page 2 returns nothing, and a toast says there is
        // no more data.
        device.swipe("refreshLayout", false);
        device.swipe("refreshLayout", false);
        device.waitMs(800);
        assertEquals("2", last("Peoplehelp/needlist").get("page"));
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());

        device.waitMs(2000);
        device.swipe("refreshLayout", true);
        device.waitMs(800);
        // Pulling down goes back to page 1 and the list shows its two rows again.
        assertEquals("1", last("Peoplehelp/needlist").get("page"));
        assertEquals(2, rows("recyclerView"));
    }

    @Test
    public void pickedDistrictIsKeptForTheNextStart() throws Exception {
        startAs("1", "13800000001", "", "");
        device.click("home_page_text1");
        // android:button1 is the dialog's positive button; it accepts the district the dialog
        // offers.
        device.click("android:button1");
        device.waitMs(800);
        assertEquals("任城区", ((TextView) device.find("home_page_text1")).getText().toString());
        assertEquals("任城区", last("Peoplehelp/needlist").get("area"));
        assertEquals("任城区", user().getString("chengqu", null));
        // The pick is saved to preferences, both the district and the full city path, for the next
        // start.
        assertEquals("山东省济宁市任城区", user().getString("city", null));
    }

    @Test
    public void personIconOpensMyAccount() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("iv_personcenter");
        device.waitMs(800);
        // The person icon moves the pager to page 3, the fourth tab, and checks that tab's radio
        // button.
        assertEquals(3, ((ViewPager) device.find("vp_myviewpager")).getCurrentItem());
        assertTrue(((RadioButton) device.find("radio_main_tab_4")).isChecked());
        assertTrue(device.texts().contains("用户号:张三"));
    }

    @Test
    public void hometownTabLoadsItsPage() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_3");
        device.waitMs(800);
        WebView web = (WebView) device.current().findViewById(R.id.web_view);
        // Only the URL loaded into the WebView is checked; its content is not rendered.
        assertEquals("http://www.company.example/introduce.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shopCategoryFiltersBothShopListsAndStaysWhilePaging() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        assertEquals(2, rows("xrv_shopmsg"));

        device.click("iv_requirements");
        device.waitMs(800);
        device.click("text:茶叶");
        device.waitMs(800);
        assertEquals(1, rows("xrv_shopmsg"));
        assertTrue(device.texts().contains("泉城茶叶店"));
        // The category request carries fen_id 2 for the tea category picked.
        assertEquals("2", last("check/fjCheck").get("fen_id"));

        device.swipe("shopmsg_refreshLayout", false);
        device.swipe("shopmsg_refreshLayout", false);
        device.waitMs(800);
        // Paging on keeps fen_id 2, now with num 2.
        Map<String, String> paged = last("check/getCheck");
        assertEquals("2", paged.get("num"));
        assertEquals("2", paged.get("fen_id"));
    }

    @Test
    public void supplyPostsAndShopsInMyCity() throws Exception {
        startAs("1", "13800000001", "任城区", "山东省济宁市任城区");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("rl_supply");
        device.waitMs(800);
        assertTrue(device.texts().contains("求购优质红枣200斤"));
        device.click("rl_shopnearby");
        device.waitMs(800);
        // The nearby list is requested with the stored city path, and the shop outside it is not
        // shown.
        assertEquals("山东省济宁市任城区", last("check/fjCheck").get("ssq"));
        List<String> texts = device.texts();
        assertTrue(texts.contains("李四干果铺"));
        assertFalse(texts.contains("泉城茶叶店"));
    }

    @Test
    public void tabSwitchMessageIsNotTakenForACategory() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("radio_main_tab_1");
        device.waitMs(500);
        device.click("iv_personcenter");
        device.waitMs(800);
        // Every shop-list request sent while switching tabs must have fen_id 0, so a tab switch
        // never sets a category.
        for (Map<String, String> asked : device.server.requests("check/getCheck")) {
            assertEquals("0", asked.get("fen_id"));
        }
        assertEquals(3, ((ViewPager) device.find("vp_myviewpager")).getCurrentItem());
    }

    @Test
    public void myAccountShowsTheServerFiguresAndACertifiedShop() throws Exception {
        startAs("2", "13800000002", "任城区", "");
        device.click("radio_main_tab_4");
        device.waitMs(1000);
        List<String> texts = device.texts();
        assertTrue(texts.contains("用户号:李四"));
        // The balance text is matched exactly as shown, leading bar and space included.
        assertTrue(texts.toString(), texts.contains("| 余额为:500.00"));
        assertTrue(texts.contains("20.00"));
        device.click("rl_myshop");
        assertTrue(device.current() instanceof MyStoreActivity);
    }

    @Test
    public void uncertifiedUserIsOfferedStoreRegistration() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_4");
        device.waitMs(1000);
        device.click("rl_myshop");
        assertTrue(device.texts().contains("您暂未注册店铺，是否马上注册"));
        // The positive button of the prompt opens store registration.
        device.click("android:button1");
        assertTrue(device.current() instanceof RegisteredstoreActivity);
    }

    @Test
    public void myAccountWithoutTheServerSaysSo() throws Exception {
        // Stopped before the start, so the account request fails and the error toast shows.
        device.server.stop();
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_4");
        device.waitMs(1000);
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        device.click("rl_mylocalspecialty");
        // The local-specialty row still opens its form without the server.
        assertEquals("土特产入驻", ((TextView) device.find("tutechan_my_tijiao")).getText().toString());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        MainActivity main = (MainActivity) device.current();
        device.click("radio_main_tab_4");
        device.waitMs(1000);
        device.click("iv_more");
        device.click("rl_exit");
        assertTrue(device.current() instanceof LoginActivity);
        // Either state passes, since finish may not have reached onDestroy yet.
        assertTrue(main.isFinishing() || main.isDestroyed());
        // The old main screen must have unregistered from EventBus once it finished.
        assertFalse(EventBus.getDefault().isRegistered(main));
        assertFalse(user().getBoolean("isLogin", false));
        // Log-out removes the userid key itself, not just its value.
        assertFalse(user().contains("userid"));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheApp() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        MainActivity main = (MainActivity) device.current();
        device.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 3.2 s is past the three-second window, so the next back only warns again, and the one
        // after it leaves.
        device.waitMs(3200);
        device.back();
        assertFalse(device.exited);
        device.back();
        assertTrue(device.exited);
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    /** The next help-list request after the n already made. */
    private Map<String, String> nextList(int n) throws Exception {
        // Polls for up to five seconds for more than n requests and returns index n, the first one
        // made after the count was taken.
        assertTrue(device.waitUntil(() -> device.server.requests("Peoplehelp/needlist").size() > n, 5000));
        return device.server.requests("Peoplehelp/needlist").get(n);
    }

    @Test
    public void homePagingStartsAgainAtPageOneOfThePickedCategory() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("text:维修");
        device.waitMs(800);
        device.swipe("refreshLayout", true);
        RefreshLayout refresh = (RefreshLayout) device.find("refreshLayout");
        // Waits for the refresh to end so the count taken below includes its request.
        assertTrue(device.waitUntil(() -> !refresh.isRefreshing(), 10000));
        int n = device.server.requests("Peoplehelp/needlist").size();
        device.swipe("refreshLayout", false);
        device.swipe("refreshLayout", false);
        assertEquals("2", nextList(n).get("page"));

        n = device.server.requests("Peoplehelp/needlist").size();
        device.click("home_page_text1");
        device.click("android:button1");
        // Picking a district resets paging to page 1 but keeps the picked type 3.
        Map<String, String> picked = nextList(n);
        assertEquals("1", picked.get("page"));
        assertEquals("3", picked.get("types"));

        // The count is taken after the post screen opens, so the request awaited is the one made
        // on coming back.
        device.click("rl_releaseinformation");
        n = device.server.requests("Peoplehelp/needlist").size();
        device.back();
        Map<String, String> resumed = nextList(n);
        assertEquals("1", resumed.get("page"));
        assertEquals("3", resumed.get("types"));
    }

    @Test
    public void shopListsKeepTheirRowsWhenPagingOn() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.swipe("shopmsg_refreshLayout", false);
        device.swipe("shopmsg_refreshLayout", false);
        device.waitMs(800);
        // Some request asked for page 2, and the rows already shown must stay.
        assertTrue(device.server.requests("check/getCheck").stream().anyMatch(r -> "2".equals(r.get("num"))));
        assertEquals(2, rows("xrv_shopmsg"));

        device.click("rl_shopnearby");
        device.waitMs(800);
        device.swipe("shopnearby_refreshLayout", false);
        device.swipe("shopnearby_refreshLayout", false);
        device.waitMs(800);
        assertTrue(device.server.requests("check/fjCheck").stream().anyMatch(r -> "2".equals(r.get("num"))));
        assertEquals(2, rows("xrv_shopmsgs"));

        device.click("radio_main_tab_1");
        device.waitMs(500);
        device.click("radio_main_tab_2");
        device.waitMs(800);
        // After leaving the tab and coming back, the shop pager still has three pages.
        assertEquals(3, ((ViewPager) device.find("vp_shopviewpager")).getAdapter().getCount());
    }

    @Test
    public void shopListsThatGotNoReplyStillRefreshAndStopLoading() throws Exception {
        device.server.stop();
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        // With the server down, both refresh and load-more must end; the last check is that
        // loading has stopped.
        device.swipe("shopmsg_refreshLayout", true);
        device.swipe("shopmsg_refreshLayout", false);
        device.click("rl_shopnearby");
        device.waitMs(800);
        device.swipe("shopnearby_refreshLayout", false);
        assertFalse(((RefreshLayout) device.find("shopnearby_refreshLayout")).isLoading());
    }

    @Test
    public void aCategoryPickedAfterLoggingInAgainAsksOnce() throws Exception {
        startAs("1", "13800000001", "任城区", "");
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("radio_main_tab_4");
        device.waitMs(1000);
        device.click("iv_more");
        device.click("rl_exit");
        device.type("et_phone", "13800000001");
        device.type("et_psw", "123456");
        device.click("bt_login");
        device.waitMs(1500);
        device.click("statement_text_yes");
        device.waitMs(1500);
        assertTrue(device.current() instanceof MainActivity);
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("iv_requirements");
        device.waitMs(800);
        device.click("text:茶叶");
        device.waitMs(800);
        // Counts requests with fen_id 2; a single pick after logging in again must send exactly
        // one.
        int asked = 0;
        for (Map<String, String> one : device.server.requests("check/getCheck")) {
            asked += "2".equals(one.get("fen_id")) ? 1 : 0;
        }
        assertEquals(1, asked);
    }
}
