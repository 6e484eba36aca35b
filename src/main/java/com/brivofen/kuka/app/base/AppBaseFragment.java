package com.brivofen.kuka.app.base;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

// 项目 Fragment 基类
public abstract class AppBaseFragment<V extends ViewDataBinding, VM extends AppViewMode> extends BaseFragment<V, VM> {
}
