/*
 * Response type with no fields of its own; everything it carries comes from BaseResponse.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean;

import com.talrovel.beautyhouse.base.BaseResponse;


public class FaBuZhuangXiuHuaTiResponse extends BaseResponse{
}
