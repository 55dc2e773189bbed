package com.qualetro.home.bleset.util;

import com.qualetro.home.util.LogUtil;
import com.google.gson.Gson;

/**
 * 解析json数据工具类
 */

public class DataPaser {

    public static Gson gson;

    /**
     * Created on first use and then reused. The field is public, so callers can also replace it.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * json 装换为 Bean 类
     *
     * @param json  Json
     * @param clazz Class
     * @return Bean 类
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        T t = null;
        // Parse errors are logged and null is returned, so callers must check the result for null.
        try {
            t = getGson().fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("DataPaser", e.getMessage());
        }
        return t;
    }

    /**
     * bean 装换为 json
     *
     * @param bean Bean
     * @param <T>  Bean
     * @return json
     */
    public static <T> String bean2Json(T bean) {
        return getGson().toJson(bean);
    }

}
