package com.privarex.library.base.utils;

import java.util.Collection;

/**
 * Description:一些判断工具类
 */

public class RuleUtils {
	/**
	 * 判断列表是否为空
	 * @param c
	 * @return  true:空,false:不为空
	 */
	public static boolean isEmptyList(Collection<?> c) {
		// Null counts as empty, so callers need no separate null check.
		return (null == c || c.isEmpty());
	}
}
