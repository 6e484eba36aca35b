/*
 * Shows an empty screen reached from MainActivity.performMsg; onCreate sets only the window title,
 * with no layout or data.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// 消息中心
public class MsgCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息中心");
    }
}
