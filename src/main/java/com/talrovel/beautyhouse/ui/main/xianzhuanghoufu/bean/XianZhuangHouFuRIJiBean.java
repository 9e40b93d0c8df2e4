package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean;

import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailRiJiBean;

/**
 * POST /api/Member/constructorDecorationDiary: one page of decoration diaries, in the same shape as
 * a member's diaries. follow, isCollection and isUp are "1" when the user follows, collected or
 * liked the diary.
 */
public class XianZhuangHouFuRIJiBean extends UserDetailRiJiBean {
}
