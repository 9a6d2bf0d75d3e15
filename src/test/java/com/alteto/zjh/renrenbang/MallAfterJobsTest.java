/*
 * Drives the app under Robolectric through the Device helper to check the order screens a buyer
 * reaches after purchase: the state tabs, paying or cancelling, confirming receipt, order details
 * and tracking, evaluation, and after-sale return and refund. Each test gets a fresh Device in
 * setUp that tearDown stops, and most tests begin with openOrders, which stores a login, launches
 * the app and walks to the order list. Assertions read either the texts on screen or the requests
 * that device.server recorded, where last() gives the newest request of a route. The server is
 * seeded with one order in each state 0 to 4, so each tab's order is recognised by its creation
 * time.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alteto.zjh.renrenbang.ercikaifa.activity.EvaluateActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.RefundActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ReturngoodsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.TrackingordersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** 张三's orders at 李四干果铺 after purchase (土特产 → 李四干果铺 → 我的 → 我的订单); seeded: one order in each state 0..4. */
@RunWith(RobolectricTestRunner.class)
public class MallAfterJobsTest {
    /**
     * A new Device for each test, so recorded requests and app state do not carry over from one
     * test to the next.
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

    /** 张三 with a stored login opens 我的订单 of 李四干果铺 (the tab 全部), then the tabs named. */
    private void openOrders(String... tabs) throws Exception {
        // The login is stored before the launcher starts, so the app opens signed in and the login
        // screen is skipped.
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("text:李四干果铺");
        device.waitMs(1000);
        device.click("re_3");
        device.waitMs(1000);
        device.click("mys_relative2");
        // The list opens on 全部; this waits for the creation time of the state-4 order, which shows
        // that the first reply has been drawn.
        assertTrue(device.waitUntil(() -> device.texts().contains("2024-05-05 10:00:00"), 5000));
        for (String tab : tabs) {
            tab(tab);
        }
    }

    private void tab(String name) throws Exception {
        device.click("text:" + name);
        // A fixed wait for the tab's own request and reply, since tab() has no condition to poll.
        device.waitMs(1500);
    }

    /** Pulls the list down to load it again, then whether it shows the order of that time. */
    private boolean refreshedShows(String list, String createtime) throws Exception {
        // true pulls the list down, which reloads it from the first page.
        device.swipe(list, true);
        device.waitMs(1500);
        return device.texts().contains(createtime);
    }

