/*
 * Shares one Gson instance behind a singleton to convert between JSON strings and objects.
 */
package com.torvovio.app.utlis;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;

public class GsonUtil {

    private static final GsonUtil gsonUtils = new GsonUtil();
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        return gsonUtils;
    }

    /**
     * JsonString 转化为 object
     */
    public <T> T j2O(String jsonString, Class<T> cls) throws JSONException {
        return gson.fromJson(jsonString, cls);
    }

    /**
     * JsonString 转化为 object
     */
    public <T> T j2T(String jsonString, Type type) throws Exception {
        // Taking a Type lets generic targets such as lists keep their element type, which a Class
        // cannot express.
        return gson.fromJson(jsonString, type);
    }

    /**
     * object 转化为 JsonString
     */
    public String o2J(Object object) {
        return gson.toJson(object);
    }

}
