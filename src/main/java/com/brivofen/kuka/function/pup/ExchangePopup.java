/*
 * Centre popup for entering a redemption code. On a tap of the confirm button, the raw text goes
 * to the listener untrimmed and possibly empty, and the popup stays open.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.EditText;

import com.brivofen.kuka.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 兑换码弹窗: 输入兑换码, "确认兑换" 回调 onExchange(code)
 */
public class ExchangePopup extends CenterPopupView {
    private final OnExchangeListener listener;

    public ExchangePopup(Context context, OnExchangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_exchange;
    }

    @Override
    protected void onCreate() {
        EditText etCode = findViewById(R.id.et_exchange_code);
        // The text is read at tap time rather than at creation, so the latest input is sent.
        findViewById(R.id.bt_exchange).setOnClickListener(v -> listener.onExchange(etCode.getText().toString()));
    }

    public interface OnExchangeListener {
        void onExchange(String code);
    }
}
