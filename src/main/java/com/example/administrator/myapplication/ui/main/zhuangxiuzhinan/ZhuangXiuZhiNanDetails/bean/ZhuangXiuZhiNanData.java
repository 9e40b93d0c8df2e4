/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

public class ZhuangXiuZhiNanData {
}
