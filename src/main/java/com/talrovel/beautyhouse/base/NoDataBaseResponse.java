package com.talrovel.beautyhouse.base;

/**
 * 只有status和info
 */

public class NoDataBaseResponse extends BaseResponse {
}
