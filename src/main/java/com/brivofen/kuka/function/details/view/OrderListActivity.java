/*
 * Shows an empty screen; onCreate sets only the window title and attaches no layout, data or
 * intent handling.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// 我的订单
public class OrderListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的订单");
    }
}
