/*
 * Hosts the shop fragment directly in the window's content area; performMsg lets callers holding
 * this activity open the message centre.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.function.details.view.MsgCenterActivity;

// 主页: 承载商城 ShopFragment
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ShopFragment())
                    .commit();
        }
    }

    public void performMsg() {
        startActivity(new Intent(this, MsgCenterActivity.class));
    }
}
