/*
 * Stores and reads single preference values, choosing the typed SharedPreferences call from the
 * runtime class of the value or default. Integer, Boolean, Float and Long each get their own call.
 * Any other object, Double included, is stored as its toString text. A read must pass a default of
 * the same class used when writing; otherwise the lookup reaches a differently typed getter and
 * throws ClassCastException.
 */
package com.lanretor.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/************************************************************
 功能描述 : SharedPreferences 存取，按值（或默认值）的类型选择读写方法
 *************************************************************/
public class SPUtils {

    /** 默认文件名 */
    private static final String FILE_NAME = "share_data";

    public static void putData(Context context, String key, Object value) {
        putData(context, FILE_NAME, key, value);
    }

    public static void putData(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A Double such as 1.5 is saved as the string "1.5", so it must be read back with a
            // String default. A null value stores a null string, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value is visible to getData right
        // away.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        return getData(context, FILE_NAME, key, defValue);
    }

    public static Object getData(Context context, String fileName, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /** 用户 id（键 "uid"），没有则为 "" */
    public static String getUid(Context context) {
        return (String) getData(context, "uid", "");
    }
}
