/*
 * Response model for the list of decoration states: a BaseResponse whose data field carries
 * entries with a display name, an id and a selection flag.
 */
package com.talrovel.beautyhouse.ui.me.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 装修状态
 */
public class DecorationStateResponse extends BaseResponse implements Serializable{
    public List<DecorationStateData> data;


    /**
     * DecorationStateData is an inner, non-static class, so creating one needs an enclosing
     * DecorationStateResponse instance.
     */
    public class DecorationStateData implements Serializable {
        public String dict_name;
        public int id;
        /**
         * isCheck is a plain mutable flag with no logic tied to it; it defaults to false.
         */
        public boolean isCheck;
    }
}
