/*
 * Receives WeChat SDK callbacks when the app is started or restarted with a result intent, and
 * hands each intent to the SDK. On a response it posts the response's error code to RxBus as a
 * MessageEvent and closes itself; requests are ignored.
 */
package com.brivofen.kuka.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.kuka.data.bean.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 微信支付结果回调: 结果码 (0 成功 -1 错误 -2 取消) 以 MessageEvent 发到 RxBus
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        RxBus.getDefault().post(new MessageEvent(resp.errCode));
        // Closing right after posting leaves no screen of this activity behind.
        finish();
    }
}
