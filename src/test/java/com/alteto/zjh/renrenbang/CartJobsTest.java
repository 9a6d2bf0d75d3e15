/*
 * Drives the app through Device, a Robolectric phone whose stub server answers its requests, to
 * check browsing a store, adding goods to the cart, editing the cart and placing orders. Every
 * test gets a fresh Device from setUp. Each test opens screens with open() and taps or types by
 * view id or shown text. It then checks the screen's texts, the latest toast, or the parameters of
 * the last request the server got on a route. tearDown stops the device's services and server.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.CommodityDetailsActivity;
import com.alteto.zjh.renrenbang.activity.CommodityInformation;
import com.alteto.zjh.renrenbang.activity.OrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.ShopCarActivity;
import com.alteto.zjh.renrenbang.activity.SureOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The main package's own goods: a store's goods, one goods, the cart and checkout (张三, whose cart holds 新核桃 ×2 and 金丝红枣 ×1). */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // The login is stored before the launcher starts, so the first screen finds a signed-in
        // user with the disclaimer already accepted.
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /**
     * Returns the parameters of the newest request on the route. With none recorded, get(-1)
     * throws IndexOutOfBoundsException, so the check fails when the app never called the route.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * Starts the screen on top of the device's stack with one string extra, then gives it a second
     * to load.
     */
    private void open(Class<?> screen, String key, String value) throws Exception {
        device.start(new Intent(Device.app(), screen).putExtra(key, value));
        device.waitMs(1000);
    }

    @Test
    public void browseAStoreSeeOneGoodsAndAddItToTheCart() throws Exception {
        open(CommodityInformation.class, CommodityInformation.PARAM_SHOPID, "2");
        assertTrue(device.texts().contains("金丝红枣"));
        device.click("text:新核桃");
        assertTrue(device.current() instanceof CommodityDetailsActivity);
        assertTrue(device.waitUntil(() -> device.texts().contains("¥25.00"), 5000));
        device.type("et_num", "2");
        device.click("tv_addcart");
        assertTrue(device.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("1", last("shopcar/caradd").get("t_gid"));

        open(ShopCarActivity.class, "", "");
        // The cart already held 新核桃 ×2, and the 2 added above make 4 in its first quantity field.
        assertEquals("4", text("et_good_num"));
    }

    @Test
    public void withoutTheServerTheCartAndCheckoutAskInsteadOfFailing() throws Exception {
        open(ShopCarActivity.class, "", "");
        device.click("all_checkBox");
        // The server stops only after the cart has loaded, so checkout gets no address and placing
        // the order shows the address toast.
        device.server.stop();
        device.click("tv_gopay");
        device.waitMs(1000);
        device.click("rl_placeorder");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        device.back();
        open(ShopCarActivity.class, "", "");
        device.click("tv_edit");
        assertEquals("编辑", text("tv_edit"));
    }

    @Test
    public void changeTheCartAndCheckOutToMyDefaultAddress() throws Exception {
        open(ShopCarActivity.class, "", "");
        device.click("all_checkBox");
        // With both lines selected, 新核桃 2 × 25.00 = 50 plus 金丝红枣 16.8 gives 66.8.
        assertEquals("66.8", text("tv_totalprice"));
        device.click("tv_edit");
        device.click("tv_delete");
        device.click("tv_edit");
        device.click("btnIncrease");
        // The wait lets the delete and quantity requests reach the stub server before last() reads
        // them.
        device.waitMs(1000);
        assertEquals("1", last("shopcar/cardel").get("shopcar_id"));
        assertEquals("2", last("shopcar/carupd").get("num"));
        assertEquals("33.6", text("tv_totalprice"));
        assertEquals("结算(1)", text("tv_gopay"));

        device.click("tv_gopay");
        device.waitMs(1000);
        assertTrue(device.current() instanceof SureOrderActivity);
        assertEquals("收件人:张三", text("tv_contacts"));
        device.click("rl_placeorder");
        device.waitMs(1000);

        open(OrdermanagementActivity.class, "type", "1");
        // Only 金丝红枣 ×2 was ordered, the 33.6 checked before checkout.
        assertTrue(device.texts().contains("共计2件商品 合计:¥33.6"));
        open(ShopCarActivity.class, "", "");
        assertFalse(device.texts().contains("金丝红枣"));
    }

    @Test
    public void anOrderOfTwoGoodsListsBothInMyOrders() throws Exception {
        open(ShopCarActivity.class, "", "");
        device.click("all_checkBox");
        device.click("tv_gopay");
        device.waitMs(1000);
        device.click("rl_placeorder");
        device.waitMs(1000);
        open(OrdermanagementActivity.class, "type", "1");
        List<String> texts = device.texts();
        // Ordering every line gives 3 goods (2 新核桃 and 1 金丝红枣) at the 66.8 cart total.
        assertTrue(texts.contains("共计3件商品 合计:¥66.8"));
        assertTrue(texts.contains("x2"));
        assertTrue(texts.contains("x1"));
    }
}
