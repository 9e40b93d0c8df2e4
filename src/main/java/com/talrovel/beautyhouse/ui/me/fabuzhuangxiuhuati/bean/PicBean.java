/*
 * Holds one picture path, which PicShowAdapter checks against the "camera" value.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean;

public class PicBean {
    public String filePath;
}
