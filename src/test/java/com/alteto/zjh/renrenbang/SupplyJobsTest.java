/*
 * Runs the specialty-products supply pages from the launcher under Robolectric, through the same
 * Device helper as the other tests. openSupplyAs stores a login, then walks the launcher, the
 * third main tab and the supply row with fixed waits, because these screens are reached by clicks
 * rather than by direct Intents. Payments go through payWith. Each check reads the latest toast
 * together with the parameters the replacement server recorded for a route.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alteto.zjh.renrenbang.activity.MySpecialtyActivity;
import com.alteto.zjh.renrenbang.activity.SupplyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The 土特产 supply/demand jobs: pay to contact a poster, post a listing, take my listing down. */
@RunWith(RobolectricTestRunner.class)
public class SupplyJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** A stored login that skips the agreement. */
    private void openSupplyAs(String userid, String mobile) throws Exception {
        Device.storeLogin(userid, mobile);
        openSupply();
    }

    /** From the launcher to the 供求信息 page of 土特产. */
    private void openSupply() throws Exception {
        device.startLauncher();
        // The fixed waits cover the splash and the list loads; a shorter wait can leave the next
        // view missing when it is clicked.
        device.waitMs(3000);
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("rl_supply");
        device.waitMs(800);
    }

    /**
     * Parameters of the latest request on a route; if the route saw none, get(-1) throws
     * IndexOutOfBoundsException and the test fails.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    private void payWith(String method) throws Exception {
        device.click("ll_acceptorder");
        // The payment method is picked by its visible label in the dialog opened by
        // ll_acceptorder.
        device.click("text:" + method);
        device.waitMs(1000);
    }

    @Test
    public void payToContactAPosterFromTheWalletWeChatOrAlipay() throws Exception {
        openSupplyAs("1", "13800000001");
        device.click("text:出售绿茶");
        assertTrue(device.current() instanceof SupplyDetailActivity);
        payWith("钱包支付");
        // The toast reports the balance left after the charge.
        assertEquals("支付成功，余额99.99元", ShadowToast.getTextOfLatestToast());
        // Exactly one wallet request, so a single tap charges once.
        assertEquals(1, device.server.requests("Walletpay/index").size());
        Map<String, String> paid = last("Walletpay/index");
        assertEquals("1", paid.get("uid"));
        // The wallet request carries type 6 and an order number with prefix TN; the WeChat request
        // below is checked for the same pair.
        assertEquals("6", paid.get("type"));
        assertTrue(paid.get("num").startsWith("TN"));
        // The contact order itself is recorded for user 1.
        assertEquals("1", last("soil/addtneedorder").get("uid"));

        payWith("微信支付");
        assertEquals("6", last("Wechatpay/getOrder").get("type"));
        assertTrue(last("Wechatpay/getOrder").get("num").startsWith("TN"));
        payWith("支付宝支付");
        // The extra 3000 ms lets the Alipay result come back before the toast is read.
        device.waitMs(3000);
        // Alipay's service can't be reached here: it answers unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the detail page open.
        assertTrue(device.current() instanceof SupplyDetailActivity);
    }

    @Test
    public void theWalletRefusesABalanceTooSmall() throws Exception {
        // User 3's balance is below the price, so the wallet refuses.
        openSupplyAs("3", "13800000003");
        device.click("text:出售绿茶");
        payWith("钱包支付");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postADemandThatThenShowsInTheSupplyList() throws Exception {
        openSupplyAs("1", "13800000001");
        device.click("supply_releaseinformations");
        device.type("et_title", "求购小米");
        device.type("et_content", "求购今年新小米100斤");
        device.type("et_address", "山东省济宁市任城区古槐路12号");
        device.type("et_mobile", "13800000001");
        device.click("tv_releasereqirements");
        assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());

        device.type("et_time", "2024-06-30");
        // tv_sell is chosen before submitting; the types value checked below is 2.
        device.click("tv_sell");
        device.click("tv_releasereqirements");
        device.waitMs(800);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Success returns to MainActivity.
        assertTrue(device.current() instanceof MainActivity);
        assertEquals("2", last("soil/addneed").get("types"));

        // Opened again, the app lists it.
        openSupply();
        assertTrue(device.texts().contains("求购今年新小米100斤"));
    }

    @Test
    public void takeDownMyListing() throws Exception {
        openSupplyAs("1", "13800000001");
        // Opened by Intent, with the login already stored.
        device.start(new Intent(Device.app(), MySpecialtyActivity.class));
        device.waitMs(800);
        device.click("text:求购红枣");
        device.click("ll_lowerframe");
        device.waitMs(800);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof MySpecialtyActivity);

        // Starting it again reloads the list, so the missing row shows the listing was removed on
        // the server side of this run.
        device.start(new Intent(Device.app(), MySpecialtyActivity.class));
        device.waitMs(800);
        assertFalse(device.texts().contains("求购红枣"));
    }
}
