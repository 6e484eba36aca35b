/*
 * Robolectric tests for the shop screen of MainActivity, run against a local BackendServer. Before
 * each test, start() launches the server and the activity, then waits until the game grid holds
 * its first page of 10 rows and the banner price is filled in. Tests then click views, turn banner
 * pages or trigger load-more, and check texts, icons, colours, toasts, dialogs and the intents the
 * activity starts. The fields set in start() are shared by every helper and test. Clicks and polls
 * run the main looper's queued tasks before anything is asserted, because the screen's reactions
 * are posted there.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestUtil;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.function.details.view.AllGameActivity;
import com.brivofen.kuka.function.details.view.MsgCenterActivity;
import com.brivofen.kuka.function.details.view.OrderListActivity;
import com.brivofen.kuka.function.maintable.adapter.SteamGameAdapter1;
import com.brivofen.kuka.function.maintable.model.ShopViewModel;
import com.brivofen.kuka.function.pup.ServicePopup;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    /**
     * Kept so that tests can stop the server to force network failures, or hold its monitor to
     * delay an answer.
     */
    private BackendServer server;
    /**
     * Kept so that a test can drive the activity through pause, stop and destroy while a request
     * is still pending.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    private Banner banner;

    @Before
    public void start() {
        server = TestUtil.startBackend();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view1);
        banner = activity.findViewById(R.id.banner_game);
        // Both conditions are needed: the grid and the banner fill in separately, so each test
        // starts with the first 10 games bound and a banner price shown.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10 && !text(R.id.tv_banner_price).isEmpty());
    }

    /**
     * The idle runs what the click posted to the main looper, so toasts, dialogs and started
     * activities already exist when the next line asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView inside root.
     */
    private static String t(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Searches the whole content view, so the id is looked up across the shop layout rather
        // than within one row.
        return t(activity.findViewById(android.R.id.content), id);
    }

    private String shown() {
        // Joins the banner name, subtitle and the two price views with "|", so one assertEquals
        // checks them all. The price is split across two views, e.g. "12" and ".5" for the first
        // entry.
        return text(R.id.tv_game_name) + "|" + text(R.id.tv_game_text) + "|" + text(R.id.tv_banner_price) + "|" + text(R.id.tv_banner_price2);
    }

    private void buy(int item) {
        // Jumps to the page without smooth scrolling, so the buy button acts on the banner entry
        // at that index right away.
        banner.setCurrentItem(item, false);
        click(R.id.bt_banner_buy);
    }

    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private View row(int pos) {
        // Throws a NullPointerException if the position has no bound view holder; name() returns
        // null in that case instead, so it can be polled.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String name(int pos) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? null : t(h.itemView, R.id.tv_game_name);
    }

    /**
     * Each poll first advances the paused main looper clock by 100 ms and runs whatever fell due,
     * so delayed posts and network answers handed to the main thread run between checks.
     */
    private void until(BooleanSupplier c) {
        TestUtil.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return c.getAsBoolean();
        });
    }

    private Intent next(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start. If nothing was started, i is null and the next line throws.
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private CharSequence title(Class<? extends Activity> cls, Intent i) {
        // Sets up a real instance of the target activity from the captured intent, so the title it
        // derives from the intent's extras can be checked.
        return Robolectric.buildActivity(cls, i).setup().get().getTitle();
    }

    private int icon(int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so it can be
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bannersShowLastEntryThenTheTurnedPage() {
        assertEquals("活动公告|外部链接|12|.5", shown());
        // Uses the default smooth scroll, so the texts change only after the looper is idled;
        // hence the polling.
        banner.setCurrentItem(2);
        until(() -> shown().equals("像素农场|本地下载休闲经营|20|.00"));
    }

    @Test
    public void emptyBannerListKeepsTheShownBanner() {
        // Assumes the shop fragment is the first fragment of the activity.
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Asks for banners of category 999 directly through the fragment's view model. The test
        // expects no toast and the previously shown banner to stay.
        ViewModelProviders.of(shop).get(ShopViewModel.class).queryBannerList(999, 0);
        TestUtil.settle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("活动公告|外部链接|12|.5", shown());
    }

    @Test
    public void gridShowsFirstPage() {
        View r = row(0);
        // The row's texts are joined with ";" so that one mismatch shows the whole row, including
        // the "￥" prices, the discount and the tag line.
        assertEquals("星际远征;9.2;￥19.9;￥39.9;5折;520+付款;策略 | 太空", t(r, R.id.tv_game_name) + ";" + t(r, R.id.tv_game_score) + ";"
                + t(r, R.id.tv_game_price) + ";" + t(r, R.id.tv_game_price_old) + ";" + t(r, R.id.tv_game_discount) + ";"
                + t(r, R.id.tv_game_num) + ";" + t(r, R.id.tv_game_tab1));
        // The old price must carry the strike-through paint flag.
        assertTrue((((TextView) r.findViewById(R.id.tv_game_price_old)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Position 9 is the last row of the first page of 10, and must be bound.
        assertEquals("极速滑板", name(9));
        ImageView image = r.findViewById(R.id.iv_image);
        // The cover image arrives asynchronously from the server, so it is polled.
        until(() -> image.getDrawable() != null);
    }

    @Test
    public void loadMoreAppendsUntilNoMore() {
        SmartRefreshLayout sf = activity.findViewById(R.id.sf_refresh);
        sf.autoLoadMore();
        // 14 rows means the second page added 4 games to the first 10; name(13) waits until the
        // appended last row is bound.
        until(() -> list.getAdapter().getItemCount() == 14 && name(13) != null);
        assertEquals("星际远征|田园物语", name(0) + "|" + name(13));
        // autoLoadMore returns false while it cannot start a load, so it is retried until a third
        // request starts. That request brings nothing, so the footer shows the "nothing more" text
        // and the count stays at 14.
        until(sf::autoLoadMore);
        TextView footer = sf.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        until(() -> footer.getText().toString().equals(activity.getString(R.string.srl_footer_nothing)));
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void reboundRowOfGameWithoutGoodsShowsNoOldValues() {
        ((SteamGameAdapter1) list.getAdapter()).setData(new Gson().fromJson("[{\"id\":\"9\",\"gameName\":\"无商品\"}]",
                new TypeToken<List<HomeGameListBean.GameBaseVoListDTO>>() {}.getType()));
        until(() -> "无商品".equals(name(0)));
        View r = row(0);
        // All five goods texts must be empty, which gives ";;;;" when joined, rather than values
        // left over from the previous binding of the reused row view.
        assertEquals(";;;;", t(r, R.id.tv_game_score) + ";" + t(r, R.id.tv_game_price) + ";" + t(r, R.id.tv_game_price_old) + ";"
                + t(r, R.id.tv_game_discount) + ";" + t(r, R.id.tv_game_num));
    }

    @Test
    public void loadMoreFailureEndsTheLoading() {
        // With the server stopped, the load-more request fails.
        server.stop();
        SmartRefreshLayout sf = activity.findViewById(R.id.sf_refresh);
        sf.autoLoadMore();
        until(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the error toast, the layout must return to RefreshState.None, so loading does
        // not stay stuck.
        until(() -> sf.getState() == RefreshState.None);
    }

    @Test
    public void sortCyclesAscDescNoneAndReloadsFromPageOne() {
        // The first click sorts by sales ascending: the list reloads, the sales icon turns to "up"
        // and its label turns white (0xffffffff).
        click(R.id.ll_shop_sales);
        until(() -> "极速滑板|深海探险".equals(name(0) + "|" + name(1)));
        assertEquals(R.mipmap.ic_shop_price_up, icon(R.id.iv_shop_sort_sales));
        assertEquals(0xffffffff, color(R.id.tv_shop_sort_sales));
        ((SmartRefreshLayout) activity.findViewById(R.id.sf_refresh)).autoLoadMore();
        // A load-more after sorting must continue in the sorted order, so row 10 is the first game
        // of page 2.
        until(() -> "赛车狂飙".equals(name(10)));

        click(R.id.ll_shop_sales);
        until(() -> "机甲风暴".equals(name(0)));
        // The second click sorts descending. The count drops back to 10 because a new sort reloads
        // from page 1 and replaces the appended rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.ic_shop_price_down, icon(R.id.iv_shop_sort_sales));

        click(R.id.ll_shop_putaway);
        until(() -> "像素农场".equals(name(1)));
        assertEquals(R.mipmap.ic_shop_price_up, icon(R.id.iv_shop_sort_putaway));
        // Choosing the other key resets the sales control to the default icon and grey text
        // (0xff80808b).
        assertEquals(R.mipmap.ic_shop_price_default, icon(R.id.iv_shop_sort_sales));
        assertEquals(0xff80808b, color(R.id.tv_shop_sort_sales));

        // Clicks two and three on the same key go to descending and then to no sort. With no sort
        // the first-page order returns, starting with "星际远征" as in gridShowsFirstPage.
        click(R.id.ll_shop_putaway);
        until(() -> "魔法学院".equals(name(0)));
        click(R.id.ll_shop_putaway);
        until(() -> "星际远征".equals(name(0)));
        assertEquals(R.mipmap.ic_shop_price_default, icon(R.id.iv_shop_sort_putaway));
        assertEquals(0xff80808b, color(R.id.tv_shop_sort_putaway));
    }

    @Test
    public void tappingGameOpensCloudDetail() {
        row(1).performClick();
        // Row 1 holds the game with id "1002".
        assertEquals("1002", next(CloudGameDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void bannerAndBuyButtonOpenTheTarget() {
        banner.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the banner's ViewPager2 is its inner RecyclerView, whose view holders
        // are the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent i = next(GameDetailActivity.class);
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the check.
        assertEquals("1005|true", i.getStringExtra("id") + "|" + i.getBooleanExtra("isSteam", false));

        buy(1);
        // Each buy() consumes one started intent through next(). Entries 1, 2, 4, 5 and 6 open the
        // cloud detail, game detail, download, message centre and web screens.
        assertEquals("1001", next(CloudGameDetailActivity.class).getStringExtra("id"));
        buy(2);
        i = next(GameDetailActivity.class);
        assertEquals("1004|false", i.getStringExtra("id") + "|" + i.getBooleanExtra("isSteam", true));
        buy(4);
        i = next(GameDownloadActivity.class);
        assertEquals("1006|游戏下载", i.getStringExtra("id") + "|" + title(GameDownloadActivity.class, i));
        buy(5);
        assertEquals("消息中心", title(MsgCenterActivity.class, next(MsgCenterActivity.class)));
        buy(6);
        UrlWebActivity web = Robolectric.buildActivity(UrlWebActivity.class, next(UrlWebActivity.class)).setup().get();
        // The WebView is the first child of the content view; its last loaded URL shows which page
        // UrlWebActivity opened.
        assertEquals("http://127.0.0.1:9090/page/about.html", shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void externalLinkAsksPermissionThenSavesAndViewsThePage() throws Exception {
        buy(8);
        // Confirming the dialog without storage permissions gives a denial toast and a permission
        // request. Robolectric records the request as a started intent with the
        // REQUEST_PERMISSIONS action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The banner is still on entry 8, so this click repeats the same link, now with the
        // permissions granted.
        click(R.id.bt_banner_buy);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued for getNextStartedActivity on the next line.
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent i = shadowOf(activity).getNextStartedActivity();
        // The page is opened as a VIEW intent for text/html, through the app's file provider
        // authority, with read permission granted on the URI.
        assertEquals("android.intent.action.VIEW|text/html|com.brivofen.kuka.fileProvider", i.getAction() + "|" + i.getType() + "|" + i.getData().getAuthority());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Exactly one .html file must have been written under files/KuKa.
        File[] saved = new File(activity.getFilesDir(), "KuKa").listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".html"));
        // The "\\A" delimiter makes the whole stream a single token, so next() returns the entire
        // saved page.
        String page = new Scanner(activity.getContentResolver().openInputStream(i.getData()), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("/page/notice.html"));
    }

    @Test
    public void externalLinkMissingOrScreenLeftCrashesNothing() {
        List<Throwable> crashes = TestUtil.uncaught();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Entry 7 leads to a link the screen rejects with a "链接无效" toast.
        buy(7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("链接无效", ShadowToast.getTextOfLatestToast());

        buy(8);
        File dir = new File(activity.getFilesDir(), "KuKa");
        // BackendServer.handle is synchronized on the server instance, so holding its monitor here
        // keeps the request waiting.
        synchronized (server) {  // the backend answers only after the screen is gone
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // The file is still saved after the activity is destroyed. No uncaught error may occur,
        // and no viewer may be started.
        TestUtil.waitFor(() -> dir.listFiles().length == 1);
        TestUtil.settle(300);
        assertTrue(crashes.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        click(R.id.ll_type_game1);
        // The first shortcut only shows a toast and starts nothing.
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_type_game2);
        Intent i = next(UrlWebActivity.class);
        // Each help shortcut passes its own URL extra, and the web screen takes its title from the
        // intent.
        assertEquals("https://support.example/products/100001/faqs/200001|购买须知", i.getStringExtra("url") + "|" + title(UrlWebActivity.class, i));
        click(R.id.ll_type_game3);
        i = next(UrlWebActivity.class);
        assertEquals("https://support.example/products/100001/faqs/200002|账号技巧", i.getStringExtra("url") + "|" + title(UrlWebActivity.class, i));
        click(R.id.ll_type_game4);
        assertEquals("我的订单", title(OrderListActivity.class, next(OrderListActivity.class)));
        click(R.id.tv_all_game);
        assertEquals("全部游戏", title(AllGameActivity.class, next(AllGameActivity.class)));
        click(R.id.tv_msg);
        next(MsgCenterActivity.class);
        click(R.id.iv_server);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content holds the ServicePopup as its first child, and the popup's first
        // child is the contact text.
        ViewGroup popup = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(popup instanceof ServicePopup);
        assertEquals(activity.getString(R.string.service_contact), ((TextView) popup.getChildAt(0)).getText().toString());
    }
}
