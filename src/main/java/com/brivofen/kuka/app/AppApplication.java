/*
 * Sets up the app-wide Utils context and SpUtil store when the process starts; AppRepository reads
 * both, so this must run before any request.
 */
package com.brivofen.kuka.app;

import android.app.Application;

import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SpUtil.init(this);
    }
}
