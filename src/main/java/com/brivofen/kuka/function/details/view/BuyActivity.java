/*
 * Displays one product passed in by the launching intent. Each string extra is copied into its
 * matching text view, and the "type" extra becomes the window title. Nothing is fetched or
 * purchased on this screen.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.R;

/**
 * 购买页: 显示传入的商品信息
 */
public class BuyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup would return
        // null.
        setContentView(R.layout.activity_buy);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_buy_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_buy_total_time)).setText(intent.getStringExtra("totalTime"));
        ((TextView) findViewById(R.id.tv_buy_time_limit)).setText(intent.getStringExtra("timeLimit"));
        ((TextView) findViewById(R.id.tv_buy_label)).setText(intent.getStringExtra("label"));
        ((TextView) findViewById(R.id.tv_buy_money)).setText("¥" + intent.getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_buy_old_money)).setText("原价 ¥" + intent.getStringExtra("old_money"));
    }
}
