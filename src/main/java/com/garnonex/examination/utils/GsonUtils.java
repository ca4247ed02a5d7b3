/*
 * Converts objects to and from JSON through one Gson instance shared by all callers. Generic
 * targets need a full Type rather than a Class.
 */
package com.garnonex.examination.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化/反序列化
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    // type 如 new TypeToken<List<X>>(){}.getType()
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
