package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

/**
 * The author block of the old decorationDiaryDetail reply. Nothing in the app reads its fields.
 */
public class User_info {
}
