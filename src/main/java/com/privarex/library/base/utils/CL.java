/*
 * Wraps android.util.Log behind one static switch, isDebug, so every method here logs only after
 * setIsDebug(true); the forms without a tag use the fixed tag CL.
 */
package com.privarex.library.base.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log wrapper: nothing is logged until setIsDebug(true).
 */
public class CL {
	private static final String TAG = "CL";
	/**
	 * Shared by all methods, and false until setIsDebug changes it.
	 */
	private static boolean isDebug = false;

	public static void setIsDebug(boolean debug) {
		isDebug = debug;
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		// String.valueOf turns a null message into the text null.
		if (isDebug) Log.e(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (isDebug) Log.v(tag, String.valueOf(msg));
	}

	public static void d(String msg) {
		if (isDebug) Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isDebug) Log.i(tag, String.valueOf(msg));
	}

	/**
	 * Logs the text indented when it is a JSON object or array, else as it is.
	 */
	public static void printJson(String tag, String json, String headline) {
		if (!isDebug) {
			return;
		}
		String message = json;
		try {
			String trimmed = json == null ? "" : json.trim();
			if (trimmed.startsWith("{")) {
				// Indents nested JSON by four spaces; text that starts like JSON but fails to
				// parse is logged unchanged by the catch.
				message = new JSONObject(trimmed).toString(4);
			} else if (trimmed.startsWith("[")) {
				message = new JSONArray(trimmed).toString(4);
			}
		} catch (JSONException e) {
			message = json;
		}
		// A null json is logged as null after the headline.
		Log.d(tag, headline + "\n" + message);
	}
}
