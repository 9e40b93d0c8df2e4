package com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji;

import com.example.administrator.myapplication.base.BaseResponse;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.Decoration_diaryBean;

/**
 * Reply to a publish request; data holds the id of the diary it saved.
 */
public class FaBuZhuangXiuRiJiResponse extends BaseResponse{
    public Decoration_diaryBean data;
}
