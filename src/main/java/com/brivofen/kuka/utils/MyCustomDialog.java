/*
 * Shows a titled message dialog that back presses and outside taps cannot dismiss, so the confirm
 * button is the only way out. That button hands the dialog to the callback.
 */
package com.brivofen.kuka.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyCustomDialog {
    /**
     * 不可取消的提示框, 确定按钮回调 onClickPositive
     */
    public static void showAlertDialog(Context context, String title, String message, ClickInDialog1 click) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> click.onClickPositive(dialog))
                .show();
    }

    public interface ClickInDialog1 {
        void onClickPositive(DialogInterface dialog);
    }
}
