// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, needs the WeChat app and servers): only the members this app calls.
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class DiffDevOAuthFactory {

    // auth answers on the main thread: NormalErr when an argument is empty, else a plain PNG
    // (one colour from the hash of the request) as the QR code, with an empty path.
    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            @Override
            public boolean auth(String appId, String scope, String noncestr, String timestamp, String signature, final OAuthListener listener) {
                Handler main = new Handler(Looper.getMainLooper());
                for (String s : new String[]{appId, scope, noncestr, timestamp, signature}) {
                    if (TextUtils.isEmpty(s)) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_NormalErr, "");
                            }
                        });
                        return false;
                    }
                }
                final int hash = (appId + "|" + scope + "|" + noncestr + "|" + timestamp + "|" + signature).hashCode();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(0xFF000000 | (hash & 0xFFFFFF));
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        bitmap.recycle();
                        listener.onAuthGotQrcode("", out.toByteArray());
                    }
                });
                return true;
            }
        };
    }
}
