package com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean;

import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;

/**
 * The designer's own reviews, in the same shape as the reviews of MyKouBeiBean.
 */
public class MyKouBeiResponse extends MyKouBeiBean {
}
