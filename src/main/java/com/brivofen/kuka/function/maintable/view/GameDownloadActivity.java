/*
 * Screen reached with a game id in the "id" extra; onCreate sets only the title and does not read
 * that id or load a layout.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// 游戏下载 (推广游戏)
public class GameDownloadActivity extends AppCompatActivity {

    public static void jumpActivity(Context context, String id) {
        context.startActivity(new Intent(context, GameDownloadActivity.class).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("游戏下载");
    }
}
