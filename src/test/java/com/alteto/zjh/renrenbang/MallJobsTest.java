/*
 * Robolectric tests of the shop part of the app, reached from a tab of the main screen: the shop
 * home with its banner and paged goods, categories, search, goods details and reviews, choosing a
 * spec and buying, the cart with its totals and checkout, and the service line. Further tests
 * cover edge cases: prices with cents, a network stopped mid-test, a server that answers late,
 * pulls made before the first reply, and a cart that scrolls. Each test uses a fresh Device, whose
 * recording server supplies both the replies and the request log that last() reads. price()
 * rewrites the server's in-memory specs by reflection, and it has to run before enterShop so that
 * the first replies already carry the new prices. swipeAsks repeats a swipe until the server has
 * recorded enough requests, because a single swipe does not always trigger a load.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.ercikaifa.activity.CommoditydetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ConfirmOrderActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.EvaluateActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.MainsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SearchActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ShoppingCartActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SpecificationsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The specialty-shop mall, entered from 土特产 by tapping 李四干果铺 (张三's cart there: 薄皮核桃 500g ×2, 若羌灰枣 500g ×1). */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * A new Device for each test; it is stopped in tearDown.
     */
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** 张三 with a stored login: the launcher, 土特产, the shop. */
    private void enterShop() throws Exception {
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
        // openShop is separate from enterShop so that a test which logs in by hand can reuse the
        // walk into the shop.
        openShop();
    }

    private void openShop() throws Exception {
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("text:李四干果铺");
        // The shop is opened asynchronously, so the test polls until MainsActivity is current.
        assertTrue(device.waitUntil(() -> device.current() instanceof MainsActivity, 5000));
        // the shop's home and its goods, which come by their own request
        assertTrue(device.waitUntil(() -> device.texts().contains("薄皮核桃"), 5000));
    }

    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    /**
     * Throws ClassCastException when the id does not name a TextView.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private int rows(String id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) device.find(id)).getAdapter();
        // A list that has no adapter yet counts as 0 rows, so polls can run before the first reply
        // arrives.
        return a == null ? 0 : a.getItemCount();
    }

    private boolean toast(String text) throws Exception {
        return device.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Swipes the home's list (again when a swipe did not catch) until the goods were asked for that often. */
    private boolean swipeUntilAsked(boolean down, int asked) throws Exception {
        // The home's goods are loaded through goods/goods, so the request count shows whether a
        // swipe caught.
        return swipeAsks("homepage_refreshLayout", down, "goods/goods", asked);
    }

    @Test
    public void theShopsHomeShowsItsBannerAndGoodsPagesRefreshesAndGoesBack() throws Exception {
        enterShop();
        assertEquals("李四干果铺", text("homepage_checkname"));
        ViewGroup banner = (ViewGroup) device.find("homepage_xbanner");
        // The banner's first child is taken as its ViewPager; two pages means both banner images
        // arrived.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertTrue(device.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2, 5000));
        // Pulling up sends the second goods/goods request, which asks for page 2 and adds one row
        // to the first page's four, giving 5.
        assertTrue(swipeUntilAsked(false, 2));
        assertTrue(device.waitUntil(() -> rows("homepage_recyclerview") == 5, 5000));
        assertEquals("2", last("goods/goods").get("num"));
        // Pulling down sends the third request, which goes back to page 1 and replaces the rows,
        // giving 4 again.
        assertTrue(swipeUntilAsked(true, 3));
        assertTrue(device.waitUntil(() -> rows("homepage_recyclerview") == 4, 5000));
        assertEquals("1", last("goods/goods").get("num"));
        device.click("homepage_image");
        // The back image leaves the shop for the app's MainActivity.
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void goodsByCategoryAndOneAddedToTheCartFromTheList() throws Exception {
        enterShop();
        device.click("re_2");
        assertTrue(device.waitUntil(() -> device.texts().contains("礼盒"), 5000));
        device.click("text:红枣");
        assertTrue(device.waitUntil(() -> device.texts().contains("若羌灰枣"), 5000));
        assertEquals(2, rows("class_ifcations_recyclerview"));
        device.click("classifcations_item_image2");
        assertTrue(toast("加入购物车成功"));
        // Adding from the category list sends goods 3 with spec 4, the first spec of that goods.
        assertEquals("3", last("Order/addGou").get("goods_id"));
        assertEquals("4", last("Order/addGou").get("guige_id"));
    }

    @Test
    public void searchGoodsOfTheShopByNameAndAMissShowsNothing() throws Exception {
        enterShop();
        device.click("homepage_text1");
        assertTrue(device.current() instanceof SearchActivity);
        device.type("search_edit", "枣");
        device.click("search_image3");
        // "枣" matches three goods of the shop, and the request carries the shop as check_id 1.
        assertTrue(device.waitUntil(() -> rows("search_recyclerview") == 3, 5000));
        assertEquals("1", last("goods/goodsSou").get("check_id"));
        device.type("search_edit", "苹果");
        device.click("search_image3");
        // A search with no match must empty the list and not keep the earlier results.
        assertTrue(device.waitUntil(() -> rows("search_recyclerview") == 0, 5000));
    }

    @Test
    public void goodsDetailsWithTheFirstReviewThenAllReviews() throws Exception {
        enterShop();
        device.click("text:薄皮核桃");
        assertTrue(device.current() instanceof CommoditydetailsActivity);
        // Polls until the details have loaded; the sales line is the marker.
        assertTrue(device.waitUntil(() -> "销量120".equals(text("commodity_details_text4")), 5000));
        assertEquals("25.00", text("commodity_details_text"));
        assertTrue(device.waitUntil(() -> "核桃很香，皮一捏就开".equals(text("commodity_details_text9")), 5000));
        device.click("commodity_details_pingjia");
        assertTrue(device.current() instanceof EvaluateActivity);
        assertTrue(device.waitUntil(() -> device.texts().contains("包装很好，下次还买"), 5000));
        assertTrue(device.texts().contains("2024-05-06"));
        device.swipe("evaluate_recyclerview", true);
        // The pull-down on the reviews must bring the goodsPing count to three and show both
        // reviews.
        assertTrue(device.waitUntil(() -> device.server.requests("goods/goodsPing").size() == 3, 5000));
        assertTrue(device.waitUntil(() -> rows("evaluate_recyclerview") == 2, 5000));
    }

    @Test
    public void chooseASpecAndQuantityThenAddToTheCartOrBuyNow() throws Exception {
        enterShop();
        device.click("text:薄皮核桃");
        assertTrue(device.waitUntil(() -> "销量120".equals(text("commodity_details_text4")), 5000));
        device.click("commodity_details_goumai");
        assertTrue(device.current() instanceof SpecificationsActivity);
        assertTrue(device.waitUntil(() -> device.texts().contains("1000g"), 5000));
        device.click("text:1000g");
        // Choosing 1000g switches the price to that spec's 45.00.
        assertEquals("45.00", text("specifi_cations_money"));
        // The plus button raises the quantity from 1 to 2.
        device.click("specificaton_jia");
        device.click("specifi_cations_jiaru");
        assertTrue(toast("加入购物车成功"));
        assertEquals("2", last("Order/addGou").get("guige_id"));
        device.click("specifi_cations_goumai");
        assertTrue(device.waitUntil(() -> device.current() instanceof ConfirmOrderActivity, 5000));
        Map<String, String> order = last("Order/orderAdd");
        assertEquals("2", order.get("num"));
        // money is the spec price times the quantity: 45.00 × 2 = 90.0.
        assertEquals("90.0", order.get("money"));
        // Buying now sends one goods entry as JSON with its id, quantity and spec.
        assertEquals("[{\"goods_id\":\"1\",\"goods_num\":\"2\",\"guige_id\":\"2\"}]", order.get("goods"));
        assertTrue(device.waitUntil(() -> device.texts().contains("合计：90.00"), 5000));
    }

    @Test
    public void theCartSelectsChangesDeletesWithTotalsThatFollowAndChecksOut() throws Exception {
        enterShop();
        device.click("homepage_image2");
        assertTrue(device.current() instanceof ShoppingCartActivity);
        // the cart is asked for on create and again on resume: select after both replies
        assertTrue(device.waitUntil(() -> device.server.requests("Order/getGou").size() == 2, 5000));
        // A pause after the second reply, so the list has been rebuilt before anything is
        // selected.
        device.waitMs(1000);
        assertTrue(device.waitUntil(() -> rows("shopping_cart_recyclerview") == 2, 5000));
        device.click("shopping_cart_checkbox");
        // Selecting all adds up the two seeded lines: 2 × 25 + 18 = 68.0.
        assertEquals("合计：68.0", text("shopping_cart_text"));
        device.click("btnIncrease");
        // One more walnut adds 25, giving 93.0, and the checkout count goes from 3 to 4.
        assertEquals("合计：93.0", text("shopping_cart_text"));
        assertEquals("去结算(4)", text("shopping_cart_but"));
        device.click("btnDecrease");
        assertEquals("合计：68.0", text("shopping_cart_text"));
        // Each plus and minus is also sent to the server, with gou_id 1 for the walnut line.
        assertTrue(device.waitUntil(() -> device.server.requests("Order/gouDelOne").size() == 1, 5000));
        assertEquals("1", last("Order/gouAddOne").get("gou_id"));
        assertEquals("1", last("Order/gouDelOne").get("gou_id"));

        device.click("shopping_delete");
        assertTrue(device.waitUntil(() -> rows("shopping_cart_recyclerview") == 1, 5000));
        assertEquals("1", last("Order/delGou").get("gou_id"));
        device.click("item2_checked");
        // Ticking the remaining line alone gives its 18.0.
        assertEquals("合计：18.0", text("shopping_cart_text"));
        device.click("shopping_cart_but");
        assertTrue(device.waitUntil(() -> device.texts().contains("合计：18.00"), 5000));
        // Checkout sends the selected cart ids as a JSON array together with the money.
        assertEquals("[\"2\"]", last("Order/orderAdd").get("gou_id"));
        assertEquals("18.0", last("Order/orderAdd").get("money"));
        device.back();
        device.back();
        // The count is taken now because reopening the cart asks twice more, once on create and
        // once on resume.
        int asked = device.server.requests("Order/getGou").size();
        device.click("homepage_image2");
        assertTrue(device.waitUntil(() -> device.server.requests("Order/getGou").size() == asked + 2, 5000));
        device.waitMs(1000);
        // The cart is empty after checkout, because the order used up its line.
        assertEquals(0, rows("shopping_cart_recyclerview"));
    }

    @Test
    public void myNameInTheMallAndTheServiceLineOpensTheDialer() throws Exception {
        // This test logs in through the login screen and accepts the statement instead of storing
        // a login, and only then opens the shop.
        device.startLauncher();
        device.waitMs(3000);
        device.type("et_phone", "13800000001");
        device.type("et_psw", "123456");
        device.click("bt_login");
        device.waitMs(4000);
        device.click("statement_text_yes");
        device.waitMs(1500);
        openShop();
        device.click("re_3");
        device.waitMs(1000);
        // The 我的 page shows the name of the seeded user that just logged in.
        assertTrue(device.waitUntil(() -> "张三".equals(text("user_name")), 5000));
        device.click("mys_relative4");
        device.find("alertdialog_boda").performClick();
        // The service line opens a dial dialog whose button starts ACTION_DIAL with the shop's
        // number.
        Intent dial = shadowOf(device.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
    }

    /** Swipes the list (again when a swipe did not catch) until route was asked for that often. */
    private boolean swipeAsks(String id, boolean down, String route, int asked) throws Exception {
        // At most five swipes, each followed by up to 1.5 seconds of waiting; the method returns
        // false when the count never reaches asked.
        for (int i = 0; i < 5; i++) {
            device.swipe(id, down);
            if (device.waitUntil(() -> device.server.requests(route).size() >= asked, 1500)) {
                return true;
            }
        }
        return false;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass is not found.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The server's price of the spec specId, as a shop priced in cents has it. */
    private void price(int specId, String money) throws Exception {
        // Walks the server's db.mall_specs and writes goods_money on the spec whose id matches;
        // the id has to be an int for the cast.
        for (Object spec : (List<?>) field(field(device.server, "db"), "mall_specs")) {
            if ((int) field(spec, "id") == specId) {
                java.lang.reflect.Field f = spec.getClass().getDeclaredField("goods_money");
                f.setAccessible(true);
                f.set(spec, money);
            }
        }
    }

    @Test
    public void searchPagesAddUpAndANewSearchStartsAtPageOne() throws Exception {
        enterShop();
        device.click("homepage_text1");
        device.type("search_edit", "枣");
        device.click("search_image3");
        assertTrue(device.waitUntil(() -> rows("search_recyclerview") == 3, 5000));
        // Pulling up on a search asks for page 2, which has no more matches, so the list keeps its
        // 3 rows without duplicates.
        assertTrue(swipeAsks("search_refreshLayout", false, "goods/goodsSou", 2));
        assertEquals("2", last("goods/goodsSou").get("num"));
        device.waitMs(1000);
        assertEquals(3, rows("search_recyclerview"));
        device.type("search_edit", "核桃");
        device.click("search_image3");
        assertTrue(device.waitUntil(() -> device.texts().contains("山核桃仁"), 5000));
        // A new search starts again at page 1 and replaces the earlier rows.
        assertEquals("1", last("goods/goodsSou").get("num"));
        assertEquals(3, rows("search_recyclerview"));
    }

    @Test
    public void pullingTheSearchListDownOrUpBeforeAnySearch() throws Exception {
        enterShop();
        device.click("homepage_text1");
        // Pulling down before any search still sends goodsSou, asking page 1.
        assertTrue(swipeAsks("search_refreshLayout", true, "goods/goodsSou", 1));
        assertEquals("1", last("goods/goodsSou").get("num"));
        device.back();
        device.click("homepage_text1");
        // Pulling up before any search sends a request and must leave the screen open.
        assertTrue(swipeAsks("search_refreshLayout", false, "goods/goodsSou", 2));
        assertTrue(device.current() instanceof SearchActivity);
    }

    @Test
    public void addToCartBeforeTheGoodsDetailsCameDoesNothing() throws Exception {
        enterShop();
        device.server.stop(); // no network from here on: the details never come
        device.click("text:薄皮核桃");
        device.waitMs(1000);
        device.click("commodity_details_jiaru");
        assertTrue(device.current() instanceof CommoditydetailsActivity);
        // Without details there is no spec, so adding to the cart must neither send addGou nor
        // leave the page.
        assertTrue(device.server.requests("Order/addGou").isEmpty());
    }

    @Test
    public void selectAllAndCheckOutBeforeTheCartCame() throws Exception {
        enterShop();
        device.server.stop(); // no network from here on: the cart never comes
        device.click("homepage_image2");
        device.waitMs(1000);
        device.click("shopping_cart_checkbox");
        // Selecting all on a cart that never loaded shows a zero total, written here with an ASCII
        // colon.
        assertEquals("合计:0.0", text("shopping_cart_text"));
        device.click("shopping_cart_but");
        assertTrue(toast("您还没有选择商品"));
    }

    @Test
    public void buyNowWithTheQuantityClearedAsksForOne() throws Exception {
        enterShop();
        device.click("text:薄皮核桃");
        assertTrue(device.waitUntil(() -> "销量120".equals(text("commodity_details_text4")), 5000));
        device.click("commodity_details_goumai");
        assertTrue(device.waitUntil(() -> device.texts().contains("1000g"), 5000));
        // An empty quantity field has to block buying now and send no order.
        device.type("specificaton_edit", "");
        device.click("specifi_cations_goumai");
        assertTrue(toast("请输入购买数量"));
        assertTrue(device.server.requests("Order/orderAdd").isEmpty());
    }

    @Test
    public void pricesInCentsAddUpExactlyInTheCart() throws Exception {
        // Spec 1 is the walnut line and spec 4 the jujube line, so the total is 2 × 19.90 + 0.30 =
        // 40.10, shown as 40.1 with no binary rounding error.
        price(1, "19.90");
        price(4, "0.30");
        enterShop();
        device.click("homepage_image2");
        assertTrue(device.waitUntil(() -> device.server.requests("Order/getGou").size() == 2, 5000));
        device.waitMs(1000);
        device.click("shopping_cart_checkbox");
        assertEquals("合计：40.1", text("shopping_cart_text"));
        device.click("shopping_cart_but");
        assertTrue(device.waitUntil(() -> device.current() instanceof ConfirmOrderActivity, 5000));
        assertEquals("40.1", last("Order/orderAdd").get("money"));
    }

    @Test
    public void aPriceInCentsTimesTheQuantityIsExactOnBuyNow() throws Exception {
        // 19.90 × 3 must come out as exactly 59.7; plain double multiplication would give
        // 59.699999999999996.
        price(1, "19.90");
        enterShop();
        device.click("text:薄皮核桃");
        assertTrue(device.waitUntil(() -> "销量120".equals(text("commodity_details_text4")), 5000));
        device.click("commodity_details_goumai");
        assertTrue(device.waitUntil(() -> device.texts().contains("1000g"), 5000));
        device.type("specificaton_edit", "3");
        device.click("specifi_cations_goumai");
        assertTrue(device.waitUntil(() -> device.server.requests("Order/orderAdd").size() == 1, 5000));
        assertEquals("59.7", last("Order/orderAdd").get("money"));
    }

    @Test
    public void leavingTheShopWhileItsGoodsAreOnTheWay() throws Exception {
        enterShop();
        // The port is kept so that a raw ServerSocket can take the server's place on the same
        // address.
        int port = device.server.port();
        device.server.stop();
        List<Throwable> crashes = new java.util.ArrayList<>();
        // Uncaught exceptions on the test thread are collected instead of failing at once, so a
        // crash after leaving the shop can be reported.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try (java.net.ServerSocket slow = new java.net.ServerSocket()) { // takes the request, answers it only as it closes
            slow.setReuseAddress(true);
            slow.bind(new java.net.InetSocketAddress("127.0.0.1", port));
            // Each accept waits 1.5 seconds; a timeout means the swipe did not send a request.
            slow.setSoTimeout(1500);
            java.net.Socket asked = null;
            for (int i = 0; i < 5 && asked == null; i++) {
                device.swipe("homepage_refreshLayout", true);
                try {
                    asked = slow.accept();
                } catch (java.net.SocketTimeoutException notCaught) {
                    // the swipe did not catch
                }
            }
            assertTrue(asked != null);
            // Leaving the shop first and only then closing the socket makes the goods request fail
            // after the page is gone.
            device.click("homepage_image");
            asked.close();
        } finally {
            // The wait lets the failed reply be handled before the exception handler is removed.
            device.waitMs(2000);
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertTrue(device.current() instanceof MainActivity);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void theHomePulledBeforeItsGoodsArriveThenAPageMoreKeepsItsPlace() throws Exception {
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        // the server answers nothing while the test holds it: the home is pulled up before its goods arrive
        synchronized (device.server) {
            device.click("text:李四干果铺");
            device.swipe("homepage_refreshLayout", false);
        }
        // The pull-up made before the first reply must still end with both pages, 5 rows.
        assertTrue(device.waitUntil(() -> rows("homepage_recyclerview") == 5, 5000));
        // Refreshing goes back to 4 rows, and one more page brings back 5.
        assertTrue(swipeUntilAsked(true, 3));
        assertTrue(device.waitUntil(() -> rows("homepage_recyclerview") == 4, 5000));
        assertTrue(swipeUntilAsked(false, 4));
        assertTrue(device.waitUntil(() -> rows("homepage_recyclerview") == 5, 5000));
        device.waitMs(500);
        RecyclerView list = (RecyclerView) device.find("homepage_recyclerview");
        // After the page is added the list must not jump back to the top.
        assertTrue(((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void aTickedCartLineStaysTickedWhileTheCartScrolls() throws Exception {
        // 张三 put the shop's other goods and specs in the cart before: seven lines
        for (int[] g : new int[][]{{1, 2}, {2, 3}, {3, 5}, {4, 6}, {5, 7}}) {
            // Each pair is a goods id and a spec id, added through the server's addGou, so the
            // cart holds five lines besides the two seeded ones, seven in all.
            new java.net.URL("http://127.0.0.1:" + device.server.port() + "/Order/addGou?user_id=1&goods_id=" + g[0] + "&guige_id=" + g[1]).openStream().close();
        }
        enterShop();
        device.click("homepage_image2");
        assertTrue(device.waitUntil(() -> device.server.requests("Order/getGou").size() == 2, 5000));
        device.waitMs(1000);
        assertEquals(7, rows("shopping_cart_recyclerview"));
        device.click("item2_checked");
        // Ticking that single line gives a total of 50.0.
        assertEquals("合计：50.0", text("shopping_cart_text"));
        // Three swipes up and three down make the list recycle and rebind its row views.
        for (boolean down : new boolean[]{false, false, false, true, true, true}) {
            device.swipe("shopping_cart_recyclerview", down);
            device.waitMs(300);
        }
        assertEquals("合计：50.0", text("shopping_cart_text"));
        // The ticked line keeps both the total and its checkbox after the scrolling.
        assertTrue(((android.widget.CheckBox) device.find("item2_checked")).isChecked());
    }
}
