package com.dalrevex.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/** Returns a JSONObject whose "data" holds the bean's fields; a field that is a bean becomes a JSONObject too. */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		return new JSONObject().put("data", fields(bean));
	}

	private static JSONObject fields(Object bean) throws JSONException {
		JSONObject data = new JSONObject();
		for (Field field : bean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			Object value;
			try {
				value = field.get(bean);
			} catch (IllegalAccessException e) {
				throw new JSONException(e.toString());
			}
			boolean plain = value == null || value instanceof String || value instanceof Number || value instanceof Boolean;
			data.put(field.getName(), plain ? value : fields(value));
		}
		return data;
	}
}
