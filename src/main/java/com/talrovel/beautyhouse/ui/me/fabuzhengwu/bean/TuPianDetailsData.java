/*
 * One image entry: a string id, an image URL and an integer type.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

public class TuPianDetailsData {
    public String id;
    public String imgUrl;
    public int type;
}
