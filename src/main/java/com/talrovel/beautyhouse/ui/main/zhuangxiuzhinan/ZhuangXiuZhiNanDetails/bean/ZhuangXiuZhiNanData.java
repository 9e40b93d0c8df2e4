/*
 * Empty class with no fields or methods.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

public class ZhuangXiuZhiNanData {
}
