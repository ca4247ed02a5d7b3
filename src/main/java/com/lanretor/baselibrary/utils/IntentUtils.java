/*
 * Starts an activity of the given class. Overloads can add a "tag" string extra or a "data"
 * Serializable extra, or apply an int as the intent's flags.
 */
package com.lanretor.baselibrary.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/************************************************************
 功能描述 : 页面跳转。int 参数放进 Intent 的 flags（目标页用 getFlags() 读取），
 String 放在 "tag"，Serializable 放在 "data"
 *************************************************************/
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String tag) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        // setFlags replaces every flag rather than adding one, so bits matching
        // Intent.FLAG_ACTIVITY_* constants also change how the target is launched.
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, int flags, String tag) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(flags);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        // The target reads this back with getSerializableExtra("data") and a cast to its own type.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
