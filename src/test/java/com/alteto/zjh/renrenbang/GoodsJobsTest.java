/*
 * Exercises the merchant side on Robolectric. A stored login starts the app and opens the account
 * tab, from which the tests upload goods and browse and cancel goods orders; the goods-management
 * screen is opened straight by intent. Each test gets a new Device and stops it afterwards. Checks
 * read toasts, shown texts and the parameters the test server recorded for each route.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alteto.zjh.renrenbang.activity.CargomanagementActivity;
import com.alteto.zjh.renrenbang.activity.OrderInformationActivity;
import com.alteto.zjh.renrenbang.activity.OrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.UploadingGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The merchant's goods: put goods on sale, follow my goods orders and cancel one, the goods-management screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** 李四, a certified merchant, with a stored login that skips the agreement, on 我的. */
    private void startAsMerchant() throws Exception {
        // Stored before the launcher starts, so the app finds the login at start-up instead of
        // showing the login screen.
        Device.storeLogin("2", "13800000002");
        device.startLauncher();
        device.waitMs(3000);
        assertTrue(device.current() instanceof MainActivity);
        device.click("radio_main_tab_4");
        device.waitMs(1000);
    }

    private List<Map<String, String>> asked(String route) {
        return device.server.requests(route);
    }

    /**
     * Depth-first search of the view tree. It returns the first NumberPicker in child order, or
     * null if there is none, so the wheel can be found anywhere under the dialog's decor view.
     */
    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so the cast is
        // reached only for groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void putGoodsOnSaleOfThePickedType() throws Exception {
        startAsMerchant();
        device.click("rl_uploadinggoods");
        device.waitMs(800);
        assertTrue(device.current() instanceof UploadingGoodsActivity);
        device.type("et_title", "山楂干");
        device.type("et_commodity", "酸甜可口");
        device.type("et_stock", "80");
        device.type("et_originalprice", "18");
        device.type("et_presentprice", "15");
        device.type("et_size", "250g/袋");
        device.click("rl_ontheshelf");
        // The weight is left empty on purpose: the shelf button must refuse, and no goodssave
        // request may be recorded.
        assertEquals("请输入商品重量", ShadowToast.getTextOfLatestToast());
        assertTrue(asked("shop/goodssave").isEmpty());

        device.type("et_weight", "0.25kg");
        device.click("ll_pickview");
        // The user turns the wheel to the second type.
        picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        device.click("text:确定");
        // Confirming the wheel shows the picked type's name as a toast.
        assertEquals("茶叶", ShadowToast.getTextOfLatestToast());
        device.click("rl_ontheshelf");
        device.waitMs(800);
        // Index 0: the first and only goodssave request. sc_id 2 follows from wheel value 1, and
        // the other fields echo what was typed.
        Map<String, String> sent = asked("shop/goodssave").get(0);
        assertEquals("2", sent.get("ss_id"));
        assertEquals("2", sent.get("sc_id"));
        assertEquals("山楂干", sent.get("title"));
        assertEquals("15", sent.get("present"));
        assertEquals("80", sent.get("num"));
    }

    @Test
    public void myOrdersByStatusAndCancelAnUnpaidOne() throws Exception {
        startAsMerchant();
        device.click("rl_ordermanagement");
        device.waitMs(800);
        assertTrue(device.current() instanceof OrdermanagementActivity);
        assertTrue(device.texts().contains("待发货"));
        assertTrue(device.texts().contains("煎饼"));
        device.click("text:待付款");
        device.waitMs(800);
        // The unpaid filter hides the order that the full list showed.
        assertFalse(device.texts().contains("煎饼"));

        device.click("text:日照绿茶");
        assertTrue(device.current() instanceof OrderInformationActivity);
        assertTrue(device.texts().contains("订单编号:SO20240506100000001"));
        device.click("tv_cancle");
        device.waitMs(800);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The button stays; a second tap is refused by the server and shows nothing.
        int toasts = ShadowToast.shownToastCount();
        device.click("tv_cancle");
        device.waitMs(800);
        // Both taps reach cancelOrder, so the count is 2 even though only the first tap produced a
        // toast.
        assertEquals(2, asked("soil/cancelOrder").size());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Two backs leave the order detail and the order list, so reopening fetches the list
        // again; the cancelled order is then gone from the unpaid tab.
        device.back();
        device.back();
        device.click("rl_ordermanagement");
        device.click("text:待付款");
        device.waitMs(800);
        assertTrue(device.texts().contains("暂无订单"));
    }

    @Test
    public void theGoodsManagementScreenOpens() throws Exception {
        // Started straight from an intent with no login, since only the screen's title is checked.
        device.start(new Intent(Device.app(), CargomanagementActivity.class));
        assertTrue(device.current() instanceof CargomanagementActivity);
        assertTrue(device.texts().contains("货物管理"));
    }
}
