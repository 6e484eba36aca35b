/*
 * Runs a shop screen: a carousel of promoted items with name, introduction and a split price under
 * it, a two-column product grid with load-more, three sort toggles, shortcut tiles, and a
 * customer-service popup. initData sends the view model's banner and product requests and wires
 * every view. The banner list comes back through getBannerListEvent, which initViewObservable
 * feeds into the carousel adapter before autoplay starts. Page changes and clicks later read items
 * from that same list by index. Sort state and the page counter live in the view model and are
 * shared by the sort toggles and load-more. A banner tap picks its destination from type codes,
 * and the browser route saves the link's content as a local HTML file and opens it through
 * FileProvider.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentShopBinding;
import com.brivofen.kuka.function.details.view.OrderListActivity;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GridSpacingItemDecoration;
import com.brivofen.kuka.function.maintable.adapter.SteamGameAdapter1;
import com.brivofen.kuka.function.maintable.model.ShopViewModel;
import com.brivofen.kuka.function.pup.ServicePopup;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fragment is its own banner click, page change and load-more listener; initData registers it
 * for all three.
 */
public class ShopFragment extends AppBaseFragment<FragmentShopBinding, ShopViewModel>
        implements OnBannerListener, OnPageChangeListener, OnLoadMoreListener {
    /**
     * Holds the subscription from the most recent storage-permission request; each new request
     * replaces it, and onDestroy disposes whatever is held then.
     */
    private Disposable disposable;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shop;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShopViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(getActivity());
        // Utils.init runs first, before the factory builds the ViewModel scoped to this fragment.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ShopViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out before the adapters below are built; the first product page uses
        // mPage as its page argument and null as its refresh layout.
        viewModel.queryBannerList(201, 0);
        viewModel.getSteamGameList(null, 201, viewModel.sortKey, viewModel.sortValue, viewModel.mPage, viewModel.size, false);
        //初始化bannerList
        viewModel.gameBannerAdapter = new GameBannerAdapter(getContext(), new ArrayList<>());
        binding.bannerGame.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(viewModel.gameBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()));
        binding.bannerGame.setOnBannerListener(this);
        //add page change listener
        binding.bannerGame.addOnPageChangeListener(this);
        binding.bannerGame.setIndicatorRadius(8);
        // Autoplay stays off until the banner observer has data and calls start.
        binding.bannerGame.stop();
        //初始化商品列表
        int spacingInPixels = (int) getResources().getDimension(R.dimen.dp_10);//间隔参数
        //商品点击
        viewModel.adapter1 = new SteamGameAdapter1(getContext(), itemId -> {
            // A product without an id shows a toast asking the user to contact support instead of
            // opening a detail page.
            if (itemId == null){
                ToastUtils.showShort("该商品出现问题,请联系客服");
            }else {
                startGameDetail(itemId);
            }
        });
        //设置管理器
        binding.recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The span count of 2 matches the two columns of the GridLayoutManager above, so the
        // spacing is computed per column.
        binding.recyclerView1.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        binding.recyclerView1.setAdapter(viewModel.adapter1);
        //常见问题
        binding.llTypeGame1.setOnClickListener(v -> {
            ToastUtils.showShort("敬请期待！");
            ViewClickHookAop.trackViewOnClick(v);
        });
        //购买须知
        binding.llTypeGame2.setOnClickListener(v -> {
            UrlWebActivity.startUrlWebAct(getContext(), "https://support.example/products/100001/faqs/200001", "购买须知");
            ViewClickHookAop.trackViewOnClick(v);
        });
        //账号技巧
        binding.llTypeGame3.setOnClickListener(v -> {
            UrlWebActivity.startUrlWebAct(getContext(), "https://support.example/products/100001/faqs/200002", "账号技巧");
            ViewClickHookAop.trackViewOnClick(v);
        });
        //订单
        binding.llTypeGame4.setOnClickListener(v -> {
            startActivity(OrderListActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //热门商品 tab
        TabLayout.Tab tab1 = binding.tabLayout.newTab();
        tab1.setText("热门商品");
        binding.tabLayout.addTab(tab1);
        //客服
        binding.ivServer.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .asCustom(new ServicePopup(getActivity()))
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
        });
        //销量
        binding.llShopSales.setOnClickListener(v -> {
            // Index 0 selects the sales sort, 1 the price sort and 2 the listing-time sort; each
            // tap also resets the other two toggles to their default look.
            selectSort(binding.ivShopSortSales, 0, binding.tvShopSortSales);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //价格
        binding.llShopPrice.setOnClickListener(v -> {
            selectSort(binding.ivShopSortPrice, 1, binding.tvShopSortPrice);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //上架时间
        binding.llShopPutaway.setOnClickListener(v -> {
            selectSort(binding.ivShopSortPutaway, 2, binding.tvShopSortPutaway);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //banner 购买按钮
        binding.btBannerBuy.setOnClickListener(v -> {
            if (viewModel.getBannerListEvent.getValue() != null) {
                // The carousel's current item is treated as one ahead of the list index: item 3
                // maps to list entry 2, and item 0 opens nothing.
                int currentItem = binding.bannerGame.getCurrentItem() - 1;
                if (currentItem >= 0) {
                    startLocalAPPDetailActivity(
                            viewModel.getBannerListEvent.getValue().get(currentItem).getRelatedAppId(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getRelatedAppType(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getRelatedType(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getPromotionType(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getInternalLink(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getExternalLink(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getRelatedMessageId(),
                            viewModel.getBannerListEvent.getValue().get(currentItem).getRelatedMessageType());
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        //加载更多
        binding.sfRefresh.setRefreshFooter(new ClassicsFooter(getContext())).setOnLoadMoreListener(ShopFragment.this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike the first load, this passes the footer's refresh layout instead of null and asks
        // for viewModel.current rather than mPage. The last argument stays false here, while a
        // sort change passes true.
        viewModel.getSteamGameList(refreshLayout, 201, viewModel.sortKey, viewModel.sortValue, viewModel.current, viewModel.size, false);
    }

    /**
     * Applies the sort to the tapped toggle through selectSortOrder, then sets the other two
     * toggles' icon and text colour back to their defaults. Any other index does nothing.
     */
    private void selectSort(ImageView iv, int i, TextView tv) {
        switch (i) {
            case 0:
                //销量
                selectSortOrder(viewModel.sortValue, "saleNum", iv, tv);
                binding.ivShopSortPrice.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortPrice.setTextColor(viewModel.color_dark);
                binding.ivShopSortPutaway.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortPutaway.setTextColor(viewModel.color_dark);
                break;
            case 1:
                //价格
                selectSortOrder(viewModel.sortValue, "startPrice", iv, tv);
                binding.ivShopSortSales.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortSales.setTextColor(viewModel.color_dark);
                binding.ivShopSortPutaway.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortPutaway.setTextColor(viewModel.color_dark);
                break;
            case 2:
                //上架时间
                selectSortOrder(viewModel.sortValue, "updateTime", iv, tv);
                binding.ivShopSortSales.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortSales.setTextColor(viewModel.color_dark);
                binding.ivShopSortPrice.setImageResource(R.mipmap.ic_shop_price_default);
                binding.tvShopSortPrice.setTextColor(viewModel.color_dark);
                break;
        }
    }

    //切换排序状态: 无 -> 升序 -> 降序 -> 无, 然后从第一页重新加载
    private void selectSortOrder(String sortValue, String sortKey, ImageView iv, TextView tv) {

        // Switching to a different field starts that field's cycle fresh. If price was "desc" and
        // sales is tapped, sales becomes "asc" instead of continuing from "desc".
        if (!sortKey.equals(viewModel.sortKey)) {
            sortValue = "";
        }
        viewModel.sortKey = sortKey;
        switch (sortValue) {
            case "":
                viewModel.sortValue = "asc";
                iv.setImageResource(R.mipmap.ic_shop_price_up);
                tv.setTextColor(viewModel.color_white);
                break;
            case "asc":
                viewModel.sortValue = "desc";
                iv.setImageResource(R.mipmap.ic_shop_price_down);
                tv.setTextColor(viewModel.color_white);
                break;
            case "desc":
                viewModel.sortValue = "";
                viewModel.sortKey = "";
                iv.setImageResource(R.mipmap.ic_shop_price_default);
                tv.setTextColor(viewModel.color_dark);
                break;
        }
        // Every sort change restarts paging from mPage and reloads with true as the last flag. For
        // example, tapping price three times goes startPrice/asc, then startPrice/desc, then
        // clears both key and value.
        viewModel.current = viewModel.mPage;
        viewModel.getSteamGameList(null, 201, viewModel.sortKey, viewModel.sortValue, viewModel.current, viewModel.size, true);
    }

    private void startGameDetail(String objectId) {
        CloudGameDetailActivity.jumpActivity(requireContext(), objectId);
    }

    @Override
    public void initViewObservable() {
        //获取banner
        viewModel.getBannerListEvent.observe(this, bannerDTOS -> {
            // The text under the carousel starts with the last banner in the list: with three
            // banners, entry 2 fills the name, introduction and price. onPageSelected updates them
            // as pages change.
            int endItem = bannerDTOS.size() - 1;
            //游戏名字
            binding.tvGameName.setText("" + bannerDTOS.get(endItem).getRelatedApplicationName());
            //游戏简介
            binding.tvGameText.setText("" + bannerDTOS.get(endItem).getRelatedAppIntroduction());
            String priceStr = String.valueOf(bannerDTOS.get(endItem).getStartPrice());
            // The price string is split at the dot into a large whole part and a smaller fraction:
            // "12.5" shows "12" and ".5". A string with no dot gets ".00", so "12" shows "12" and
            // ".00".
            if (priceStr.contains(".")) {
                String[] split = priceStr.split("\\.");
                binding.tvBannerPrice.setText(split[0]);
                binding.tvBannerPrice2.setText("." + split[1]);
            } else {
                binding.tvBannerPrice.setText(priceStr);
                binding.tvBannerPrice2.setText(".00");
            }

            viewModel.gameBannerAdapter.setDatas(bannerDTOS);
            binding.bannerGame.start();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes only once a banner list has been delivered, so an empty carousel is not
        // started.
        if (viewModel.getBannerListEvent.getValue() != null) {
            binding.bannerGame.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops whenever the fragment is no longer visible; onStart restarts it.
        binding.bannerGame.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.bannerGame.destroy();
        // Disposing ends the pending permission subscription, so its callback does not start a
        // download after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 动态跳转本地的页面
     *
     * @param objectId            id
     * @param relatedAppType      1,2,3
     * @param relatedType         1,2,3,4
     * @param promotionType       推广类型
     * @param internalLink        站内链接
     * @param externalLink        外部链接
     * @param relatedMessageId    消息id
     * @param relatedMessageType  消息类型
     */
    private void startLocalAPPDetailActivity(String objectId, int relatedAppType, int relatedType, int promotionType, String internalLink, String externalLink, String relatedMessageId, int relatedMessageType) {
        // relatedType picks the destination. 1 opens a game page chosen by relatedAppType; for
        // type 2, promotionType 1 goes to the download page and any other value to the detail page
        // with true. 2 opens the message centre, 3 the in-app web page for internalLink, and 4
        // asks before loading externalLink. Codes outside these do nothing.
        switch (relatedType) {
            //游戏
            case 1:
                switch (relatedAppType) {
                    case 1:
                        //本地游戏详情
                        GameDetailActivity.jumpActivity(requireContext(), objectId,false);
                        break;
                    case 2:
                        //steam 游戏详情
                        if (promotionType == 1) {
                            GameDownloadActivity.jumpActivity(requireContext(), objectId);
                        } else {
                            GameDetailActivity.jumpActivity(requireContext(), objectId, true);
                        }
                        break;
                    case 3:
                        //云游戏详情
                        CloudGameDetailActivity.jumpActivity(requireContext(), objectId);
                        break;
                }
                break;
            case 2:
                //跳转到消息中心
                ((MainActivity) getActivity()).performMsg();
                break;
            case 3:
                //跳门户网站
                UrlWebActivity.startUrlWebAct(getContext(), internalLink, null);
                break;
            case 4:
                //跳浏览器
                showTipsDialogToBrowser("将通过浏览器打开一个链接,是否前往?", externalLink);
                break;
        }

    }


    @Override
    public void OnBannerClick(Object data, final int position) {
        // Here the position from the banner is used directly as the list index, with no offset
        // like the one the buy button applies.
        startLocalAPPDetailActivity(
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppType(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedType(),
                viewModel.getBannerListEvent.getValue().get(position).getPromotionType(),
                viewModel.getBannerListEvent.getValue().get(position).getInternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getExternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageType());
    }


    /**
     * 提示dialog
     *
     * @param content  提示信息
     * @param url      链接地址
     */
    private void showTipsDialogToBrowser(String content, String url) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request's callback receives a single boolean, true only when every
                        // listed permission is granted. Only then is the link downloaded; a denial
                        // shows a toast, and an error in the stream shows "link invalid".
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        disposable = rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                                .subscribe(granted -> {
                                            if (granted) {
                                                // The file name is the current time in milliseconds
                                                // plus ".html", so each download gets its own file.
                                                startBrowser(url, System.currentTimeMillis() + ".html");
                                            } else {
                                                ToastUtils.showShort("权限被拒绝");
                                            }
                                        },
                                        throwable -> ToastUtils.showShort("链接无效")
                                );
                        ViewClickHookAop.trackDialog(dialog, which);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ViewClickHookAop.trackDialog(dialog, which);
            }
        }).create().show();
    }

    private void startBrowser(String url, String filename) {
        // 创建一个目录，用于存放下载的文件
        File directory = new File(getActivity().getFilesDir(), "KuKa");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // 创建 OkHttpClient 对象
        OkHttpClient client = new OkHttpClient();
        // 创建请求对象
        Request request = new Request.Builder()
                .url(url)
                .build();
        // 发送请求，并在回调中处理下载结果
        client.newCall(request).enqueue(new Callback() {
            // A network failure shows nothing to the user and writes no file.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and dropped without writing a file.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // 处理下载结果，保存为 HTML 文件
                File file = new File(directory, filename);
                try (FileOutputStream fos = new FileOutputStream(file);
                     InputStream is = response.body().byteStream()) {
                    // The body is copied in 4096-byte chunks until read returns -1.
                    // try-with-resources closes both streams even if a write throws.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    fos.flush();
                }
                // A screen left meanwhile keeps the file but opens no viewer.
                if (isAdded()) {
                    openHTMLFile(file);
                }
            }
        });
    }

    private void openHTMLFile(final File file) {
        // The authority must match a FileProvider declared for this package with ".fileProvider"
        // appended, and the file must lie under one of its configured paths, or getUriForFile
        // throws.
        final Uri uri = FileProvider.getUriForFile(getActivity(),
                getContext().getPackageName() + ".fileProvider",
                file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "text/html");
        // The read grant lets the app that handles text/html open the content URI, which it could
        // not read otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }


    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Refreshes the text under the carousel from the list entry at the selected position, showing
     * an empty string when the name or introduction is empty.
     */
    @Override
    public void onPageSelected(final int position) {
        //游戏名字
        binding.tvGameName.setText(TextUtils.isEmpty(viewModel.getBannerListEvent.getValue().get(position).getRelatedApplicationName()) ? "" :
                viewModel.getBannerListEvent.getValue().get(position).getRelatedApplicationName());
        //游戏简介
        binding.tvGameText.setText(!TextUtils.isEmpty(viewModel.getBannerListEvent.getValue().get(position).getRelatedAppIntroduction()) ?
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppIntroduction() : "");
        // Same price split as the banner observer: "8.99" shows "8" and ".99", and "8" shows "8"
        // and ".00".
        String priceStr = String.valueOf(viewModel.getBannerListEvent.getValue().get(position).getStartPrice());
        if (priceStr.contains(".")) {
            String[] split = priceStr.split("\\.");
            binding.tvBannerPrice.setText(split[0]);
            binding.tvBannerPrice2.setText("." + split[1]);
        } else {
            binding.tvBannerPrice.setText(priceStr);
            binding.tvBannerPrice2.setText(".00");
        }
    }

    /**
     * Required by OnPageChangeListener; scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