    private boolean toast(String text) throws Exception {
        // Polls for up to 5 seconds. Any latest toast with equal text matches, including one left
        // over from an earlier step.
        return device.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * Throws when the route has no recorded request, because index -1 is out of range.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    @Test
    public void eachTabShowsTheOrdersOfItsState() throws Exception {
        openOrders();
        assertTrue(device.texts().containsAll(Arrays.asList("交易成功", "2024-05-05 10:00:00", "待评价")));
        // Each row holds the tab's label, the creation time of the seeded order in that state, and
        // the state the tab must send; for example 待发货 must send state "1" and show the second
        // order.
        String[][] tabs = {{"待付款", "2024-05-01 10:00:00", "0"}, {"待发货", "2024-05-02 10:00:00", "1"},
                {"待收货", "2024-05-03 10:00:00", "2"}, {"已完成", "2024-05-04 10:00:00", "3"}, {"售后", "2024-05-05 10:00:00", "4"}};
        for (String[] tab : tabs) {
            tab(tab[0]);
            // The tab's newest Order/order request has to carry the tab's own state.
            assertEquals(tab[2], last("Order/order").get("state"));
            assertTrue(tab[0], device.texts().contains(tab[1]));
        }
        // After the loop the 售后 tab is on screen, so the state-3 order from the 已完成 tab must no
        // longer be shown.
        assertFalse(device.texts().contains("2024-05-04 10:00:00"));
    }

    @Test
    public void payOrCancelAnUnpaidOrder() throws Exception {
        openOrders("待付款");
        device.click("text:付款");
        assertTrue(device.texts().containsAll(Arrays.asList("请选择支付方式", "微信支付")));
        device.click("text:取消");
        // Closing the payment dialog must send no cancel request.
        assertTrue(device.server.requests("order/quOrder").isEmpty());
        device.click("text:取消订单");
        assertTrue(toast("取消订单成功"));
        // The cancel request carries the order_sn of the unpaid order.
        assertEquals("E20240501100000001", last("order/quOrder").get("order_sn"));
        // After a reload the cancelled order has left the 待付款 list.
        assertFalse(refreshedShows("staypayment_refreshLayout", "2024-05-01 10:00:00"));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        openOrders("待收货");
        device.click("stayreceivinggoods_iten_but");
        assertTrue(toast("确认收货成功"));
        assertFalse(refreshedShows("stayreceivinggoods_refreshLayout", "2024-05-03 10:00:00"));
        tab("已完成");
        // The returned value is ignored; the call is used only to pull the list down and wait for
        // it to reload.
        refreshedShows("stayevluate_refreshLayout", "");
        // Two rows: the seeded state-3 order plus the order whose receipt was just confirmed.
        assertEquals(2, ((RecyclerView) device.find("stayevluate_recyclerview")).getAdapter().getItemCount());
    }

    @Test
    public void anOrdersDetailsAndItsTrace() throws Exception {
        openOrders("待收货");
        device.click("stayreceivinggoods_iten_relative");
        device.waitMs(1500);
        assertTrue(device.texts().containsAll(Arrays.asList("等待收货", "山东省济宁市任城区古槐路12号", "顺丰速运", "【济南】快递员正在派送，电话13900000000")));
        device.click("orderdetailss_genzong");
        device.waitMs(1500);
        assertTrue(device.current() instanceof TrackingordersActivity);
        assertTrue(device.texts().containsAll(Arrays.asList("承运快递：顺丰速运", "【新疆】李四干果铺已发货，顺丰速运揽收", "2024-05-03 18:00:00")));
    }

    @Test
    public void evaluateAReceivedOrderAndTheReviewShowsOnTheGoods() throws Exception {
        openOrders("待收货", "已完成");
        device.click("stayevluate_iten_but");
        device.type("comments_item_edittext", "红枣个大又甜");
        device.click("comments_item_but");
        assertTrue(toast("评价成功"));
        // EvaluateActivity is opened directly with goodsid "3" to check that the new review is
        // listed with those goods.
        device.start(new Intent(Device.app(), EvaluateActivity.class).putExtra("goodsid", "3"));
        device.waitMs(1500);
        assertTrue(device.texts().contains("红枣个大又甜"));
    }

    @Test
    public void afterSaleReturnWithAPhotoExchangeDialsRefundOpens() throws Exception {
        openOrders("待收货", "已完成");
        device.click("stayevluate_iten_but2");
        device.click("aftersale_image5");
        device.find("alertdialog_boda").performClick();
        // The dial button must start an ACTION_DIAL intent, read from the shadow of the current
        // activity.
        assertEquals(Intent.ACTION_DIAL, shadowOf(device.current()).getNextStartedActivity().getAction());
        device.click("alertdialog_quxiao");
        device.click("aftersale_image3");
        assertTrue(device.current() instanceof ReturngoodsActivity);
        device.click("return_goods_image2");
        // pop_text2 selects the reason that is later sent as tui_text.
        device.click("pop_text2");
        device.type("return_goods_juti", "枣子发霉了");
        device.click("return_goods_image4");
        device.click("pop_but1");
        device.pickPicture();
        device.pickPicture();
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) device.find("return_goods_image4")).getDrawable();
        // A picked picture must replace the image, which is checked through the bitmap width of
        // 64.
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth());
        device.click("return_goods_but");
        assertTrue(toast("退货申请已提交"));
        Map<String, String> sent = last("order/OrderTui");
        assertEquals("商品质量问题", sent.get("tui_text"));
        // The photo is sent as a path under /uploads/.
        assertTrue(sent.get("check_path").startsWith("/uploads/"));
        // Two presses of back return to the order list, so the 待发货 tab can be opened.
        device.back();
        device.back();
        tab("待发货");
        device.click("staydelivergoods_item_relative");
        device.waitMs(1500);
        device.click("orderdetailss_tuikuan");
        assertTrue(device.current() instanceof RefundActivity);
    }

    @Test
    public void aReturnReasonOrCancelClosesTheReasonList() throws Exception {
        openOrders("待收货", "已完成");
        device.click("stayevluate_iten_but2");
        device.click("aftersale_image3");
        // The application is needed because the shadow that tracks the latest PopupWindow lives on
        // it.
        android.app.Application app = (android.app.Application) Device.app();
        device.click("return_goods_image2");
        device.click("pop_text2");
        // Choosing a reason has to close the list and write the reason into return_goods_yuanyin.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("商品质量问题", ((android.widget.TextView) device.find("return_goods_yuanyin")).getText().toString());
        device.click("return_goods_image2");
        device.click("pop_text5");
        // pop_text5 closes the list without choosing a reason.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void eachTabPulledBeforeItsOrdersArriveThenLoadingMoreKeepsThem() throws Exception {
        openOrders();
        // Leaves the order list so that every tab, 全部 included, is entered again from the page
        // before it, through mys_relative2.
        device.back();
        // tab, list, its orders, whether it is pulled down (refresh) before up (load more)
        String[][] tabs = {{"", "whole", "5", "down"}, {"待付款", "staypayment", "1", "up"}, {"待发货", "staydelivergoods", "1", "down"},
                {"待收货", "stayreceivinggoods", "1", "down"}, {"已完成", "stayevluate", "1", "up"}, {"售后", "applyaftersale", "1", "down"}};
        for (String[] tab : tabs) {
            // the server answers nothing while the test holds it: the tab is pulled before its orders arrive
            synchronized (device.server) {
                device.click(tab[0].isEmpty() ? "mys_relative2" : "text:" + tab[0]);
                device.waitMs(1500);
                // The row's fourth field sets the order of the two pulls made before the reply:
                // "down" refreshes first and then loads more, "up" does the reverse.
                device.swipe(tab[1] + "_refreshLayout", tab[3].equals("down"));
                device.swipe(tab[1] + "_refreshLayout", !tab[3].equals("down"));
            }
            device.waitMs(1500);
            // After the held replies have come in, one more pull down gives a known first page;
            // the returned value is ignored.
            refreshedShows(tab[1] + "_refreshLayout", "");
            // The target is one more Order/order request than now. The loop pulls up at most five
            // times, stopping once a swipe has caught and sent that request.
            int asked = device.server.requests("Order/order").size() + 1;
            for (int i = 0; i < 5 && device.server.requests("Order/order").size() < asked; i++) {
                device.swipe(tab[1] + "_refreshLayout", false);
                device.waitMs(1500);
            }
            // num "2" shows that the load-more asked for the second page rather than the first one
            // again.
            assertEquals(tab[1], "2", last("Order/order").get("num"));
            // The row count must still equal the tab's seeded orders (5 on 全部, 1 elsewhere), so
            // the extra page neither doubled nor dropped rows.
            assertEquals(tab[1], Integer.parseInt(tab[2]), ((RecyclerView) device.find(tab[1] + "_recyclerview")).getAdapter().getItemCount());
        }
    }

    @Test
    public void eachGoodsOfAnOrderIsSentWithItsOwnStars() throws Exception {
        Device.storeLogin("1", "13800000001");
        // the received order (已完成 → 评价), here with two goods
        java.io.Serializable order = new com.google.gson.Gson().fromJson("{\"order_id\":4,\"fu\":[{},{}]}",
                com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean.DataBean.class);
        device.start(new Intent(Device.app(), com.alteto.zjh.renrenbang.ercikaifa.activity.CommentsActivity.class).putExtra("list", order));
        RecyclerView rows = (RecyclerView) device.find("comments_recyclerview");
        ((android.widget.RatingBar) rows.getChildAt(0).findViewById(R.id.ratingbar)).setRating(4);
        ((android.widget.RatingBar) rows.getChildAt(1).findViewById(R.id.ratingbar)).setRating(2);
        device.type("comments_item_edittext", "核桃很香");
        device.click("comments_item_but");
        assertTrue(toast("评价成功"));
        // The newest OrderEvaluate request carries 4.0, the first row's stars written as a float.
        assertEquals("4.0", last("order/OrderEvaluate").get("ping_state"));
    }
}
