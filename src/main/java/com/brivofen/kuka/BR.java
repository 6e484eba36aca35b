package com.brivofen.kuka;

// 数据绑定变量 id (手写, 对应 androidx.databinding 生成的 BR)
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
