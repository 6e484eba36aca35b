/*
 * Loads the user's remaining duration and the product lists of the three card types, and redeems
 * codes, passing each server answer to the screen through one-shot live events. Every request goes
 * through the shared api instance with the base class's progress and completion consumers. All
 * three requests use errorConsumer for transport failures. A product list answer is routed by the
 * position of its title in TITLES, so the title passed in must match one of those strings exactly.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.RemainingDurationBean;
import com.brivofen.kuka.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TopupCenterViewModel extends AppViewMode<AppRepository> {
    // 与 TopupCenterActivity 的 titles 顺序一致: list1/sc, list2/zq, list3/sd
    private static final List<String> TITLES = Arrays.asList("时长卡", "周期卡", "时段卡");

    /**
     * Last loaded list for each card type, kept so the screen can read it again after the one-shot
     * event has been consumed; each stays null until its request succeeds.
     */
    public List<ProductListBean> list1;
    public List<ProductListBean> list2;
    public List<ProductListBean> list3;

    //可用时长
    public SingleLiveEvent<RemainingDurationBean> remainingDurationEvent = new SingleLiveEvent<>();
    //时长卡 / 周期卡 / 时段卡
    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> zq_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> sd_Event = new SingleLiveEvent<>();
    //兑换成功
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();

    /**
     * Handles any failed request: logs the message, closes the progress dialog and shows a generic
     * network error toast.
     */
    private final Consumer<Throwable> errorConsumer = throwable -> {
        LogUtil.e("TopupCenterViewModel", "throwable:" + throwable.getMessage());
        dismissDialog();
        ToastUtils.showLong("网络连接异常");
    };

    public TopupCenterViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
        // api is inherited rather than declared here, and it must be assigned before any request
        // method runs.
        api = Api.getInstance(repository, this);
    }

    /**
     * 可用时长
     */
    public void remainingDuration() {
        api.remainingDuration(progressConsumer, info -> {
            // Answers whose status is not 200 are dropped without notice, so no event fires and
            // observers keep the previous value.
            if (info.getStatus() == 200) {
                remainingDurationEvent.setValue(info.getData());
            }
        }, errorConsumer, actionConsumer);
    }

    /**
     * 商品列表 (按卡类型)
     */
    public void getProductList(String title) {
        // Computed before the request so the callback uses the index of the title that was asked
        // for. An unknown title gives -1, and its answer is discarded after the status check.
        int index = TITLES.indexOf(title);
        api.getProductList(title, progressConsumer, info -> {
            if (info.getStatus() != 200) {
                return;
            }
            if (index == 0) {
                list1 = info.getData();
                sc_Event.setValue(list1);
            } else if (index == 1) {
                list2 = info.getData();
                zq_Event.setValue(list2);
            } else if (index == 2) {
                list3 = info.getData();
                sd_Event.setValue(list3);
            }
        }, errorConsumer, actionConsumer);
    }

    /**
     * 兑换码
     */
    public void exchangeCode(String code) {
        // A rejected code shows the server's own message, while transport errors go to
        // errorConsumer instead.
        api.exchangeCode(code, progressConsumer, info -> {
            if (info.getStatus() == 200) {
                exchangeCodeSuccessEvent.call();
            } else {
                ToastUtils.showLong(info.getMessage());
            }
        }, errorConsumer, actionConsumer);
    }
}
