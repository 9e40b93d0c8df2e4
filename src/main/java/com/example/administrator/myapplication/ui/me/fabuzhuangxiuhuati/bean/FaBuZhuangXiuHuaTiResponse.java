/*
 * Empty subclass of BaseResponse that gives its request a response type of its own.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class FaBuZhuangXiuHuaTiResponse extends BaseResponse {

}
