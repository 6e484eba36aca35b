/*
 * Robolectric tests for CloudGameDetailActivity: opening game 1001, buying it through Alipay or
 * WeChat, and starting cloud play. Each test runs against the local backend with token tk-kuka-1
 * and a stored userInfo whose uid is 10001. open launches the screen from the Intent a caller
 * started and waits for the game detail, and buy walks through the purchase dialogs.
 * BackendServer.orderNos counts the orders the app created, and tearDown resets the paid switches
 * of both payment SDK classes and destroys every screen that was opened.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.brivofen.kuka.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CloudGameDetailActivityTest {
    /**
     * Every screen built by open is registered here, so tearDown can take it through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestUtil.startBackend();
        TestUtil.setToken("tk-kuka-1");
        DPageBase<?> user = new DPageBase<>();
        // uid is set by reflection on the declared field, with setAccessible, and the bean is
        // stored as userInfo before any screen reads it.
        Field uid = DPageBase.class.getDeclaredField("uid");
        uid.setAccessible(true);
        uid.set(user, "10001");
        TestUtil.storeObject("userInfo", user);
    }

    @After
    public void tearDown() {
        // Both paid switches are static, so they are cleared after each test to keep one test's
        // payment result out of the next.
        PayTask.setPaidForTests(false);
        WXAPIFactory.setPaidForTests(false);
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    /** Opens game 1001 through jumpActivity from an Activity and waits for its detail. */
    private CloudGameDetailActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CloudGameDetailActivity.jumpActivity(caller, "1001");
        return open(caller);
    }

    private CloudGameDetailActivity open(Activity caller) {
        // The screen is built from the Intent the caller started, so it receives the extras that
        // jumpActivity or a list click put there.
        ActivityController<CloudGameDetailActivity> c =
                Robolectric.buildActivity(CloudGameDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        controllers.add(c);
        CloudGameDetailActivity a = c.get();
        // Waits for the game name, then checks the price and introduction that come with the same
        // detail.
        TestUtil.waitFor(() -> "星际远征".equals(text(a, R.id.tv_game_name)));
        assertEquals("￥19.9", text(a, R.id.tv_price));
        assertTrue(text(a, R.id.tv_introduction).contains("9.2"));
        return a;
    }

    private static String text(CloudGameDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Buy -> SKU item -> pay-way item (0 Alipay, 1 WeChat). */
    private static void buy(CloudGameDetailActivity a, int sku, int payWay) {
        a.findViewById(R.id.btn_buy).performClick();
        TestUtil.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so the loading dialog is excluded; only a list
            // dialog that is showing counts.
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        // The SKU click opens the pay-way list, which then becomes the latest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sku);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(payWay);
    }

    private static Intent nextStarted(CloudGameDetailActivity a) {
        Intent[] next = new Intent[1];
        // The next screen is started after asynchronous work, so the Intent is polled for rather
        // than read once.
        TestUtil.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** WeChat answers through WXPayEntryActivity: start the Intent the SDK sent. */
    private void wxAnswer(CloudGameDetailActivity a) {
        Intent i = nextStarted(a);
        assertEquals(WXPayEntryActivity.class.getName(), i.getComponent().getClassName());
        // The entry activity must finish at once after handling the Intent.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, i).setup().get().isFinishing());
    }

    @Test
    public void shopTap_detailShows_backCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view1);
        // Waits until the shop list has bound its first row before tapping it.
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CloudGameDetailActivity a = open(main);
        a.findViewById(R.id.tv_back).performClick();
        TestUtil.waitFor(a::isFinishing);
    }

    @Test
    public void alipayUnpaid_cancelToast_screenStays() {
        CloudGameDetailActivity a = open();
        int before = BackendServer.orderNos().size();
        buy(a, 0, 0);
        TestUtil.waitFor(() -> "已取消支付！".equals(ShadowToast.getTextOfLatestToast()));
        // One new order is created even though the payment was cancelled.
        assertEquals(before + 1, BackendServer.orderNos().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatUnpaid_cancelToast_screenStays() {
        CloudGameDetailActivity a = open();
        int before = BackendServer.orderNos().size();
        buy(a, 0, 1);
        wxAnswer(a);
        TestUtil.waitFor(() -> "已取消支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, BackendServer.orderNos().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void paid_orderQueryTrue_screenCloses() throws Exception {
        PayTask.setPaidForTests(true);
        WXAPIFactory.setPaidForTests(true);
        for (int payWay = 0; payWay < 2; payWay++) {
            CloudGameDetailActivity a = open();
            int before = BackendServer.orderNos().size();
            buy(a, 0, payWay);
            // the main looper stays paused until the order is marked paid, so the app's query comes after
            long end = System.currentTimeMillis() + 10000;
            // Polls every 20 ms, for up to 10 seconds, until a new order appears; its number sits
            // at index before and is then marked paid on the backend.
            while (BackendServer.orderNos().size() == before) {
                assertTrue(System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            BackendServer.markPaid(BackendServer.orderNos().get(before));
            // For WeChat the entry activity is also run before the screen is expected to finish.
            if (payWay == 1) wxAnswer(a);
            TestUtil.waitFor(a::isFinishing);
        }
    }

    @Test
    public void outOfStockOrNoSku_toast_noOrder() {
        CloudGameDetailActivity a = open();
        int before = BackendServer.orderNos().size();
        // Calling payNow with no SKU chosen must refuse at once with a toast and create no order.
        ViewModelProviders.of(a, AppViewModelFactory.getInstance(a)).get(CloudGameDetailViewModel.class).payNow("10001");
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // SKU index 1 is out of stock, so after 300 ms the stock toast shows and the order count
        // is unchanged.
        buy(a, 1, 0);
        TestUtil.settle(300);
        assertEquals("库存不足，请联系客服!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.orderNos().size());
    }

    @Test
    public void start_opensHmCloudWithOpenInfo() {
        CloudGameDetailActivity a = open();
        a.findViewById(R.id.btn_start).performClick();
        Intent i = nextStarted(a);
        assertEquals(HmCloudMainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("com.kuka.game1001", i.getStringExtra("keyAppPackageName"));
        // The extras carry the open info for game 1001: its package, a play time of 36000, type 1,
        // user 10001 and channel kuka-ch1.
        assertEquals(36000L, i.getLongExtra("keyPlayTime", 0));
        assertEquals(1, i.getIntExtra("game_type", 0));
        assertEquals("10001", i.getStringExtra("key_user_id"));
        assertEquals("kuka-ch1", i.getStringExtra("key_user_channel"));
    }

    @Test
    public void start_noPlayTime_refusalToast() {
        // With tk-kuka-2, start is refused with the play-time toast and no screen is started.
        TestUtil.setToken("tk-kuka-2");
        CloudGameDetailActivity a = open();
        a.findViewById(R.id.btn_start).performClick();
        TestUtil.waitFor(() -> "您的可用时长不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
