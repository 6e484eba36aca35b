package com.brivofen.kuka.app.base;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

// 项目 Activity 基类
public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends AppViewMode> extends BaseActivity<V, VM> {
}
