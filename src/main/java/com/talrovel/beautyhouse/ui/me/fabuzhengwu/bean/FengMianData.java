/*
 * Holds the single string id carried by FaBuZhengWuFengMianResponse.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean;

public class FengMianData {


    /**
     * id : 123
     */

    public String id;


}
