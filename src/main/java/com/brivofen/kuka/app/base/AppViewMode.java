/*
 * Base ViewModel that holds an Api slot and two ready-made callbacks: one shows the loading dialog
 * when a request is subscribed, the other dismisses it on completion. Both match Api's onSubscribe
 * and onComplete parameters.
 */
package com.brivofen.kuka.app.base;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * ViewModel 基类: 接口调用时显示 / 结束时关闭加载框
 */
public class AppViewMode<M extends BaseModel> extends BaseViewModel<M> {
    /**
     * Not assigned in this class; a subclass has to set it before making any request.
     */
    public Api api;
    public Consumer<Disposable> progressConsumer = disposable -> showDialog();
    public Action actionConsumer = () -> dismissDialog();

    public AppViewMode(@NonNull Context context, M model) {
        super(context, model);
    }
}
