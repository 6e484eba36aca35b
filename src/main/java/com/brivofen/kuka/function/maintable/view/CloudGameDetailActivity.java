/*
 * Shows a cloud game's details and drives its purchase and launch. initData reads the game id,
 * wires the buy button to buyGame and the start button to getUserOpenInfo, then requests the
 * details; initViewObservable reacts to the ViewModel's events. A buy event opens a spec picker,
 * then a payment picker that sets merchandiseType and payWay on the ViewModel and calls payNow
 * with the stored user's uid. The ViewModel answers with either an Alipay order string, run
 * through PayTask off the main thread, or WeChat pay parameters sent through the WeChat SDK; an
 * open event starts the cloud play screen.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.databinding.ActivityCloudGameDetailBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.brivofen.kuka.utils.MyToas;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 云游戏详情: 购买 (支付宝 / 微信) 与开始游戏
 */
public class CloudGameDetailActivity extends AppBaseActivity<ActivityCloudGameDetailBinding, CloudGameDetailViewModel> {
    /**
     * Game id from the launching intent, passed again when the start button asks the ViewModel to
     * open the game.
     */
    private String id;

    /**
     * The "id" extra set here is the only input that initData reads.
     */
    public static void jumpActivity(Context context, String id) {
        Intent intent = new Intent(context, CloudGameDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cloud_game_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CloudGameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(CloudGameDetailViewModel.class);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        binding.btnBuy.setOnClickListener(v -> viewModel.buyGame());
        binding.btnStart.setOnClickListener(v -> viewModel.getUserOpenInfo(id));
        viewModel.getGameDetailById(id);
    }

    @Override
    public void initViewObservable() {
        viewModel.detailInfo.observe(this, info -> {
            binding.tvGameName.setText(info.getName());
            binding.tvIntroduction.setText(info.getIntroduction());
            binding.tvPrice.setText(viewModel.getPriceStr(info.getPrice()));
        });
        // The event's value is ignored; every buy event opens the spec picker.
        viewModel.gameBuyEvent.observe(this, b -> chooseSku());
        //支付宝: payV2 会阻塞, 放到 io 线程
        viewModel.buyEvent_zfb.observe(this, orderStr -> Observable.fromCallable(() -> new PayTask(this).payV2(orderStr, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The resultStatus entry decides the outcome: "9000" asks the ViewModel to
                    // track the order by its orderSn, "6001" is reported as a cancel, and any
                    // other code as a failure.
                    String status = result.get("resultStatus");
                    if ("9000".equals(status)) {
                        viewModel.trackOrder(viewModel.orderSn, 1);
                    } else {
                        MyToas.showShortInfo("6001".equals(status) ? "已取消支付！" : "支付失败！");
                    }
                }));
        //微信: 结果由 WXPayEntryActivity 经 RxBus 回到 ViewModel
        viewModel.buyEvent_wx.observe(this, bean -> {
            // The app id from the order answer is registered before sending, and every PayReq
            // field is filled from the same bean.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, bean.getAppid(), true);
            wxApi.registerApp(bean.getAppid());
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = bean.getPackageValue();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            wxApi.sendReq(req);
        });
        // Closes this screen whenever the ViewModel signals it.
        viewModel.finishEven.observe(this, v -> finish());
        viewModel.hmOpenEvent.observe(this, bean -> HmCloudMainActivity.jumpActivity(this, bean));
    }

    //选择规格
    private void chooseSku() {
        // A picked row index maps back to the same position in this list, so the names must be
        // built in list order; for example, row 1 picks skus.get(1).
        List<GoodsSkuListBean.SkuListBean> skus = viewModel.appSpecInfoVoList;
        String[] names = new String[skus.size()];
        for (int i = 0; i < names.length; i++) {
            // Each row shows the spec name, two spaces, then the price as formatted by the
            // ViewModel.
            names[i] = skus.get(i).getSkuName() + "  " + viewModel.getPriceStr(skus.get(i).getPrice());
        }
        new AlertDialog.Builder(this).setTitle("选择规格").setItems(names, (d, which) -> {
            viewModel.merchandiseType = skus.get(which);
            choosePayWay();
        }).show();
    }

    //选择支付方式: 1 支付宝, 2 微信
    private void choosePayWay() {
        new AlertDialog.Builder(this).setTitle("支付方式").setItems(new String[]{"支付宝", "微信"}, (d, which) -> {
            // Dialog rows are numbered from 0, so which + 1 turns row 0 into 1 and row 1 into 2.
            viewModel.payWay = which + 1;
            // If no user info is stored, or it cannot be read back, readObject gives null and an
            // empty uid is sent.
            DPageBase<?> user = (DPageBase<?>) SpUtil.readObject("userInfo", "");
            viewModel.payNow(user == null ? "" : user.getUid());
        }).show();
    }
}
