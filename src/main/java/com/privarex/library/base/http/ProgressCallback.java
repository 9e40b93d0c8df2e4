package com.privarex.library.base.http;

/**
 * Adds progress to RequestCallBack; XHttp passes progress as current * 100 / total.
 */
public interface ProgressCallback<T> extends RequestCallBack<T> {
	/**
	 *
	 * @param progress 当前进度值，0-100 之间的百分比
	 * @param total 总计大小
	 * @param current  当前值
	 * @param isDownloading 是否为下载
	 */
	void onLoading(int progress, long total, long current,
				   boolean isDownloading);
}
