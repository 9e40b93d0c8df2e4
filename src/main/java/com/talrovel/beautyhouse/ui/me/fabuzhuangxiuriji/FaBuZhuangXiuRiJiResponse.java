package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Adds no fields, so only what BaseResponse parses is available.
 */
public class FaBuZhuangXiuRiJiResponse extends BaseResponse {
}
