/*
 * Shows a WeChat login QR code using the WeChat SDK's diff-device OAuth flow. onCreate registers
 * the app with WeChat, creates the OAuth object and starts an asynchronous backend request whose
 * JSON response fills noncestr, timestamp and signature. login passes those three values to
 * oauth.auth, so it only uses server values once that request has finished. The QR image arrives
 * in onAuthGotQrcode and is drawn into the image view; the scan and finish callbacks only log.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHTMLActivity extends Activity implements OAuthListener {
    private IWXAPI api;

    IDiffDevOAuth oauth;
    private ImageView imageView;
    private final String scope = "snsapi_userinfo";
    /**
     * Volatile because these are written on OkHttp's callback thread and read on the main thread
     * by login; until the response is parsed they keep their initial values.
     */
    private volatile String noncestr = "";
    private volatile String timestamp = "";
    private volatile String signature = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_game);
        regToWx();
        oauth = DiffDevOAuthFactory.getDiffDevOAuth();

        getsignature();

        imageView = findViewById(R.id.btnSendAuth);


    }

    public void login(View v) {
        // This activity is passed as the listener, so the QR code, scan and finish events come
        // back to the callbacks below.
        oauth.auth("YOUR_WECHAT_APP_ID", scope, noncestr, timestamp, signature, this);
    }

    /**
     * Decodes the whole array; BitmapFactory returns null when the bytes are not a decodable
     * image.
     */
    public static Bitmap convertByteArrayToBitmap(byte[] byteArray) {
        // 使用BitmapFactory.decodeByteArray方法将字节数组转换为Bitmap对象
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    //向微信中注册app
    private void regToWx() {
        // The third argument asks the SDK to check the signature of the WeChat app it talks to.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //    微信二维码
    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        Log.e("wwqq", "onAuthGotQrcode回调  " + s);
        // No image is set when the callback brings no bytes.
        if (null != bytes) {
            imageView.setImageBitmap(convertByteArrayToBitmap(bytes));
        }

        getFilesDir();

    }

    //微信扫描后回调
    @Override
    public void onQrcodeScanned() {
        Log.e("wwqq", "onQrcodeScanned  ");
    }

    //微信验证后回调
    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
        Log.e("wwqq", "onAuthFinish  " + s);
    }

    private void getsignature() {

        OkHttpClient client = new OkHttpClient();

        String token = SpUtil.readString("token", "");
        // The URL is the backend base from resources plus a fixed path and a type query parameter;
        // the stored login token goes in a header, read as an empty string when none is saved.
        String requestURL = getString(R.string.backend_url) + "app/scanCode/auth" + "?type=kuka";

        // 创建请求
        Request request = new Request.Builder()
                .url(requestURL)
                .addHeader("token", token)
                .build();

        // 发送请求并处理响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only prints the stack trace, leaving the three signing fields
                // unchanged.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string; it is logged and then parsed.
                final String responseBody = response.body().string();

                Log.e("wwqq", " -> " + responseBody);

                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // The status is printed but not checked; the data object is read either way.
                    int status = jsonObject.getInt("status");
                    System.out.println("Status: " + status);

                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // Fields are assigned one by one, so if a later key is missing the
                    // JSONException leaves the earlier ones already updated.
                    timestamp = dataObject.getString("timestamp");
                    noncestr = dataObject.getString("noncestr");
                    signature = dataObject.getString("signature");

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });


    }


    @AutoTrackAnnotationInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards each new intent to the push analytics hook after the normal handling.
        PushHookAop.onNewIntent(this, intent);
    }
}
