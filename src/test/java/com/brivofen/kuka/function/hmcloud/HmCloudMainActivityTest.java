/*
 * Robolectric tests for HmCloudMainActivity, the cloud play screen built around an HmcpVideoView.
 * open formats a game description with the given type and passes it through jumpActivity from a
 * plain host activity. It then builds the screen from the Intent that call started, so the extras
 * arrive exactly as in the app. Tests read the fields the HmcpVideoView records, drive the
 * activity with JSON strings sent to HmcpPlayerStatusCallback through status, and open the
 * configuration menu through openMenu. The main looper is idled after each callback or menu click,
 * so UI work the activity posts has run before the assertions.
 */
package com.brivofen.kuka.function.hmcloud;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.utils.CryptoUtils;
import com.haima.hmcp.widgets.HmcpVideoView;
import com.haima.hmcp.widgets.beans.VirtualOperateType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HmCloudMainActivityTest {
    /**
     * Template for the game bean: %d is the game type, which picks the cloud configuration, and
     * remainingDuration 600 becomes the play time.
     */
    private static final String GAME = "{\"type\":%d,\"gamePackageName\":\"com.kuka.game1001\",\"remainingDuration\":600,"
            + "\"appChannel\":\"app-ch\",\"userID\":\"10001\",\"channelCode\":\"kuka-ch1\"}";
    /**
     * Holds the controller of the screen opened last, so lifecycle calls can be driven on it.
     */
    private ActivityController<HmCloudMainActivity> controller;

    private HmCloudMainActivity open(int type) {
        // The token is one of the inputs to the cToken the screen computes, so it must be set
        // before the screen is created.
        TestUtil.setToken("tk-kuka-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HmCloudMainActivity.jumpActivity(host, new Gson().fromJson(String.format(GAME, type), HmOpenGameBean.class));
        controller = Robolectric.buildActivity(HmCloudMainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static HmcpVideoView video(Activity a) {
        return a.findViewById(R.id.container_hmcp_video_view);
    }

    private static void status(HmCloudMainActivity a, int status, Object data) throws Exception {
        // Sends the JSON shape the callback parses: a status code and a data value, which may be a
        // JSON string, JSONObject.NULL or an empty string.
        a.HmcpPlayerStatusCallback(new JSONObject().put("status", status).put("data", data).toString());
        shadowOf(getMainLooper()).idle();
    }

    /** The rows of the attach list the menu button opens. */
    private static ViewGroup openMenu(Activity a) {
        a.findViewById(R.id.bt_config_menu).performClick();
        shadowOf(getMainLooper()).idle();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The dialog content holds one wrapper whose first child is the row container, so its
        // child count equals the number of menu entries.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void playBundleFollowsGameType() {
        // Type 1 must pick the X86 bid and access key, and any other type the arm pair; both types
        // are checked in one run.
        for (int type : new int[]{1, 0}) {
            HmcpVideoView v = video(open(type));
            Bundle b = v.lastPlayBundle;
            String bid = type == 1 ? HmCloudConstant.mBid_X86 : HmCloudConstant.mBid_arm;
            String key = type == 1 ? HmCloudConstant.accessKey_X86 : HmCloudConstant.accessKey_arm;
            assertEquals(bid, b.getString(HmcpManager.GAME_BID));
            assertEquals(HmCloudConstant.mChannelID, b.getString(HmcpManager.CHANNEL_ID));
            // remainingDuration 600 is sent in milliseconds, 600 * 1000 = 600000, while protoData
            // below keeps the raw 600.
            assertEquals(600000L, b.getLong("playTime"));
            // The expected cToken is computed again with the same CryptoUtils call and the same
            // inputs (package, user, token, bid, channel, key), so a change in argument order
            // fails here.
            assertEquals(CryptoUtils.generateCToken("com.kuka.game1001", "10001", "tk-kuka-1", bid,
                    HmCloudConstant.mChannelID, key), b.getString("cToken"));
            JsonObject proto = JsonParser.parseString(b.getString("protoData")).getAsJsonObject();
            assertEquals("10001", proto.get("userID").getAsString());
            assertEquals("kuka-ch1", proto.get("channelCode").getAsString());
            assertEquals(600, proto.get("playTime").getAsLong());
            assertEquals(0.4f, v.virtualDeviceAlpha, 0f); // 102 of the started stream
        }
    }

    @Test
    public void touchModeAndSwitchesReachTheView() {
        HmCloudMainActivity a = open(1);
        HmcpVideoView v = video(a);
        // Each radio button maps to the touch mode at the same index in modes.
        int[] ids = {R.id.rb_screen, R.id.rb_pad, R.id.rb_block};
        TouchMode[] modes = {TouchMode.TOUCH_MODE_SCREEN, TouchMode.TOUCH_MODE_MOUSE, TouchMode.TOUCH_MODE_NONE};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(modes[i], v.touchMode);
        }
        // The raw-key switch flips on each click; the controller switch sets the Xbox stick type.
        a.findViewById(R.id.switch_raw_key).performClick();
        assertTrue(v.showVirtualRawKey);
        a.findViewById(R.id.switch_raw_key).performClick();
        assertFalse(v.showVirtualRawKey);
        a.findViewById(R.id.switch_virtual_with_controller).performClick();
        assertEquals(VirtualOperateType.VIRTUAL_STICK_XBOX, v.virtualDeviceType);
    }

    @Test
    public void menuEntriesFollowGameType() {
        // Type 0 offers a single entry; type 1 offers five: end game, then a keyboard on/off pair
        // and a vibration on/off pair.
        assertEquals(1, openMenu(open(0)).getChildCount());
        HmCloudMainActivity a = open(1);
        HmcpVideoView v = video(a);
        ViewGroup menu = openMenu(a);
        assertEquals(5, menu.getChildCount());
        assertEquals("结束游戏", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(1).performClick();
        assertTrue(v.keyboardShown);
        // The menu is opened again before each entry click.
        openMenu(a).getChildAt(3).performClick();
        assertTrue(v.virtualKeyVibrate);
        openMenu(a).getChildAt(2).performClick();
        assertFalse(v.keyboardShown);
        openMenu(a).getChildAt(4).performClick();
        assertFalse(v.virtualKeyVibrate);
        // Only entry 0, end game, finishes the screen, so the activity must still be alive after
        // the other four.
        assertFalse(a.isFinishing());
        openMenu(a).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void streamAndQueueStatuses() throws Exception {
        HmCloudMainActivity a = open(0);
        HmcpVideoView v = video(a);
        // Statuses 1, 5 and 7 together must produce exactly one resume, one reconnect and one
        // queue-entry call on the view.
        status(a, 1, "");
        status(a, 5, "");
        status(a, 7, "");
        assertEquals(1, v.resumePlayCount);
        assertEquals(1, v.reconnectCount);
        assertEquals(1, v.entryQueueCount);

        // Status 13 carries a queue message, which is shown in a wait popup.
        status(a, 13, "{\"message\":\"排队第3位\",\"index\":3}");
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView text = popup.findViewById(R.id.tv_wait);
        assertEquals("排队第3位", text.getText().toString());
        status(a, 13, "{\"message\":\"排队第1位\",\"index\":1}");
        // A second queue status reuses the same dialog and only updates its text.
        assertSame(popup, ShadowDialog.getLatestDialog());
        assertEquals("排队第1位", text.getText().toString());
        // The exit-queue button calls exitQueue once and hides the popup.
        popup.findViewById(R.id.bt_exit_queue).performClick();
        assertEquals(1, v.exitQueueCount);
        assertFalse(popup.isShowing());

        // A new queue status shows the same popup again after the exit; status 102 then hides it.
        status(a, 13, "{\"message\":\"排队第2位\",\"index\":2}");
        assertTrue(popup.isShowing());
        status(a, 102, "{}");
        assertFalse(popup.isShowing());
    }

    @Test
    public void errorStatusesShowADialogThatClosesTheScreen() throws Exception {
        HmCloudMainActivity quiet = open(0);
        // With null data, statuses 29 and 15 raise no alert dialog at all.
        status(quiet, 29, JSONObject.NULL);
        status(quiet, 15, JSONObject.NULL);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Each status gets a fresh screen, because the positive button finishes the screen it
        // appears on.
        for (int s : new int[]{11, 29, 15}) {
            HmCloudMainActivity a = open(0);
            status(a, s, new JSONObject().put("errorMessage", "错误" + s).toString());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            String message = shadowOf(d).getMessage().toString();
            // For 11 the message is the screen's own text containing 无操作; for 29 and 15 it is the
            // errorMessage taken from the data.
            assertTrue(message, s == 11 ? message.contains("无操作") : message.equals("错误" + s));
            assertFalse(a.isFinishing());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void lifecycleReachesTheView() {
        HmcpVideoView v = video(open(0));
        // setup already ran start and resume, so the recorded list opens with onStart and
        // onResume; restart adds onRestart followed by onStart.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onPause", "onStop", "onDestroy"), v.lifecycleCalls);
    }
}
