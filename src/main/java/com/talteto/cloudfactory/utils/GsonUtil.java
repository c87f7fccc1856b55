/*
 * Parses JSON into the given class with a new Gson on each call; malformed JSON throws Gson's
 * JsonSyntaxException.
 */
package com.talteto.cloudfactory.utils;

import com.google.gson.Gson;

/**
 * JSON to beans.
 */
public class GsonUtil {

    public static <T> T getBean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
