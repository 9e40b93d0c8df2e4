/*
 * Wraps the filter options as a list under data. The list is null if the reply lacks it, and
 * getData returns it without copying.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Parses /api/Wholehouse/wholeHouseType.
 */
public class TypeDataResponse extends BaseResponse {
    private List<TypeData> data;

    public List<TypeData> getData() {
        return data;
    }
}
