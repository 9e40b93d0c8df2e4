package com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji;

import com.example.administrator.myapplication.base.BaseResponse;

/**
 * Reply to a publish request; it adds nothing beyond BaseResponse.
 */
public class FaBuZhuangXiuRiJiResponse extends BaseResponse{
}
