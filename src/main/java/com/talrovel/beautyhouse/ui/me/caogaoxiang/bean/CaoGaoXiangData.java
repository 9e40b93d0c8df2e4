/*
 * Holds four lists of differently typed items that a CaoGaoXiangResponse carries as its data.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;

import java.util.List;

public class CaoGaoXiangData {

    public List<ListBean> decoration_diary;//装修日记
    /**
     * Fully qualified because the imported ListBean name already belongs to another package.
     */
    public List<com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean> decoration_guide;//装修指南
    public List<VideoBean> video;//视频
    public List<com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean> whole_list;//整屋案例

}
