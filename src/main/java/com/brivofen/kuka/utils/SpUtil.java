/*
 * Static access to one private preferences file, so init must run before any read, because sp
 * stays null until then. readObject reverses Base64 and then Java deserialization. It returns null
 * for a missing, empty or unreadable value and logs the failure.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * SharedPreferences "kuka": 字符串, 以及 Base64 编码的序列化对象
 */
public class SpUtil {
    /**
     * Shared by every caller once init has run.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("kuka", Context.MODE_PRIVATE);
    }

    public static String readString(String key, String def) {
        return sp.getString(key, def);
    }

    /**
     * 读取保存的对象, 没有时返回 null
     */
    public static Object readObject(String key, String def) {
        String value = sp.getString(key, def);
        // Covers both an absent key, where the default comes back, and an empty stored string.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("SpUtil", "readObject " + key + ": " + e);
            return null;
        }
    }
}
