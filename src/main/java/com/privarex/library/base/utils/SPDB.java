/*
 * Static holder around one private SharedPreferences file. getInstance returns null until init has
 * run, and each init replaces the instance. getData picks the typed getter from the runtime type
 * of the default. saveData picks the typed putter from the type of the value and writes with
 * apply.
 */
package com.privarex.library.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store on SharedPreferences. init(Context) must run first (MyApp.onCreate).
 */
public class SPDB {
	private static final String NAME = "spdb";
	private static SPDB instance;
	private final SharedPreferences sp;

	private SPDB(Context context) {
		sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		instance = new SPDB(context);
	}

	public static SPDB getInstance() {
		return instance;
	}

	/**
	 * Reads the value stored under key, of the type of the default, or the default when none is.
	 */
	public Object getData(String key, Object defValue) {
		// Read with the type that was saved: getData(key, 0) for a key saved as a String makes
		// SharedPreferences throw ClassCastException.
		if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Integer) {
			return sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Long) {
			return sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			return sp.getFloat(key, (Float) defValue);
		}
		// Any other default, such as a Double, is read as a String using the default's toString.
		return sp.getString(key, defValue == null ? null : defValue.toString());
	}

	public void saveData(String key, Object value) {
		SharedPreferences.Editor editor = sp.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Other types are stored as their toString text; putting a null String is the same as
			// removing the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		editor.apply();
	}

	public void remove(String key) {
		sp.edit().remove(key).apply();
	}

	public void clearData() {
		sp.edit().clear().apply();
	}
}
