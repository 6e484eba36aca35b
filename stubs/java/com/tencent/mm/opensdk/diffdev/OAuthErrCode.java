// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.diffdev;

public enum OAuthErrCode {
    WechatAuth_Err_OK, WechatAuth_Err_NormalErr
}
