/*
 * Declares a layout id and three init hooks, which BaseActivity.onCreate calls in order:
 * variables, views, then data.
 */
package com.privarex.library.base.interfaces;

import android.support.annotation.LayoutRes;

public interface UIConvention {

	@LayoutRes
	int getLayoutResId();

	/**
	 * 初始化变量
	 */
	void initVariable();

	/**
	 * 初始化视图
	 */
	void initView();

	/**
	 * 初始化数据
	 */
	void initData();

}
