/*
 * Drives a paid game detail screen: it loads the detail, fetches the SKU list once, places an
 * order through one of two payment channels, and asks the server whether the order was paid. Every
 * request goes through api with the shared progressConsumer and actionConsumer. On status 200 the
 * data is published, otherwise the server message is toasted, and on errors the handler logs and
 * dismisses the dialog. The order of calls matters: detail must be loaded before buyGame does
 * anything, and merchandiseType, buyCount and payWay must be set before payNow. The order number
 * saved by an order request is what the RxBus success event later uses for the query.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.ALiPayBean;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.MessageEvent;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.MyToas;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CloudGameDetailViewModel extends AppViewMode<AppRepository> {
    public GameBannerAdapter gameBannerAdapter;
    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public SingleLiveEvent<Boolean> appointmentEvent = new SingleLiveEvent<>();

    /**
     * The private mutable holder sits behind a read-only LiveData, so only this model can change
     * the detail the screen observes.
     */
    private final MutableLiveData<AppLibraryVO> _detailInfo = new MutableLiveData<>();
    public LiveData<AppLibraryVO> detailInfo = _detailInfo;
    /**
     * Stays null until the first successful inventory request. After that it is reused, so buyGame
     * skips the request.
     */
    public List<GoodsSkuListBean.SkuListBean> appSpecInfoVoList;
    public SingleLiveEvent<Boolean> gameBuyEvent = new SingleLiveEvent<>();  //开始购买
    /**
     * The SKU chosen on the screen. payNow refuses to order while it is null, and both order
     * methods read its mid and gameGoodsId.
     */
    public GoodsSkuListBean.SkuListBean merchandiseType;  //价格信息
    /**
     * Sent as the quantity on both order requests.
     */
    public int buyCount = 1;  //购买数量
    /**
     * 1 sends an Alipay order and 2 a WeChat order. Any other value makes payNow send nothing
     * after the stock check.
     */
    public int payWay = 1;  //支付方式
    public SingleLiveEvent<String> buyEvent_zfb = new SingleLiveEvent<>();  //支付宝
    public SingleLiveEvent<WXUnifiedOrderBean> buyEvent_wx = new SingleLiveEvent<>();//微信
    /**
     * Written by the order success handlers and read by the RxBus handler, which passes it to
     * trackOrder. It is null until an order request succeeds.
     */
    public volatile String orderSn;  //订单号 服务器返回
    /**
     * Called only when the server confirms that the order was paid.
     */
    public SingleLiveEvent<Void> finishEven = new SingleLiveEvent<>();  //关闭本界面
    public SingleLiveEvent<Void> visiableOpen = new SingleLiveEvent<>();
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();
    public String payPrice;  //游戏价格


    //==============================初始化介绍============================================
    public CloudGameDetailViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        // The api helper is built from the repository and this model.
        this.api = Api.getInstance(repository, this);
    }

    //=================================信息获取===========================================
    public void getGameDetailById(String id) {
        // On status 200 the detail is replaced. Any other status only toasts the message and
        // leaves the previous detail in place.
        api.getGoodsById(id,
                progressConsumer,
                new Consumer<UserOrderInfo<AppLibraryVO>>() {
                    @Override
                    public void accept(UserOrderInfo<AppLibraryVO> detailInfo) throws Exception {
                        if (detailInfo.getStatus() == 200) {
                            _detailInfo.setValue(detailInfo.getData());
                        } else {
                            ToastUtils.showShort(detailInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("CloudGameDetailViewModel", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                actionConsumer);
    }

    //===============================用户行为 购买========================================
    /**
     * 购买
     */
    public void buyGame() {
        // Does nothing until getGameDetailById has stored a detail.
        if (_detailInfo.getValue() == null) return;

        // On a non-200 reply or an error the list stays null, so the next tap requests it again.
        if (appSpecInfoVoList == null) {   //先获取配置
            api.getInventoryById(_detailInfo.getValue().getId(),
                    progressConsumer,
                    new Consumer<UserOrderInfo<GoodsSkuListBean>>() {
                        @Override
                        public void accept(UserOrderInfo<GoodsSkuListBean> specInfo) throws Exception {
                            if (specInfo.getStatus() == 200) {
                                appSpecInfoVoList = specInfo.getData().getSkuList();

                                //开始购买
                                gameBuyEvent.setValue(true);
                            } else {
                                ToastUtils.showShort(specInfo.getMessage());
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.e("CloudGameDetailViewModel", "throwable:" + throwable.getMessage());
                            dismissDialog();
                            ToastUtils.showLong("网络连接异常");
                        }
                    },
                    actionConsumer);
        } else {   //开始购买
            // With the SKU list already cached, the purchase step opens at once without a request.
            gameBuyEvent.setValue(true);
        }
    }


    /**
     * 立即购买
     */
    public void payNow(String uid) {
        //库存不足不能购买
        if (merchandiseType != null) {
            // A stock of 0 or less stops the order before any request is sent. Without a chosen
            // SKU no order is sent either.
            if (merchandiseType.getStock() <= 0) {
                // The return stops the order here, and nothing is sent to the server.
                ToastUtils.showShort("库存不足，请联系客服!");
                return;
            }
        } else {
            // No SKU has been chosen yet, so no order is sent.
            ToastUtils.showShort("请选择规格");
            return;
        }

        //购买 等待支付
        if (payWay == 1) {
            // Channel 1 sends an Alipay order.
            unifiedOrder_zfb(uid);
        } else if (payWay == 2) {
            // Channel 2 sends a WeChat order.
            unifiedOrder_wx(uid);
        }
    }

    /**
     * 订单提交 支付
     * 走支付宝
     */
    public void unifiedOrder_zfb(String uid) {
        // Assumes merchandiseType is not null, which payNow checks first; a direct caller must
        // ensure it. The literal 1 is the pay type sent for this channel.
        api.createGameGoodsOrder(merchandiseType.getMid(),
                merchandiseType.getGameGoodsId(),
                uid,
                buyCount,
                1,
                progressConsumer,
                new Consumer<UserOrderInfo<ALiPayBean>>() {
                    @Override
                    public void accept(UserOrderInfo<ALiPayBean> orderInfo) throws Exception {
                        if (orderInfo.getStatus() == 200) {
                            // The returned code is the string handed to the screen through
                            // buyEvent_zfb to start the payment.
                            String orderInfoStr = orderInfo.getData().getCode();  //支付
                            Log.i("LZzz!", "调用接口拿到的数据：" + orderInfoStr);
                            // The order number is stored before the event fires, so anything
                            // reacting to buyEvent_zfb already sees it.
                            orderSn = orderInfo.getData().getOrderNo();  //支付成功查询
                            buyEvent_zfb.setValue(orderInfoStr);
                        } else {
                            ToastUtils.showShort(orderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                actionConsumer);
    }

    /**
     * 订单提交  支付
     * 微信
     */
    public void unifiedOrder_wx(String uid) {
        // Same request as the Alipay path, but with pay type 2 and a WeChat order object as the
        // reply.
        api.createGameGoodsOrderWx(merchandiseType.getMid(),
                merchandiseType.getGameGoodsId(),
                uid,
                buyCount,
                2,
                progressConsumer,
                new Consumer<UserOrderInfo<WXUnifiedOrderBean>>() {
                    @Override
                    public void accept(UserOrderInfo<WXUnifiedOrderBean> orderInfo) throws Exception {
                        if (orderInfo.getStatus() == 200) {
                            WXUnifiedOrderBean wxUnifiedOrderBean = orderInfo.getData();
                            buyEvent_wx.setValue(wxUnifiedOrderBean);
                            // Kept so that the RxBus success event can query this order.
                            orderSn = wxUnifiedOrderBean.getOrderSn();  //支付成功查询
                        } else {
                            ToastUtils.showShort(orderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                actionConsumer);
    }

    //========================================支付结果=============================================
    public void trackOrder(String appUnitId, int payWay) {
        Log.e("LZzz!", appUnitId);
        // appUnitId is the order number to check, and payWay is the pay type sent with the query.
        api.queryOrdersGame(appUnitId,
                payWay,
                progressConsumer,
                new Consumer<UserOrderInfo<Boolean>>() {
                    @Override
                    public void accept(UserOrderInfo<Boolean> userOrderInfo) throws Exception {

                        if (userOrderInfo.getStatus() == 200) {
                            Log.e("LZzz!", "支付成功");
                            // The screen closes only when the server returns true. A false result
                            // leaves it open without a message.
                            if (userOrderInfo.getData()) {
                                finishEven.call();
                            }
                        } else {
                            ToastUtils.showShort(userOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },
                actionConsumer);
    }

    //========================================业务辅助=============================================
    /**
     * 价格拼接
     */
    public String getPriceStr(String price) {
        // For example, "30" gives "￥30", while null or "" gives "" so that no lone currency sign
        // is shown.
        if (price != null && !price.isEmpty()) {
            return "￥" + price;
        } else {
            return "";
        }
    }

    //注册到RxBus
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Handles MessageEvent on RxBus by its evenID: -1 means an error, -2 means cancelled, 0
        // means success, and any other value is also treated as an error. Only 0 leads to a server
        // query.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(messageEvent -> {
                    int resultCode = messageEvent.getEvenID();
                    if (resultCode == -1) {  //支付错误
                        MyToas.showShortError("支付错误！");
                    } else if (resultCode == -2) {  //支付取消
                        MyToas.showShortInfo("已取消支付！");
                    } else if (resultCode == 0) {
                        MyToas.showShortSuccess("支付成功！");
                        // Queries the order stored by the last successful order request, always
                        // with pay type 2.
                        trackOrder(orderSn, 2);
                    } else {
                        MyToas.showShortError("支付错误！");
                    }
                });
        // Registering it with RxSubscriptions lets removeRxBus remove this same subscription.
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Relies on registerRxBus having set mSubscription first.
        RxSubscriptions.remove(mSubscription);
    }

    /**
     * Set in registerRxBus and removed in removeRxBus.
     */
    private Disposable mSubscription;


    //========================================后管系列=============================================
    public void getUserOpenInfo(String appID) {
        // On status 200, data is published even when it is null. Errors are only logged and the
        // dialog dismissed, with no toast.
        api.getUserOpenInfo(appID,
                progressConsumer,
                new Consumer<UserOrderInfo<HmOpenGameBean>>() {
                    @Override
                    public void accept(UserOrderInfo<HmOpenGameBean> userGoodsLink) throws Exception {
                        if (userGoodsLink.getStatus() == 200) {
                            hmOpenEvent.setValue(userGoodsLink.getData());
                        } else {
                            ToastUtils.showShort(userGoodsLink.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                    }
                },
                actionConsumer);
    }
}
