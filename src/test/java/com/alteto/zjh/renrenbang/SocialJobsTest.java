/*
 * Drives the social fragments inside a bare FragmentActivity under Robolectric, through a Device
 * object that starts activities, finds views by id or visible text, clicks, types and records what
 * the replacement server received. Each test gets a fresh Device in setUp and loses it in
 * tearDown. Tests that need a second start stop the first Device themselves and put a new one in
 * the field, so tearDown stops only the last one. host must run before any lookup: it stores the
 * login, optionally overrides the position, attaches the fragment and settles. Assertions read
 * both the screen and the request parameters logged per route.
 */
package com.alteto.zjh.renrenbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.ChangeInformation;
import com.alteto.zjh.renrenbang.activity.ChathallActivity;
import com.alteto.zjh.renrenbang.activity.EditTextActivity;
import com.alteto.zjh.renrenbang.activity.PeopleNearbyActivity;
import com.alteto.zjh.renrenbang.activity.SentDynamic;
import com.alteto.zjh.renrenbang.activity.ShowMyhomepage;
import com.alteto.zjh.renrenbang.fragment.MakefriendsFragment;
import com.alteto.zjh.renrenbang.fragment.SocialContactFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The social module, hosted as a caller of its newInstance() would host it, for 张三 (id 1): posts and
 * people near the stored position (李四 and 张三 post near it; 李四 is the man near it).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.stop();
    }

    /** 张三 logged in; far from everyone when asked (Beijing) */
    private void host(Fragment fragment, boolean far) throws Exception {
        // Stored before the host starts, so the fragment's first load already sees user 1.
        Device.storeLogin("1", "13800000001");
        // commit writes synchronously, so the overridden position is in place before the fragment
        // reads it; apply could still be pending when the host starts.
        if (far) {
            Device.app().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                    .putString("lat", "39.9042").putString("lon", "116.4074").commit();
        }
        // A plain FragmentActivity is the host; the fragment goes into its content view as a
        // caller of newInstance would place it.
        FragmentActivity host = (FragmentActivity) device.start(new Intent(Device.app(), FragmentActivity.class));
        // commitNow attaches at once, so the fragment's view exists when settle runs the queued
        // work.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        device.settle();
    }

    /**
     * An IllegalArgumentException from find counts the same as a null result, as not shown. This
     * lets waitUntil poll for views that appear only after a response.
     */
    private boolean shown(String id) {
        try {
            return device.find(id) != null;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * Parameters of the latest request on a route; with none recorded, get(-1) throws
     * IndexOutOfBoundsException and the test fails there.
     */
    private Map<String, String> last(String route) {
        List<Map<String, String>> all = device.server.requests(route);
        return all.get(all.size() - 1);
    }

    @Test
    public void theNewsFeedShowsThePostsNearMeNearestFirstOrTheEmptyView() throws Exception {
        host(MakefriendsFragment.newInstance(), false);
        // Waits up to 5000 ms for the other poster's name, which appears only once the list
        // response is bound.
        assertTrue(device.waitUntil(() -> device.texts().contains("李四"), 5000));
        List<String> texts = device.texts();
        // Checks nearest-first order: the logged-in user's name must come before the other
        // poster's.
        assertTrue(texts.indexOf("张三") < texts.indexOf("李四"));
        assertEquals("1", last("dynamic/dynamicList").get("uid"));
        // "" + Device.LON uses Double.toString, so the long parameter must be sent in exactly that
        // form, not a rounded one.
        assertEquals("" + Device.LON, last("dynamic/dynamicList").get("long"));
        // The first Device is stopped here because the field is about to be replaced, and tearDown
        // only reaches the last one.
        device.stop();

        device = new Device();
        host(MakefriendsFragment.newInstance(), true);
        assertTrue(device.waitUntil(() -> shown("rl_empty"), 5000));
        // Exactly one list request: the empty view follows the first answer, with no further
        // request.
        assertEquals(1, device.server.requests("dynamic/dynamicList").size());
    }

    @Test
    public void peopleNearbyFromTheFeedAndItsFilterDialog() throws Exception {
        host(MakefriendsFragment.newInstance(), false);
        device.click("tv_nearby");
        assertTrue(device.current() instanceof PeopleNearbyActivity);
        assertTrue(device.waitUntil(() -> device.server.requests("user/nearperson").size() == 2, 5000));
        // The nearby list is asked for with the logged-in id 1.
        assertEquals("1", last("user/nearperson").get("id"));
        assertTrue(device.waitUntil(() -> shown("xv_recycleview"), 5000));
        device.click("iv_setting");
        device.click("text:只看女生");
        assertEquals("显示女生", ShadowToast.getTextOfLatestToast());
        // The dialog's other option no longer appears, so the choice also closed the dialog.
        assertTrue(device.texts().indexOf("查看全部") < 0);
        device.click("iv_back");
        // Back from people nearby returns to the host and no further.
        assertTrue(device.current() instanceof FragmentActivity);
    }

    @Test
    public void theFollowTabShowsItsListOrTheEmptyViewWhoseButtonOpensPeopleNearby() throws Exception {
        // Far from everyone, the follow tab shows its empty view, whose tv_click button is used
        // next.
        host(MakefriendsFragment.newInstance(), true);
        device.click("tv_follow");
        assertTrue(device.waitUntil(() -> shown("tv_click"), 5000));
        device.click("tv_click");
        assertTrue(device.current() instanceof PeopleNearbyActivity);
        // The nearby page opened from there is empty too, for the same stored position.
        assertTrue(device.waitUntil(() -> shown("rl_empty"), 5000));
        device.stop();

        device = new Device();
        host(MakefriendsFragment.newInstance(), false);
        device.click("tv_follow");
        // At the stored position the follow tab shows its list instead.
        assertTrue(device.waitUntil(() -> shown("xv_xrecyclerview"), 5000));
    }

    @Test
    public void mySocialProfileRowsTakeTheEditedTextAndTheAvatarRowOpensItsDialog() throws Exception {
        host(SocialContactFragment.newInstance(), false);
        // The 更多 entry is clicked by its label. Rows are then awaited before use.
        device.click("text:更多");
        assertTrue(device.waitUntil(() -> shown("ll_changeinformation"), 5000));
        device.click("ll_changeinformation");
        assertTrue(device.current() instanceof ChangeInformation);
        device.click("ll_changenickname");
        assertTrue(device.current() instanceof EditTextActivity);
        assertEquals("修改昵称", text("tv_edit_title"));
        device.type("et_edit_text", "小张");
        device.click("bt_save");
        // Saving returns to ChangeInformation, which shows the typed nickname in its row.
        assertTrue(device.current() instanceof ChangeInformation);
        assertEquals("小张", text("tv_changenickname"));
        device.click("ll_requirement");
        assertEquals("交友要求", text("tv_edit_title"));
        device.type("et_edit_text", "爱爬山");
        // Leaving with the back arrow discards the typed text, so the requirement row stays empty.
        device.click("edit_text_back");
        assertEquals("", text("tv_requirement"));
        device.click("rl_changeheadportrait");
        // The avatar row opens a dialog rather than a new activity, so its title text is checked.
        assertTrue(device.texts().contains("选择图片"));
    }

    @Test
    public void postADynamicAndMyHomepageOpen() throws Exception {
        host(SocialContactFragment.newInstance(), false);
        device.click("text:更多");
        assertTrue(device.waitUntil(() -> shown("rl_sentdynamic"), 5000));
        device.click("rl_sentdynamic");
        assertTrue(device.current() instanceof SentDynamic);
        // Back returns to the social page so its homepage row can be clicked.
        device.back();
        device.click("rl_myhomepage");
        assertTrue(device.current() instanceof ShowMyhomepage);
    }

    @Test
    public void theChatHallLogsInAndOpensTheRoom() throws Exception {
        host(MakefriendsFragment.newInstance(), false);
        device.click("tv_chathall");
        assertTrue(device.current() instanceof ChathallActivity);
        // The chat hall gets its user id as an Intent extra and shows the same id in the room
        // title.
        assertEquals("65296820928513", device.current().getIntent().getStringExtra("userId"));
        assertEquals("聊天室：65296820928513", text("tv_chatroom"));
    }

    @Test
    public void theFollowTabListsThePeopleNearMeAndItsPagesStayThreeWhenShownAgain() throws Exception {
        host(MakefriendsFragment.newInstance(), false);
        device.click("tv_follow");
        assertTrue(device.waitUntil(() -> shown("xv_xrecyclerview"), 5000));
        RecyclerView follow = (RecyclerView) device.find("xv_xrecyclerview");
        // One row, carrying the other user's name.
        assertEquals(1, follow.getAdapter().getItemCount());
        assertTrue(device.texts().contains("李四"));

        FragmentActivity host = (FragmentActivity) device.current();
        // Replacing the fragment with a blank one on the back stack destroys its view. Popping it
        // back recreates the view, so initData runs again and rebuilds the pager. commit is used
        // because commitNow cannot add to the back stack; settle runs it.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        device.settle();
        device.back();
        // Still three pages after the rebuild: the pager's page list must not grow each time the
        // view is created.
        assertEquals(3, ((ViewPager) device.find("en_viewpager")).getAdapter().getCount());
    }

    @Test
    public void aQuickSecondTapOnFollowRemovesNoOtherRow() throws Exception {
        host(MakefriendsFragment.newInstance(), false);
        device.click("tv_nearby");
        assertTrue(device.waitUntil(() -> shown("xv_recycleview"), 5000));
        // Both taps land on the same follow button before any answer arrives.
        View follow = device.find("tv_follow");
        follow.performClick();
        follow.performClick();
        device.waitMs(500);
        List<String> texts = device.texts();
        // Row A, whose button was tapped, goes; row B next to it must survive the second tap.
        assertFalse(texts.contains("A"));
        assertTrue(texts.contains("B"));
    }
}
