/*
 * Opens the URL from the "url" extra in a WebView created in code, and shows the "title" extra as
 * the window title when one is given; startUrlWebAct packs both extras.
 */
package com.brivofen.kuka.function.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

// 网页: 在 WebView 中打开 url, 有标题时显示标题
public class UrlWebActivity extends AppCompatActivity {

    public static void startUrlWebAct(Context context, String url, String title) {
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A null title leaves the activity's default title in place.
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
