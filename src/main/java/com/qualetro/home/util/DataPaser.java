/*
 * Shares one lazily created Gson instance for turning JSON into objects and back.
 */
package com.qualetro.home.util;

import com.google.gson.Gson;

/**
 * 数据解析
 */
public class DataPaser {

	public static Gson gson = null;

	public static Gson getGson() {
		if (gson == null)
			gson = new Gson();
		return gson;
	}

	/**
	 * Logs the message and returns null when Gson throws, for example on malformed JSON.
	 */
	public static <T> T json2Bean(String jsonStr, Class<T> cls) {
		try {
			return getGson().fromJson(jsonStr, cls);
		} catch (Exception e) {
			LogUtil.e("DataPaser", e.getMessage());
		}
		return null;
	}
	
	public static <T> String bean2Json(T src){
		return getGson().toJson(src);
	}
	
	

}
