/*
 * Text view that turns a plain click into a call on OnImpendingClickListener. Setting a listener
 * replaces any earlier click listener, as setOnClickListener does.
 */
package com.brivofen.kuka.function.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 悬浮按钮, 点击时回调 onImpendingClick()
 */
public class ImpendingView extends AppCompatTextView {

    public ImpendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImpendingViewClick(final OnImpendingClickListener listener) {
        setOnClickListener(v -> listener.onImpendingClick());
    }
}
