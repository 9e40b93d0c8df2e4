package com.privarex.library.base.http;

/**
 * Result callback for XHttp; in xUtils requests onFinish follows onSuccess or onError.
 */
public interface RequestCallBack<T> {
	/**
	 * 加载成功后回调
	 * 
	 * @param result
	 */
	void onSuccess(T result);

	/**
	 * 请求网络失败后回调，有無網絡 等异常提示。
	 * 
	 * @param error
	 * @param msg
	 */
	void onError(FailedReason error, String msg);

	/**
	 * 请求结束后回调
	 */
	void onFinish();

}
