package com.talrovel.beautyhouse.ui.main.meituku.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/Member/galleryTypeAll as a flat list of options.
 */
public class TypeDataResponse extends BaseResponse {
    private List<TypeData> data;

    public List<TypeData> getData() {
        return data;
    }
}
