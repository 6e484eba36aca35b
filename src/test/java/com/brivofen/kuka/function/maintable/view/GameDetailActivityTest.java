/*
 * Robolectric tests for GameDetailActivity against the local backend. start captures the Intent
 * that jumpActivity builds by passing in a ContextWrapper whose startActivity only stores it. It
 * then builds the screen from that Intent and waits for the game name. The tests cover local game
 * 1004, with its download and reservation, and steam game 1005, whose main button opens cloud play
 * and whose share action opens a chooser.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private GameDetailActivity activity;

    private GameDetailActivity start(String token, String id, boolean steam) {
        TestUtil.startBackend();
        TestUtil.setToken(token);
        Intent[] intent = new Intent[1];
        // The overridden startActivity keeps the Intent instead of launching it, so the extras set
        // by jumpActivity reach the built screen unchanged.
        GameDetailActivity.jumpActivity(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent i) {
                intent[0] = i;
            }
        }, id, steam);
        activity = Robolectric.buildActivity(GameDetailActivity.class, intent[0]).setup().get();
        TestUtil.waitFor(() -> text(R.id.tv_game_name).length() > 0);
        return activity;
    }

    private String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
    }

    @Test
    public void detailShowsAndBackCloses() {
        start("tk-kuka-1", "1004", false);
        assertEquals("像素农场", text(R.id.tv_game_name));
        assertEquals("¥20", text(R.id.tv_game_price));
        assertEquals("《像素农场》 评分 7.9", text(R.id.tv_game_introduction));
        assertEquals("下载游戏", text(R.id.btn_game_main));
        click(R.id.tv_back);
        TestUtil.waitFor(activity::isFinishing);
    }

    @Test
    public void localButtonDownloadsUntilCompleteBroadcastOfItsId() {
        start("tk-kuka-1", "1004", false);
        click(R.id.btn_game_main);
        // A second click while the download runs must not queue another request, so the count
        // stays 1.
        click(R.id.btn_game_main);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("http://127.0.0.1:9090/pkg/1004.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertEquals("下载中...", text(R.id.btn_game_main));
        // A completion broadcast for another id, here 7, must leave the button in its downloading
        // state.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        TestUtil.settle(100);
        assertEquals("下载中...", text(R.id.btn_game_main));
        // Id 0 is expected to be the id of the queued request, so this broadcast completes it and
        // the button switches to 下载完成.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        TestUtil.waitFor(() -> text(R.id.btn_game_main).equals("下载完成"));
    }

    @Test
    public void steamButtonOpensCloudPlayWithOpenInfo() {
        start("tk-kuka-1", "1005", true);
        assertEquals("开始游戏", text(R.id.btn_game_main));
        click(R.id.btn_game_main);
        Intent[] next = new Intent[1];
        TestUtil.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(HmCloudMainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("com.kuka.game1005", next[0].getStringExtra("keyAppPackageName"));
        assertEquals("10001", next[0].getStringExtra("key_user_id"));
        assertEquals(1, next[0].getIntExtra("game_type", 0));
        // The play time only has to be positive.
        assertTrue(next[0].getLongExtra("keyPlayTime", 0) > 0);
    }

    @Test
    public void reserveAndUnreserveRoundTrip() {
        start("tk-kuka-2", "1004", false);
        click(R.id.btn_reserve);
        TestUtil.waitFor(() -> text(R.id.btn_reserve).equals("已预约"));
        // After each toggle of the button text, the reservation for that token and game is also
        // checked on the backend.
        assertTrue(BackendServer.isReserved("tk-kuka-2", "1004"));
        click(R.id.btn_reserve);
        TestUtil.waitFor(() -> text(R.id.btn_reserve).equals("预约"));
        assertFalse(BackendServer.isReserved("tk-kuka-2", "1004"));
    }

    @Test
    public void shareOpensChooserWithName() {
        start("tk-kuka-1", "1005", true);
        click(R.id.tv_share);
        // The share Intent is already recorded when the click returns, so it is read directly
        // without polling.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("钢铁前线", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
