/*
 * Backs a game detail screen: it loads the detail, holds the download button's state and text,
 * asks the server for open-game info, and sends reservation changes. Server calls go through api
 * with the shared progressConsumer and actionConsumer. On status 200 the result is published,
 * otherwise the server message is toasted. The screen pushes download progress in through
 * setDownloadState and setDownloadText and observes the matching LiveData. Share and back taps
 * arrive through binding commands.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 游戏详情
 * Game detail page with download state, sharing, the open-game query and reservations.
 */
public class GameDetailViewModel extends AppViewMode<AppRepository> {
    public GameBannerAdapter gameBannerAdapter;  //轮播图
    public boolean isAct = false;
    private final MutableLiveData<AppLibraryVO> _detailInfo = new MutableLiveData<>();  //游戏信息
    public LiveData<AppLibraryVO> detailInfo = _detailInfo;
    /**
     * Starts at 0, and only ints are ever stored, so the null check in setDownloadState passes.
     */
    private final MutableLiveData<Integer> _downloadState = new MutableLiveData<>(0);
    public LiveData<Integer> downloadState = _downloadState;//download的状态
    /**
     * The button text shown before any download has been reported.
     */
    private final MutableLiveData<String> _downloadText = new MutableLiveData<>("下载游戏");
    public LiveData<String> downloadText = _downloadText;//下载按钮文字
    public SingleLiveEvent<Void> visiableOpen = new SingleLiveEvent<>();
    //分享
    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    /**
     * Only fires shareEvent; showing the share options is left to the screen.
     */
    public BindingCommand shareOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            shareEvent.call();  //显示分享
        }
    });
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> appointmentEvent = new SingleLiveEvent<>();//预约
    //==============================初始化介绍============================================
    public GameDetailViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        this.api = Api.getInstance(repository, this);


    }

    //======================================================================================
    //=================================信息获取===========================================

    public void getGameDetailById(String id) {
        // On status 200 the detail is replaced. Any other status toasts the message and leaves the
        // previous detail in place.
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

    /**
     * Publishes only when the state changes, so observers are not notified again for a repeated
     * value. For example, with a current value of 0, setting 0 does nothing while setting 2
     * publishes 2.
     */
    public void setDownloadState(int state) {
        if (_downloadState.getValue() != null) {
            if (_downloadState.getValue() != state) {
                _downloadState.setValue(state);
            }
        }

    }

    /**
     * Unlike the state, the text is published on every call, even when it is unchanged.
     */
    public void setDownloadText(String text) {
        _downloadText.setValue(text);
    }

    //==============后管返回==================================================================
    public void getUserOpenInfo(String appID) {
        // On status 200, a null payload is dropped without an event or a toast. Errors are only
        // logged and the dialog dismissed.
        api.getUserOpenInfo(appID,
                progressConsumer,
                new Consumer<UserOrderInfo<HmOpenGameBean>>() {
                    @Override
                    public void accept(UserOrderInfo<HmOpenGameBean> userGoodsLink) throws Exception {
                        if (userGoodsLink.getStatus() == 200) {
                            if (userGoodsLink.getData() != null) {
                                hmOpenEvent.setValue(userGoodsLink.getData());
                            }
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

    //    预约
    public void appointmentGame(String appId, boolean isAppointment) {
        // The same isAppointment flag sent to the server is echoed through appointmentEvent after
        // a 200 reply, so the screen learns which state the server accepted. Other statuses leave
        // the event untouched.
        api.appointmentGame(appId, isAppointment,
                progressConsumer,
                new Consumer<UserOrderInfo<HmOpenGameBean>>() {
                    @Override
                    public void accept(UserOrderInfo<HmOpenGameBean> info) throws Exception {
                        if (info.getStatus() == 200) {
                            appointmentEvent.setValue(isAppointment);
                        } else {
                            ToastUtils.showShort(info.getMessage());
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
