/*
 * Covers the profile, wallet and person-centre screens under Robolectric; each test starts from
 * startOnMine, with a stored login and the fourth main tab selected. Tests drive the forms, then
 * check the toasts and the texts the screens show afterwards. They also check the parameters the
 * local server recorded for user/detail, user/moneyadd and Upload/uploadEditor.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.EditinginformationActivity;
import com.alteto.zjh.renrenbang.activity.HelpOrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.HelpsupplyActivity;
import com.alteto.zjh.renrenbang.activity.MyStoreActivity;
import com.alteto.zjh.renrenbang.activity.OrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.PersonCenterActivity;
import com.alteto.zjh.renrenbang.activity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** My account: edit the profile and avatar, top up the wallet, the person centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** 张三 with a stored login, on the 我的 tab. */
    private void startOnMine() throws Exception {
        Device.storeLogin("1", "13800000001");
        device.startLauncher();
        device.waitMs(3000);
        // The assert only checks that MainActivity is still current after the tab tap.
        device.click("radio_main_tab_4");
        device.waitMs(1500);
        assertTrue(device.current() instanceof MainActivity);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void editMyProfileAndAvatarAndSeeTheNewNicknameOnMine() throws Exception {
        startOnMine();
        device.click("iv_headportrait");
        device.waitMs(1500);
        assertTrue(device.current() instanceof EditinginformationActivity);
        assertEquals("张三", text("et_nickname"));
        // An empty nickname, then a birth date not in yyyy-MM-dd form, are each refused with their
        // own toast before the valid save.
        device.type("et_nickname", "");
        device.click("bt_save");
        assertEquals("请输入昵称", toast());
        device.type("et_nickname", "小张");
        device.type("et_birth", "6.5.1990");
        device.click("bt_save");
        assertEquals("生日格式应为 yyyy-MM-dd", toast());
        // The picked avatar is uploaded at once; its resource string is kept to compare with the
        // avatar the save sends.
        device.click("rl_avatar");
        device.pickPicture();
        device.waitMs(1500);
        assertEquals("头像已上传，保存后生效", toast());
        String avatar = device.server.requests("Upload/uploadEditor").get(0).get("resource");
        device.type("et_birth", "1990-05-06");
        device.click("rb_female");
        device.click("bt_save");
        device.waitMs(1500);
        assertEquals("修改成功", toast());
        assertTrue(device.current() instanceof MainActivity);
        assertEquals("用户号:小张", text("tv_nickname"));
        // The filter takes the first user/detail request carrying nick_name and skips ones without
        // it. Choosing female is sent as sex "2".
        Map<String, String> saved = device.server.requests("user/detail").stream()
                .filter(p -> p.containsKey("nick_name")).findFirst().get();
        assertEquals(avatar, saved.get("avatar"));
        assertEquals("2", saved.get("sex"));
    }

    @Test
    public void topUpMyWalletAndSeeTheNewBalanceOnMine() throws Exception {
        startOnMine();
        // This account's balance starts at 100.00.
        assertEquals("| 余额为:100.00", text("tv_money"));
        device.start(new Intent(Device.app(), RechargeActivity.class));
        // An empty amount is refused with a toast. -5 still reaches user/moneyadd as number "-5",
        // and 50.5 added to 100 gives the 150.50 in the success toast.
        device.click("rl_next");
        assertEquals("请您填写金额再进行充值", toast());
        device.type("et_money", "-5");
        device.click("rl_next");
        device.waitMs(1000);
        assertEquals("-5", device.server.requests("user/moneyadd").get(0).get("number"));
        device.type("et_money", "50.5");
        device.click("rl_next");
        device.waitMs(1500);
        assertEquals("充值成功，余额150.50元", toast());
        // Back returns to the main screen, and tapping the mine tab again must show the new
        // balance.
        device.back();
        device.click("radio_main_tab_4");
        device.waitMs(1500);
        assertEquals("| 余额为:150.50", text("tv_money"));
    }

    @Test
    public void personCentreShowsNicknameAndBalanceAndOpensItsRows() throws Exception {
        startOnMine();
        device.start(new Intent(Device.app(), PersonCenterActivity.class));
        assertEquals("用户号:张三| 余额:100.00", text("tv_show"));
        // rows[i] must open screens[i]; back after each click returns to the person centre for the
        // next row.
        String[] rows = {"ll_order", "ll_helporder", "ll_helpsupply", "ll_myshop"};
        Class<?>[] screens = {OrdermanagementActivity.class, HelpOrdermanagementActivity.class,
                HelpsupplyActivity.class, MyStoreActivity.class};
        for (int i = 0; i < rows.length; i++) {
            device.click(rows[i]);
            device.waitMs(1000);
            assertEquals(screens[i], device.current().getClass());
            device.back();
        }
        // After ll_pendingdelivery, the pager found as vp_viewpager must be on index 2, its third
        // page.
        device.click("ll_pendingdelivery");
        assertEquals(2, ((ViewPager) device.find("vp_viewpager")).getCurrentItem());
    }
}
