package com.privarex.library.base.http;

/**
 * Why a request failed, as XHttp reports it to RequestCallBack.onError.
 */
public enum FailedReason {
	TIME_OUT, NO_INTERNET, UNKNOW, PARSE_ERROR
}
