// Stand-in for MVVMHabit's ToastUtils (library not served): toasts with the context given to Utils.init.
package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

public final class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
