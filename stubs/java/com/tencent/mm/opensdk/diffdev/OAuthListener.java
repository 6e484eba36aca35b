// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.diffdev;

public interface OAuthListener {
    void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
