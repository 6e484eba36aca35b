/*
 * Shows an empty screen; onCreate sets only the window title and attaches no layout or data.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// 全部游戏
public class AllGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("全部游戏");
    }
}
