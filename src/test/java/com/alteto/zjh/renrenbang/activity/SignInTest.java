/*
 * Runs the launch, login, registration and password-reset screens from the launcher under
 * Robolectric. Tests check toasts, the activity in front and what is saved in SharedPreferences. A
 * stored isLogin flag skips login and leads to the agreement, or straight to MainActivity when the
 * agreement was dismissed for good. Tests that need the login form go through startToLogin, which
 * waits out the splash and asserts LoginActivity. SMS codes are read back from the replacement
 * server through smsCode, keyed by number and purpose, and the server is asked afterwards whether
 * a password took.
 */
package com.alteto.zjh.renrenbang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alteto.zjh.renrenbang.Device;
import com.alteto.zjh.renrenbang.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start and the sign-in screens, run from the launcher against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /**
     * Looked up by name in the application context, the same store the app reads and writes.
     */
    private static SharedPreferences prefs(String name) {
        return Device.app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Launcher, splash animation, location allowed: the login screen. */
    private void startToLogin() throws Exception {
        device.startLauncher();
        // Fixed 2500 ms: the check below fails if the splash has not moved on yet.
        device.waitMs(2500);
        assertTrue(device.current() instanceof LoginActivity);
    }

    private void logIn(String mobile, String password) throws Exception {
        device.type("et_phone", mobile);
        device.type("et_psw", password);
        device.click("bt_login");
        // The wait lets the login answer arrive before the caller reads a toast or the current
        // activity.
        device.waitMs(1000);
    }

    @Test
    public void storedLoginOpensTheAgreementWithTheStoredUser() throws Exception {
        // isLogin with a stored user and mobile; the agreement must receive both as extras.
        prefs("User").edit().putBoolean("isLogin", true).putString("userid", "2")
                .putString("mobile", "13800000002").commit();
        device.startLauncher();
        device.waitMs(2500);
        assertTrue(device.current() instanceof DisclaimerActivity);
        Intent intent = device.current().getIntent();
        assertEquals("2", intent.getStringExtra("uid"));
        assertEquals("13800000002", intent.getStringExtra("mobile"));
    }

    @Test
    public void agreementNotToBeShownAgainGoesStraightToMain() throws Exception {
        // With disclaimer set to REMINDER_NO, the agreement is skipped entirely.
        prefs("User").edit().putBoolean("isLogin", true).putInt("disclaimer", DisclaimerActivity.REMINDER_NO).commit();
        device.startLauncher();
        device.waitMs(2500);
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void registerWithTheCodeTheServerSent() throws Exception {
        startToLogin();
        device.click("tv_register");
        device.waitMs(500);
        // Asking for a code with no number is refused with a toast.
        device.click("bt_verification");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        device.type("et_phone", "13900000009");
        device.click("bt_verification");
        device.waitMs(800);
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast());
        device.type("et_psw", "abc123");
        // A wrong code is tried first, so both outcomes of registering are checked.
        device.type("et_verification", "0000");
        device.click("bt_register");
        device.waitMs(800);
        assertEquals("注册失败！验证码错误", ShadowToast.getTextOfLatestToast());

        // The code the server generated for this number under purpose register.
        device.type("et_verification", device.server.smsCode("13900000009", "register"));
        device.click("bt_register");
        device.waitMs(800);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof LoginActivity);
        // The server now accepts the chosen password for the new number.
        assertTrue(device.server.checkPassword("13900000009", "abc123"));
    }

    @Test
    public void logInAndAgreeStoresTheUserAndOpensMain() throws Exception {
        startToLogin();
        logIn("13800000001", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        logIn("13800000001", "123456");
        assertTrue(device.current() instanceof DisclaimerActivity);
        // A non-empty session_id in spDemo shows the login answer was saved.
        assertFalse(prefs("spDemo").getString("session_id", "").isEmpty());
        // The agreement saves the position it has: wait for the first fix, however long it takes.
        assertTrue(device.waitUntil(() -> !ShadowLog.getLogsForTag("获取纬度").isEmpty(), 10000));
        // Agreeing stores the login and the position in User and opens MainActivity.
        device.click("statement_text_yes");
        assertTrue(device.current() instanceof MainActivity);
        SharedPreferences user = prefs("User");
        assertTrue(user.getBoolean("isLogin", false));
        assertEquals("1", user.getString("userid", null));
        assertEquals("13800000001", user.getString("mobile", null));
        // A 0.01 degree tolerance applies, since the position is saved as a string and parsed back
        // here.
        assertEquals(Device.LAT, Double.parseDouble(user.getString("lat", "0")), 0.01);
        assertEquals(Device.LON, Double.parseDouble(user.getString("lon", "0")), 0.01);
    }

    @Test
    public void locationDeniedStillGoesOnToLogin() throws Exception {
        // Location is refused; the launcher must still reach the login screen.
        device.allow = false;
        device.startLauncher();
        device.waitMs(2500);
        assertTrue(device.current() instanceof LoginActivity);
    }

    @Test
    public void logInWithoutTheServerSaysThereIsNoConnection() throws Exception {
        startToLogin();
        // Stopping the server after the login screen is up makes the login request fail.
        device.server.stop();
        logIn("13800000001", "123456");
        assertEquals("网络无连接", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof LoginActivity);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        startToLogin();
        device.click("tv_forgetpsw");
        device.waitMs(500);
        device.type("et_phone", "13800000001");
        device.click("forgetpsw_yanzhengma");
        device.waitMs(800);
        // The reset uses the code issued for purpose change, not register.
        device.type("et_verification", device.server.smsCode("13800000001", "change"));
        device.type("et_psw", "newpass1");
        device.click("bt_login");
        device.waitMs(1000);
        assertTrue(device.current() instanceof LoginActivity);

        logIn("13800000001", "123456");
        // The old password now fails, so the reset changed it on the server.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "newpass1");
        assertTrue(device.current() instanceof DisclaimerActivity);
    }

    @Test
    public void qqButtonSaysSignInIsUnavailable() throws Exception {
        startToLogin();
        device.click("iv_qq");
        // QQ sign-in reports its error in a toast with the onError prefix.
        assertEquals("onError: QQ sign-in is not available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementReadOnlyHasNoChoiceAndBackCloses() throws Exception {
        startToLogin();
        // Launched with empty uid and mobile and false, the agreement is read-only, and its choice
        // row ll_op is gone.
        DisclaimerActivity.launch(device.current(), "", "", false);
        device.settle();
        DisclaimerActivity shown = (DisclaimerActivity) device.current();
        assertEquals(View.GONE, shown.findViewById(com.alteto.zjh.renrenbang.R.id.ll_op).getVisibility());
        // Declining here only finishes the agreement, leaving LoginActivity beneath it in front.
        device.click("statement_text_declined");
        assertTrue(shown.isFinishing());
        assertNotNull(device.current());
        assertTrue(device.current() instanceof LoginActivity);
    }
}
