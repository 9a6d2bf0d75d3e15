/*
 * Drives the mall's order and address screens under Robolectric. Each test gets a new Device and
 * logs in through startAs. Orders are placed by calling Model.getdatas directly on the checkout
 * route, and the resulting screens are opened by Intent. Assertions read the visible texts, the
 * latest toast and the parameters the local server recorded per route, with last picking the
 * newest. Tests call placeAndConfirm only after startAs has stored the login and the selected
 * shop.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alteto.zjh.renrenbang.ercikaifa.activity.AddAddresssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.AddressActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ConfirmOrderActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ModifyaddressActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBeans;
import com.alteto.zjh.renrenbang.ercikaifa.bean.TijiaoBean;
import com.alteto.zjh.renrenbang.ercikaifa.model.Model;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The specialty mall's orders and addresses: place an order, change its address, pay it, manage my addresses (shop 李四干果铺). */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {
    /**
     * A new instance is made for each test and stopped in tearDown, so every test starts on its
     * own Device.
     */
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so a failed assertion still stops the device.
        device.stop();
    }

    /**
     * Stores the login, then writes checkid "1" and the shop name into the "User" preferences
     * before launching. commit writes synchronously, so the values are in place before
     * startLauncher.
     */
    private void startAs(String userid, String mobile) throws Exception {
        Device.storeLogin(userid, mobile);
        Device.app().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("checkid", "1").putString("checkname", "李四干果铺").commit();
        device.startLauncher();
        // A fixed 3 s pause after launching, before the test opens its own screens.
        device.waitMs(3000);
    }

    /**
     * Returns the parameters of the newest request recorded for route. With no request on that
     * route, size() - 1 is -1 and get throws IndexOutOfBoundsException, failing the test.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    /** The cart's 结算 request (the ticked lines 1 ×2 and 2 ×1, 75.0 in all), as ShoppingCartActivity sends it. */
    private JiarugwcBeans checkOut(String userid) throws Exception {
        // money 75.0 and num 3 are the totals of the two ticked lines named above (2 + 1 items).
        // gou_id sends the cart line ids 1 and 2 as a JSON array.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("check_id", "1");
        map.put("money", "75.0");
        map.put("num", "3");
        map.put("goods", new Gson().toJson(Arrays.asList(new TijiaoBean("1", "2", "1"), new TijiaoBean("2", "1", "3"))));
        map.put("gou_id", new Gson().toJson(Arrays.asList("1", "2")));
        // A one-element array lets the lambda store the reply, because a captured local must be
        // effectively final. waitUntil polls for up to 5000 ms, and the assert fails the test if
        // no reply arrived.
        final Object[] reply = new Object[1];
        new Model().getdatas(Api.scdd, map, JiarugwcBeans.class, o -> reply[0] = o);
        assertTrue(device.waitUntil(() -> reply[0] != null, 5000));
        return (JiarugwcBeans) reply[0];
    }

    /** Places the order and opens it as the cart does on "201". */
    private void placeAndConfirm() throws Exception {
        // Code "201" is the reply these tests treat as a placed order; checkOut for user 3, who
        // has no address yet, gets "202" instead.
        JiarugwcBeans placed = checkOut("1");
        assertEquals("201", placed.getCode());
        // data is turned into a String by concatenating with "". The wait for the 75.00 total
        // makes later clicks act on a loaded order.
        device.start(new Intent(Device.app(), ConfirmOrderActivity.class).putExtra("c", "1").putExtra("data", placed.getData() + ""));
        assertTrue(device.waitUntil(() -> device.texts().contains("合计：75.00"), 5000));
    }

    /**
     * getChildAt counts only laid-out children, so row is a position on screen. A row that is not
     * laid out gives null, and the click then throws NullPointerException.
     */
    private void clickInRow(int row, int id) throws Exception {
        RecyclerView list = (RecyclerView) device.find("addresss_recyclerview");
        list.getChildAt(row).findViewById(id).performClick();
        device.settle();
    }

    @Test
    public void placeAnOrderFromTheCartToMyDefaultAddress() throws Exception {
        startAs("1", "13800000001");
        placeAndConfirm();
        List<String> shown = device.texts();
        assertTrue(shown.containsAll(Arrays.asList("李四干果铺", "张三", "13800000001", "山东省济宁市任城区古槐路12号")));
        // In the screen's text order each goods name is followed two texts later by its quantity,
        // 2 and 1, matching the cart request.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(shown.get(shown.indexOf("薄皮核桃") + 2), shown.get(shown.indexOf("山核桃仁") + 2)));
    }

    @Test
    public void withNoAddressIAddOneAndThenOrder() throws Exception {
        startAs("3", "13800000003");
        // The first checkout is refused with "202", so the test adds an address through the
        // add-address screen before ordering again.
        JiarugwcBeans refused = checkOut("3");
        assertEquals("202", refused.getCode());
        device.start(new Intent(Device.app(), AddAddresssActivity.class));
        device.type("add_addresss_name", "王五");
        device.type("add_addresss_phone", "13800000003");
        device.type("add_addresss_address", "鼓楼大街8号");
        // Locating and confirming the dialog's positive button fill the region that addAddress
        // sends as ssq.
        device.click("add_addresss_dingwei");
        device.click("android:button1");
        device.click("add_addresss_tianjia");
        assertTrue(device.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("山东省济宁市任城区", last("address/addAddress").get("ssq"));

        // The second checkout's code is not checked; its data goes straight to the order details
        // screen as order_id, which must show the new street prefixed by its region.
        JiarugwcBeans placed = checkOut("3");
        device.start(new Intent(Device.app(), OrderdetailssActivity.class).putExtra("order_id", placed.getData()));
        assertTrue(device.waitUntil(() -> device.texts().contains("山东省济宁市任城区鼓楼大街8号"), 5000));
    }

    @Test
    public void changeTheOrdersAddress() throws Exception {
        startAs("1", "13800000001");
        placeAndConfirm();
        // Opens the address list from the confirm screen. Tapping the image in the second row
        // returns to ConfirmOrderActivity showing that address, and order_check carries user 1.
        device.click("confirmorder_relatives");
        assertTrue(device.waitUntil(() -> device.texts().contains("鼓楼大街1号"), 5000));
        clickInRow(1, R.id.addresss_image);
        assertTrue(device.current() instanceof ConfirmOrderActivity);
        assertTrue(device.waitUntil(() -> device.texts().contains("山东省济宁市曲阜市鼓楼大街1号"), 5000));
        assertEquals("1", last("order/order_check").get("user_id"));
    }

    @Test
    public void payingByWechatOrAlipayLeavesTheOrderUnpaid() throws Exception {
        startAs("1", "13800000001");
        placeAndConfirm();
        // The first attempt picks WeChat and only waits for one order/pay request. The second
        // picks Alipay and waits up to 10 s for the failure toast.
        device.click("confirmorder_dingdan");
        device.click("text:微信支付");
        assertTrue(device.waitUntil(() -> device.server.requests("order/pay").size() == 1, 5000));
        device.click("confirmorder_dingdan");
        device.click("text:支付宝支付");
        assertTrue(device.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // After both attempts, order 1 must still show as unpaid.
        device.start(new Intent(Device.app(), OrderdetailssActivity.class).putExtra("order_id", "1"));
        assertTrue(device.waitUntil(() -> device.texts().contains("未支付.请去支付"), 5000));
    }

    @Test
    public void manageMyShopAddresses() throws Exception {
        startAs("1", "13800000001");
        // Opens the address list with extra dizhi "3"; after the new address is saved, the test
        // expects to be back on this list.
        device.start(new Intent(Device.app(), AddressActivity.class).putExtra("dizhi", "3"));
        device.click("addresss_tianjia");
        device.type("add_addresss_name", "李雷");
        device.type("add_addresss_phone", "13900000009");
        device.type("add_addresss_address", "太白楼路1号");
        device.click("add_addresss_dingwei");
        device.click("android:button1");
        device.click("add_addresss_tianjia");
        assertTrue(device.waitUntil(() -> device.current() instanceof AddressActivity && device.texts().contains("太白楼路1号"), 5000));

        // The update button in the third row (index 2) opens ModifyaddressActivity, and the edit
        // is saved with address_id 3.
        clickInRow(2, R.id.update);
        assertTrue(device.current() instanceof ModifyaddressActivity);
        device.type("modify_addresss_address", "太白楼路2号");
        device.click("modify_addresss_radiobut1");
        device.click("modify_addresss_tianjia");
        // The pause lets the save finish before back returns to the list, which must then show the
        // edited street.
        device.waitMs(1000);
        device.back();
        assertTrue(device.waitUntil(() -> device.texts().contains("太白楼路2号"), 5000));
        assertEquals("3", last("address/sMoAddress").get("address_id"));

        // Deleting row 1 removes the address with the old street. Afterwards the edited street is
        // the fourth text on screen (index 3).
        clickInRow(1, R.id.delete);
        assertTrue(device.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        device.waitMs(1000);
        assertFalse(device.texts().contains("古槐路12号"));
        assertEquals("太白楼路2号", device.texts().get(3));
    }

    @Test
    public void payOrChangeTheAddressBeforeTheOrderCame() throws Exception {
        startAs("1", "13800000001");
        device.server.stop(); // no network from here on: the order's details never come
        // With the server stopped, the confirm screen opens on order 1 without its details.
        // Neither the pay button nor the address row may act: no payment-method text appears, and
        // the screen stays on ConfirmOrderActivity.
        device.start(new Intent(Device.app(), ConfirmOrderActivity.class).putExtra("c", "1").putExtra("data", "1"));
        device.waitMs(1000);
        device.click("confirmorder_dingdan");
        assertFalse(device.texts().contains("请选择支付方式"));
        device.click("confirmorder_relatives");
        assertTrue(device.current() instanceof ConfirmOrderActivity);
    }
}
