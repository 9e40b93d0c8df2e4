/*
 * Holds four lists parsed from a response: decoration diary, decoration guide, portfolio video and
 * whole-house case entries.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.bean;

import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;

import java.util.List;

public class CaoGaoXiangData {

    public List<ListBean> decoration_diary;//装修日记的
    /**
     * Fully qualified names are used because three bean classes share the simple name ListBean.
     */
    public List<com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean> decoration_guide;//装修指南的
    public List<VideoBean> video;//作品集的
    public List<com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean> whole_list;//整屋案例的
}
