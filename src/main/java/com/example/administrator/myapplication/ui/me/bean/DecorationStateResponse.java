/*
 * Adds a list of entries, each with an id, a display name and an isCheck flag, to the fields
 * BaseResponse already carries; both classes implement Serializable.
 */
package com.example.administrator.myapplication.ui.me.bean;

import com.example.administrator.myapplication.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DecorationStateResponse extends BaseResponse implements Serializable {

    public List<DecorationStateData> data;

    public class DecorationStateData implements Serializable{
        public int id;
        public String dict_name;
        public boolean isCheck;
    }

}
