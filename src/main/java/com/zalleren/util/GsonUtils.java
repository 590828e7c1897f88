package com.zalleren.util;

import com.google.gson.Gson;

/**
 * The app's one shared Gson instance.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGsonInstance() {
        return GSON;
    }
}
