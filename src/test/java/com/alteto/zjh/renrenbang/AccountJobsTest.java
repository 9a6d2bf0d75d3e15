/*
 * Robolectric tests that drive the app through a Device helper: a login is stored, the launcher
 * started, and clicks, typing and waits move through the 我的 tab into the address, contact and
 * receiving-address screens. Assertions check the visible texts, the latest toast, the current
 * activity and the requests device.server recorded for a route. setUp makes a fresh Device for
 * each test and tearDown stops it.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alteto.zjh.renrenbang.activity.AddAddressActivity;
import com.alteto.zjh.renrenbang.activity.ContactActivity;
import com.alteto.zjh.renrenbang.activity.ReceivingaddressActivity;
import com.alteto.zjh.renrenbang.activity.SelectAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 我的 account jobs: my shipping addresses, contact the platform, the receiving-address screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** 张三 signed in, on the 我的 tab. */
    private void startOnMy() throws Exception {
        // The stored user id "1" is the uid the address tests later expect in the requests.
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
        // The fifth main tab is the 我的 screen the account jobs start from.
        device.click("radio_main_tab_4");
        device.waitMs(1000);
    }

    private void openAddresses() throws Exception {
        startOnMy();
        device.click("iv_more");
        device.click("ll_addAddress");
        device.waitMs(800);
        assertTrue(device.current() instanceof SelectAddressActivity);
    }

    /**
     * Parameters of the most recent request to a route. It throws IndexOutOfBoundsException if
     * none was recorded.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    @Test
    public void addEditMakeDefaultAndDeleteAnAddress() throws Exception {
        openAddresses();
        // A seeded address must already be listed before anything is added.
        assertTrue(device.texts().contains("山东省济宁市曲阜市鼓楼大街1号"));
        device.click("tv_addaddress");
        device.type("et_name", "王小二");
        device.type("et_phone", "13900000009");
        device.type("et_address", "北京市1号");
        device.click("rl_submission");
        device.waitMs(800);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new address is sent for user 1 with status "0", so it is not the default.
        assertEquals("1", last("user/addaddress").get("uid"));
        assertEquals("0", last("user/addaddress").get("status"));
        assertTrue(device.current() instanceof SelectAddressActivity);
        assertTrue(device.texts().contains("北京市1号"));

        device.click("text:北京市1号");
        device.type("et_address", "北京市2号");
        // Toggling the select row before saving makes the update go out with status "1".
        device.click("ll_select");
        device.click("rl_changeaddress");
        device.waitMs(800);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", last("user/updateaddress").get("status"));
        // The new default comes first in the server's list.
        assertEquals("北京市2号", device.texts().get(3));

        device.click("text:北京市2号");
        device.click("tv_delete");
        device.waitMs(800);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Delete must target the same address id that the update used.
        assertEquals(last("user/updateaddress").get("id"), last("user/deladdress").get("id"));
        assertTrue(!device.texts().contains("北京市2号"));
        // The other seeded address stays listed after the delete.
        assertTrue(device.texts().contains("山东省济宁市任城区古槐路12号"));
    }

    @Test
    public void anEmptyFieldIsNotSent() throws Exception {
        openAddresses();
        device.click("tv_addaddress");
        // With every field empty, the receiver-name check fails first; no request is sent and the
        // form stays open.
        device.click("rl_submission");
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, device.server.requests("user/addaddress").size());
        assertTrue(device.current() instanceof AddAddressActivity);
    }

    @Test
    public void contactUsShowsTheLineAndOpensTheDialer() throws Exception {
        startOnMy();
        device.click("rl_contact");
        assertTrue(device.current() instanceof ContactActivity);
        assertTrue(device.texts().contains("电话：000-0000000"));
        // The button opens the dialer with ACTION_DIAL rather than placing the call.
        device.find("bt_call").performClick();
        Intent dial = shadowOf(device.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
    }

    @Test
    public void receivingAddressScreenShowsItsLayout() throws Exception {
        // Started directly, without a stored login or navigation through the tabs.
        device.start(new Intent(Device.app(), ReceivingaddressActivity.class));
        assertTrue(device.current() instanceof ReceivingaddressActivity);
        // The first visible text is the screen's title.
        assertEquals("收货地址", device.texts().get(0));
    }
}
