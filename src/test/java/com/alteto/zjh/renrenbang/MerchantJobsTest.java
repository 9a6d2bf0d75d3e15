/*
 * Runs the merchant sign-up screens under Robolectric; every test starts with logIn, which goes
 * through the login screen, accepts the statement and opens the person centre tab. Tests then fill
 * in forms, pick pictures through the device and submit. They check the toasts, the screen
 * reached, the texts shown on a later visit and the parameters the local server recorded per
 * route.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.MyStoreActivity;
import com.alteto.zjh.renrenbang.activity.RegisteredstoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Becoming a merchant: settle in as a local-specialty shop, certify a store and see it. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** Logs in on the login screen (the session these screens send comes from there) and agrees. */
    private void logIn(String mobile) throws Exception {
        device.startLauncher();
        device.waitMs(3000);
        // Both mobiles used here log in with the same password, 123456.
        device.type("et_phone", mobile);
        device.type("et_psw", "123456");
        device.click("bt_login");
        device.waitMs(2000);
        device.click("statement_text_yes");
        device.waitMs(1500);
        // Reaching MainActivity confirms that login and the statement step passed before the
        // person centre tab is tapped.
        assertTrue(device.current() instanceof MainActivity);
        device.click("iv_personcenter");
        device.waitMs(1000);
    }

    /**
     * Newest recorded request for route; with none, get(-1) throws and the test fails.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    /**
     * Casts the found view to TextView, so id must name a TextView or a subclass such as the
     * form's edit fields; any other view throws ClassCastException.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void applyToSettleInAsALocalSpecialtyMerchantAndFindTheApplicationOnTheNextVisit() throws Exception {
        logIn("13800000001");
        device.click("rl_mylocalspecialty");
        device.waitMs(1500);
        assertEquals("土特产入驻", text("tutechan_my_tijiao"));
        // Submitting the empty form must first be refused with the shop-category toast.
        device.click("tutechan_my_tijiao");
        device.waitMs(1000);
        assertEquals("请选择店铺分类", toast());

        // Choosing 茶叶 in the category list and confirming the locate dialog fill the category and
        // the region. The region is sent as check_ssq.
        device.click("my_locals_image");
        device.waitMs(1000);
        device.click("text:茶叶");
        device.click("localspecialty_dingwei");
        device.click("android:button1");
        device.type("tutechan_my_edittext1", "曲阜茶庄");
        device.type("tutechan_my_edittext2", "13800000001");
        device.type("tutechan_my_edittext3", "张三");
        device.type("tutechan_my_edittext4", "zs_wx");
        device.type("tutechan_my_edittext5", "370811199001011111");
        device.type("tutechan_my_edittext6", "鼓楼大街1号");
        // The store picture and the licence are taken through different popup buttons, pop_but1
        // and pop_but2; both must arrive as /uploads/ paths in checkAdd.
        device.click("iv_storepic");
        device.click("pop_but1");
        device.pickPicture();
        device.click("iv_addbusinesslicense");
        device.click("pop_but2");
        device.pickPicture();
        device.click("tutechan_my_tijiao");
        assertTrue(device.waitUntil(() -> device.current() instanceof MainActivity, 5000));
        assertEquals("提交成功，请等待审核", toast());
        // The submission sends check_state "2". On the next visit the submit button reads 审核中
        // instead of 土特产入驻.
        Map<String, String> sent = last("UserCheck/checkAdd");
        assertEquals("2", sent.get("check_state"));
        assertEquals("山东省济宁市任城区", sent.get("check_ssq"));
        assertTrue(sent.get("check_path").startsWith("/uploads/") && sent.get("check_yingye_path").startsWith("/uploads/"));

        // Reopening after the pause must show the saved category, shop name and street in the
        // form.
        device.waitMs(1000);
        device.click("rl_mylocalspecialty");
        device.waitMs(1500);
        assertEquals("茶叶", text("my_locals_shoptype"));
        assertEquals("曲阜茶庄", text("tutechan_my_edittext1"));
        assertEquals("鼓楼大街1号", text("tutechan_my_edittext6"));
        assertEquals("审核中", text("tutechan_my_tijiao"));
    }

    @Test
    public void leaveMyApplicationBeforeItHasLoaded() throws Exception {
        logIn("13800000002");
        // The server answers only once the user has left the screen again.
        synchronized (device.server) {
            // Both the click and back run inside the block, so the user leaves before any reply;
            // the test only checks that the app stays on MainActivity.
            device.click("rl_mylocalspecialty");
            device.back();
        }
        device.waitMs(1500);
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void certifyAStoreWithItsPicturesAndViewMyStore() throws Exception {
        logIn("13800000001");
        device.click("rl_myshop");
        device.click("android:button1");
        assertTrue(device.current() instanceof RegisteredstoreActivity);
        device.type("et_storename", "张三杂货铺");
        device.type("et_phone", "13800000001");
        device.type("et_id", "370811199001011111");
        device.type("et_type", "日用百货");
        device.type("et_address", "曲阜市鼓楼大街1号");
        device.type("et_truename", "张三");
        device.type("et_wx", "zs_wx");
        // Submitting without pictures is refused with the store-picture toast.
        device.click("tv_submission");
        assertEquals("请上传店铺图片", toast());

        // Each pick must produce one Upload/uploadEditor request. Waiting for the counts 1 and
        // then 2, each followed by a 500 ms pause, keeps the two uploads in order.
        device.click("rl_changeheadportrait");
        device.pickPicture();
        assertTrue(device.waitUntil(() -> device.server.requests("Upload/uploadEditor").size() == 1, 3000));
        device.waitMs(500);
        device.click("iv_addbusinesslicense");
        device.pickPicture();
        assertTrue(device.waitUntil(() -> device.server.requests("Upload/uploadEditor").size() == 2, 3000));
        device.waitMs(500);
        device.click("tv_submission");
        assertTrue(device.waitUntil(() -> device.current() instanceof MainActivity, 5000));
        assertEquals("店铺认证成功", toast());
        Map<String, String> sent = last("shop/applyshop");
        // Matched by upload order, the first upload's resource is sent as autor and the second's
        // as shop_license.
        assertEquals(device.server.requests("Upload/uploadEditor").get(0).get("resource"), sent.get("autor"));
        assertEquals(device.server.requests("Upload/uploadEditor").get(1).get("resource"), sent.get("shop_license"));

        device.waitMs(1000);
        // A second tap on rl_myshop must now open MyStoreActivity showing the certified name, type
        // and address.
        device.click("rl_myshop");
        device.waitMs(1500);
        assertTrue(device.current() instanceof MyStoreActivity);
        assertEquals("张三杂货铺", text("tv_storename"));
        assertEquals("日用百货", text("tv_type"));
        assertEquals("曲阜市鼓楼大街1号", text("tv_address"));
    }
}
