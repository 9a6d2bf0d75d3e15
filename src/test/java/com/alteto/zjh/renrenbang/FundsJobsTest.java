/*
 * Drives the funds screens through the UI on Robolectric. Each test logs in on the login screen,
 * walks to the funds-management screen, then checks one of: the figures shown, a withdrawal, the
 * refusal of one above the balance, or the record and income lists. A fresh Device is made before
 * each test and stopped after it, so no screen or recorded request carries over. Assertions
 * compare shown texts with what the test server returns and read back the parameters the app sent
 * to named routes.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.ercikaifa.activity.FundmanagementActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.TixianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 李四's funds in his mall's 我的 → 资金管理 (balance 210.00 of 300.00 income, 90.00 withdrawn). */
@RunWith(RobolectricTestRunner.class)
public class FundsJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** Logs 李四 in on the login screen (the session these screens send), then 土特产, his shop, 我的, 资金管理. */
    private void openFunds() throws Exception {
        device.startLauncher();
        device.waitMs(3000);
        device.type("et_phone", "13800000002");
        device.type("et_psw", "123456");
        device.click("bt_login");
        device.waitMs(4000);
        // A login typed in by hand shows the agreement prompt, which must be accepted before the
        // main tabs can be tapped.
        device.click("statement_text_yes");
        device.waitMs(1500);
        device.click("radio_main_tab_2");
        device.waitMs(1000);
        device.click("text:李四干果铺");
        device.waitMs(1000);
        device.click("re_3");
        device.waitMs(1000);
        device.click("mys_relative5");
        assertTrue(device.current() instanceof FundmanagementActivity);
        // The name is filled in after the screen opens, so this polls for up to five seconds; only
        // then are the figures read.
        assertTrue(device.waitUntil(() -> "李四".equals(text("user_name")), 5000));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private int rows(String id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) device.find(id)).getAdapter();
        // An adapter not yet set counts as zero rows, so a waitUntil on the count keeps polling
        // instead of failing on a null.
        return a == null ? 0 : a.getItemCount();
    }

    private void withdraw(String amount) throws Exception {
        device.click("fund_management_tixian");
        device.type("tixian_money", amount);
        device.click("rl_next");
        device.waitMs(1000);
    }

    @Test
    public void theSummaryShowsIncomeBalanceAndWithdrawn() throws Exception {
        openFunds();
        assertEquals("300.00", text("tv_leiji"));
        assertEquals("210.00", text("fundmanagement_text2"));
        assertEquals("90.00", text("has_ti"));
        // Index 0 is the first request to that route; it must carry the signed-in user's id.
        assertEquals("2", device.server.requests("UserCheck/checkOrderShou").get(0).get("user_id"));
    }

    @Test
    public void aWithdrawalLowersTheBalance() throws Exception {
        openFunds();
        withdraw("60");
        assertTrue(device.texts().contains("提现申请已提交"));
        device.click("button1");
        device.click("tixian_image");
        device.back();
        device.click("mys_relative5");
        // Reopening the screen fetches the figures again. 210.00 minus 60 leaves 150.00 available,
        // and 90.00 plus 60 makes the withdrawn total 150.00 as well.
        assertTrue(device.waitUntil(() -> "150.00".equals(text("fundmanagement_text2")), 5000));
        assertEquals("150.00", text("has_ti"));
    }

    @Test
    public void aSumAboveTheBalanceIsRefused() throws Exception {
        openFunds();
        withdraw("500");
        // The request with 500 still reaches the ti route, as the last line checks. The limit is
        // reported as a toast while the withdrawal form stays open.
        assertEquals("提现金额不能大于可提现余额210.00元", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof TixianActivity);
        assertFalse(device.texts().contains("提现申请已提交"));
        assertEquals("500", device.server.requests("UserCheck/ti").get(0).get("ti_money"));
    }

    @Test
    public void withdrawalRecordsByState() throws Exception {
        openFunds();
        device.click("fund_management_relative4");
        assertTrue(device.waitUntil(() -> rows("wholes_recyclerview") == 3, 5000));
        device.click("text:待审核");
        device.waitMs(1000);
        // The pending tab makes a second withdrawInfo request (index 1) with state 0, and its list
        // holds one of the three records.
        assertTrue(device.waitUntil(() -> rows("tobeaidited_recyclerview") == 1, 5000));
        assertTrue(device.texts().contains("提现金额：40.00"));
        assertEquals("0", device.server.requests("User/withdrawInfo").get(1).get("state"));
    }

    @Test
    public void incomeDetailsListTheShopsIncome() throws Exception {
        openFunds();
        device.click("fund_management_relative3");
        assertTrue(device.waitUntil(() -> rows("incomdetalis_recyclerview") == 3, 5000));
        assertEquals("订单编号：M202405150003", text("order_id"));
        assertEquals("80.00", text("monery_tv"));
    }
}
