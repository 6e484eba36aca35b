package com.brivofen.kuka.app.base;

import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.ApiService;
import com.brivofen.kuka.data.bean.ALiPayBean;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.RemainingDurationBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口调用: io 线程请求, 主线程回调
 */
public class Api {
    private final ApiService s;

    private Api(AppRepository repository) {
        s = repository.service();
    }

    public static Api getInstance(AppRepository repository, AppViewMode<?> viewMode) {
        return new Api(repository);
    }

    private static <T> void run(Observable<UserOrderInfo<T>> o, Consumer<Disposable> p, Consumer<UserOrderInfo<T>> n, Consumer<Throwable> e, Action c) {
        o.subscribeOn(Schedulers.io()).doOnSubscribe(p).observeOn(AndroidSchedulers.mainThread()).subscribe(n, e, c);
    }

    public void queryBannerList(int categoryId, int positionId, Consumer<Disposable> p, Consumer<UserOrderInfo<List<List<BannerBean>>>> n, Consumer<Throwable> e, Action c) {
        run(s.queryBannerList(categoryId, positionId), p, n, e, c);
    }

    public void getGameCenterList(int shopIds, String sortKey, String sortValue, int current, int size, Consumer<Disposable> p, Consumer<UserOrderInfo<List<HomeGameListBean>>> n, Consumer<Throwable> e, Action c) {
        run(s.getGameCenterList(shopIds, sortKey, sortValue, current, size), p, n, e, c);
    }

    public void getGoodsById(String id, Consumer<Disposable> p, Consumer<UserOrderInfo<AppLibraryVO>> n, Consumer<Throwable> e, Action c) {
        run(s.getGoodsById(id), p, n, e, c);
    }

    public void getInventoryById(String gameGoodsId, Consumer<Disposable> p, Consumer<UserOrderInfo<GoodsSkuListBean>> n, Consumer<Throwable> e, Action c) {
        run(s.getInventoryById(gameGoodsId), p, n, e, c);
    }

    public void createGameGoodsOrder(String mid, String gameGoodsId, String uid, int buyCount, int payWay, Consumer<Disposable> p, Consumer<UserOrderInfo<ALiPayBean>> n, Consumer<Throwable> e, Action c) {
        run(s.createGameGoodsOrder(mid, gameGoodsId, uid, buyCount, payWay), p, n, e, c);
    }

    public void createGameGoodsOrderWx(String mid, String gameGoodsId, String uid, int buyCount, int payWay, Consumer<Disposable> p, Consumer<UserOrderInfo<WXUnifiedOrderBean>> n, Consumer<Throwable> e, Action c) {
        run(s.createGameGoodsOrderWx(mid, gameGoodsId, uid, buyCount, payWay), p, n, e, c);
    }

    public void queryOrdersGame(String orderSn, int payWay, Consumer<Disposable> p, Consumer<UserOrderInfo<Boolean>> n, Consumer<Throwable> e, Action c) {
        run(s.queryOrdersGame(orderSn, payWay), p, n, e, c);
    }

    public void getUserOpenInfo(String appId, Consumer<Disposable> p, Consumer<UserOrderInfo<HmOpenGameBean>> n, Consumer<Throwable> e, Action c) {
        run(s.getUserOpenInfo(appId), p, n, e, c);
    }

    public void appointmentGame(String appId, boolean appointment, Consumer<Disposable> p, Consumer<UserOrderInfo<HmOpenGameBean>> n, Consumer<Throwable> e, Action c) {
        run(s.appointmentGame(appId, appointment), p, n, e, c);
    }

    public void remainingDuration(Consumer<Disposable> p, Consumer<UserOrderInfo<RemainingDurationBean>> n, Consumer<Throwable> e, Action c) {
        run(s.remainingDuration(), p, n, e, c);
    }

    public void getProductList(String cardType, Consumer<Disposable> p, Consumer<UserOrderInfo<List<ProductListBean>>> n, Consumer<Throwable> e, Action c) {
        run(s.getProductList(cardType), p, n, e, c);
    }

    public void exchangeCode(String code, Consumer<Disposable> p, Consumer<UserOrderInfo<Object>> n, Consumer<Throwable> e, Action c) {
        run(s.exchangeCode(code), p, n, e, c);
    }
}
