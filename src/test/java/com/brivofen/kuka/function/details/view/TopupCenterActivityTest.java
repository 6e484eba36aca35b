/*
 * Robolectric tests for TopupCenterActivity against the local backend that TestUtil starts, using
 * token tk-kuka-1. Each test calls open, which can first store a profile as userInfo. It then
 * launches the activity, binds its root view and fetches the TopupCenterViewModel the activity
 * already holds, and blocks until the first product list and the duration times have loaded. The
 * tests then check the header, the three product tabs, the product click into BuyActivity and the
 * exchange-code popup, which all get their data from that backend.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopupCenterActivityTest {
    private TopupCenterActivity activity;
    private ActivityTopupCenterBinding b;
    private TopupCenterViewModel vm;

    @Before
    public void setUp() {
        // The backend and token must be in place before open, because the activity requests data
        // as soon as it is set up.
        TestUtil.startBackend();
        TestUtil.setToken("tk-kuka-1");
    }

    private void open(String profileJson) {
        // With null, this method writes no userInfo, and the placeholder tests rely on that; the
        // JSON is parsed into DPageBase, so only fields that bean declares are stored.
        if (profileJson != null) TestUtil.storeObject("userInfo", new Gson().fromJson(profileJson, DPageBase.class));
        activity = Robolectric.buildActivity(TopupCenterActivity.class).setup().get();
        // The binding is built over the first child of android.R.id.content, which is the layout
        // the activity inflated, so its fields point at the live views.
        b = new ActivityTopupCenterBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // A ViewModelProvider keyed on the activity returns the instance the activity already
        // created, so vm.list1 holds what the screen loaded.
        vm = new ViewModelProvider(activity).get(TopupCenterViewModel.class);
        // The second condition waits until the duration card no longer starts with 0天0, such as
        // 0天0小时0分钟, so the header times are filled before any assertion runs.
        TestUtil.waitFor(() -> vm.list1 != null && !b.tvDurationCard.getText().toString().startsWith("0天0"));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Converts a day/hour/minute label to total minutes by splitting on runs of non-digits;
     * 0天5小时0分钟 gives 0, 5 and 0, and 0*1440+5*60+0 = 300. The text must begin with a digit, or the
     * first part is empty and parseInt throws.
     */
    private static int minutes(TextView v) {
        String[] p = text(v).split("\\D+");
        return Integer.parseInt(p[0]) * 1440 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    @Test
    public void headerTimesAndFirstTab() {
        open("{\"nickName\":\"酷卡玩家\",\"mobile\":\"13800000001\",\"avatar\":\"http://127.0.0.1:9090/img/u1.png\"}");
        assertEquals("酷卡玩家", text(b.tvUserName));
        assertEquals("13800000001", text(b.tvPhone));
        assertNotNull(b.cvUserPhoto.getDrawable());
        assertEquals("0天5小时0分钟", text(b.tvDurationCard));
        assertEquals("0天2小时0分钟", text(b.tvFreeTime));
        assertEquals("1天1小时0分钟", text(b.tvPeriodCard));
        // The remaining time only has to be at least 600 minutes, which is ten hours, not an exact
        // value.
        assertTrue(minutes(b.tvTimeRem) >= 600);
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.llTopupTab1Rect.getVisibility());
    }

    @Test
    public void nullNameAndNoAvatarShowPlaceholders() {
        open("{\"mobile\":\"13800000001\",\"avatar\":\"\"}");
        assertEquals("暂未设置", text(b.tvUserName));
        // An empty avatar string falls back to the default head photo resource.
        assertEquals(R.mipmap.iv_default_headphoto, shadowOf(b.cvUserPhoto.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noProfileKeepsHeaderDefaults() {
        // No userInfo is stored, so the header keeps the defaults from its layout.
        open(null);
        assertEquals("未登录", text(b.tvUserName));
        assertEquals("", text(b.tvPhone));
        assertNull(b.cvUserPhoto.getDrawable());
    }

    @Test
    public void tabsLoadOnceAndHighlightOnlyThemselves() {
        open(null);
        // The list is kept so the test can check, by identity, that going back to tab 1 does not
        // load it again.
        List<?> first = vm.list1;
        b.llTopupTab2.performClick();
        TestUtil.waitFor(() -> vm.list2 != null);
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        // The chosen tab's text turns dark and the other tabs' text grey, and only the chosen tab
        // shows its underline rectangle.
        assertEquals(Color.parseColor("#2A2E35"), b.llTopupTab2Text.getCurrentTextColor());
        assertEquals(Color.parseColor("#8d8d8d"), b.llTopupTab1Text.getCurrentTextColor());
        assertEquals(View.INVISIBLE, b.llTopupTab1Rect.getVisibility());
        b.llTopupTab3.performClick();
        TestUtil.waitFor(() -> vm.list3 != null);
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, b.llTopupTab2Rect.getVisibility());
        b.llTopupTab1.performClick();
        // Waits 300 ms so that a reload, if one were made, would have replaced list1 before
        // assertSame runs.
        TestUtil.settle(300);
        assertSame(first, vm.list1);
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.llTopupTab1Rect.getVisibility());
        assertEquals(View.INVISIBLE, b.llTopupTab3Rect.getVisibility());
    }

    @Test
    public void productOpensBuyActivityWithExtras() {
        open(null);
        // Measuring and laying out the RecyclerView makes it create and bind view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1080, 1600);
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9.9", intent.getStringExtra("money"));
        assertEquals("10小时", intent.getStringExtra("totalTime"));
        assertEquals("有效期30天", intent.getStringExtra("name"));
        assertEquals("19.9", intent.getStringExtra("old_money"));
        assertEquals("时长卡", intent.getStringExtra("type"));
        // The started Intent is fed into a real BuyActivity to check the label that screen shows.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
        assertEquals("热卖", text(buy.findViewById(R.id.tv_buy_label)));
    }

    /**
     * Opens the exchange popup from ivMineTopup, types the code and presses exchange; the popup is
     * taken as the latest dialog, so no other dialog may open in between.
     */
    private Dialog exchange(String code) {
        b.ivMineTopup.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_exchange_code)).setText(code);
        popup.findViewById(R.id.bt_exchange).performClick();
        return popup;
    }

    @Test
    public void validCodeClosesPopupAndRaisesTime() {
        open(null);
        int before = minutes(b.tvTimeRem);
        Dialog popup = exchange("KUKA1440");
        // A valid code adds its value, here 1440 minutes (one day), to the remaining time and
        // closes the popup.
        TestUtil.waitFor(() -> minutes(b.tvTimeRem) == before + 1440);
        assertFalse(popup.isShowing());
    }

    @Test
    public void usedOrUnknownCodeShowsRefusalAndKeepsPopup() {
        open(null);
        Dialog popup = exchange("KUKAUSED");
        // A refusal only shows a toast and the popup stays open, so a second code can be typed
        // into the same field.
        TestUtil.waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.et_exchange_code)).setText("NO-SUCH-CODE");
        popup.findViewById(R.id.bt_exchange).performClick();
        TestUtil.waitFor(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());
    }
}
