package com.privarex.library.base.utils;

public class StringUtils {

	/**
	 * The base64 text of a local file, as FileUtils.encodeBase64File.
	 */
	public static String encodeBase64File(String path) {
		return FileUtils.encodeBase64File(path);
	}
}
