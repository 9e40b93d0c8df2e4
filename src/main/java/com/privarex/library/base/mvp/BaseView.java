package com.privarex.library.base.mvp;

import android.content.Context;

/**
 * BaseActivity implements this, and BasePresenter holds it through a weak reference.
 */
public interface BaseView {

	/**
	 * 获取Context
	 * @return
	 */
	Context getContext();

	/**
	 * 触发显示加载动画
	 */
	void showLoading();

	/**
	 * 解除加载动画
	 */
	void dismissLoading();

	/**
	 * 请求失败
	 * @param requestType  请求类型
	 * @param errorMessage 错误信息
	 */
	void onError(Object requestType, String errorMessage);
	
	/**
	 * 请求没有数据返回
	 * @param requestType 可区分不同的请求
	 */
	void onEmpty(Object requestType);
}
