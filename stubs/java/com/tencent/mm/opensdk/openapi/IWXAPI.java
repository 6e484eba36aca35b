// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    // PayReq: answered through <package>.wxapi.WXPayEntryActivity (errCode -2 unless paid for tests).
    boolean sendReq(BaseReq req);

    // Reads the errCode extra that sendReq put on the entry activity's Intent and calls onResp(PayResp).
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
