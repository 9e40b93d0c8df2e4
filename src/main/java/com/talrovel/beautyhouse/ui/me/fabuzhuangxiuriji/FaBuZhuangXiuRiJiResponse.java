package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import com.talrovel.beautyhouse.base.BaseResponse;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.Decoration_diaryBean;

/**
 * data holds the id of the diary the request saved.
 */
public class FaBuZhuangXiuRiJiResponse extends BaseResponse {
    public Decoration_diaryBean data;
}
