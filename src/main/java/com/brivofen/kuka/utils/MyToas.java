/*
 * All three methods show the same short toast through ToastUtils; the names differ only in what
 * the call site means.
 */
package com.brivofen.kuka.utils;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 提示 (错误 / 信息 / 成功)
 */
public class MyToas {
    public static void showShortError(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showShortInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showShortSuccess(String msg) {
        ToastUtils.showShort(msg);
    }
}
