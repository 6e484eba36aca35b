/*
 * Runs every backend call through one RxJava pipeline: the request is subscribed on the io
 * scheduler and its results are delivered on the Android main thread. Each public method passes
 * its arguments straight to the matching ApiService method and hands the resulting Observable,
 * with the caller's four callbacks, to run. AppViewMode's progressConsumer and actionConsumer fit
 * the onSubscribe and onComplete slots, so a ViewModel can show and hide its loading dialog around
 * a request. onNext gets the whole UserOrderInfo envelope; its status is not checked here.
 */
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
    /**
     * Retrofit proxy taken from the repository once, at construction; every method below goes
     * through it.
     */
    private final ApiService service;

    private Api(AppRepository repository) {
        service = repository.service();
    }

    /**
     * Returns a fresh Api on each call, bound to the repository's ApiService.
     */
    public static Api getInstance(AppRepository repository, AppViewMode<?> viewMode) {
        return new Api(repository);
    }

    /**
     * Because doOnSubscribe sits downstream of subscribeOn, onSubscribe runs on the thread that
     * called run, so it can touch the UI when called from the main thread. observeOn then moves
     * onNext, onError and onComplete to the main thread. onComplete runs only after a successful
     * finish, never after onError, so anything undone in onComplete must also be undone in
     * onError.
     */
    private static <T> void run(Observable<UserOrderInfo<T>> request, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<T>> onNext, Consumer<Throwable> onError, Action onComplete) {
        request.subscribeOn(Schedulers.io()).doOnSubscribe(onSubscribe).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete);
    }

    /**
     * Banner data arrives as a list of lists of BannerBean inside the envelope.
     */
    public void queryBannerList(int categoryId, int positionId, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<List<List<BannerBean>>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.queryBannerList(categoryId, positionId), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * Paging values current and size reach the server exactly as passed, with no defaults or
     * bounds applied here.
     */
    public void getGameCenterList(int shopIds, String sortKey, String sortValue, int current, int size, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<List<HomeGameListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.getGameCenterList(shopIds, sortKey, sortValue, current, size), onSubscribe, onNext, onError, onComplete);
    }

    public void getGoodsById(String id, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<AppLibraryVO>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.getGoodsById(id), onSubscribe, onNext, onError, onComplete);
    }

    public void getInventoryById(String gameGoodsId, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<GoodsSkuListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.getInventoryById(gameGoodsId), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * Posts to the same endpoint as createGameGoodsOrderWx; only the parsed result type differs
     * (ALiPayBean here), so the caller picks the method that matches the payWay it sends.
     */
    public void createGameGoodsOrder(String mid, String gameGoodsId, String uid, int buyCount, int payWay, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<ALiPayBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.createGameGoodsOrder(mid, gameGoodsId, uid, buyCount, payWay), onSubscribe, onNext, onError, onComplete);
    }

    public void createGameGoodsOrderWx(String mid, String gameGoodsId, String uid, int buyCount, int payWay, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<WXUnifiedOrderBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.createGameGoodsOrderWx(mid, gameGoodsId, uid, buyCount, payWay), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * The envelope's data is a single Boolean from the order query.
     */
    public void queryOrdersGame(String orderSn, int payWay, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<Boolean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.queryOrdersGame(orderSn, payWay), onSubscribe, onNext, onError, onComplete);
    }

    public void getUserOpenInfo(String appId, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<HmOpenGameBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.getUserOpenInfo(appId), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * Returns the same HmOpenGameBean shape as getUserOpenInfo.
     */
    public void appointmentGame(String appId, boolean appointment, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<HmOpenGameBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.appointmentGame(appId, appointment), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * Takes no arguments; the user is identified only by the token header AppRepository adds.
     */
    public void remainingDuration(Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<RemainingDurationBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.remainingDuration(), onSubscribe, onNext, onError, onComplete);
    }

    public void getProductList(String cardType, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<List<ProductListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.getProductList(cardType), onSubscribe, onNext, onError, onComplete);
    }

    /**
     * Data is typed Object, so Gson gives back whatever JSON shape the server sends.
     */
    public void exchangeCode(String code, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo<Object>> onNext, Consumer<Throwable> onError, Action onComplete) {
        run(service.exchangeCode(code), onSubscribe, onNext, onError, onComplete);
    }
}
