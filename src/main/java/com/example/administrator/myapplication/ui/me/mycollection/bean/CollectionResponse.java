/*
 * Adds a public data field holding a CollectionData to BaseResponse.
 */
package com.example.administrator.myapplication.ui.me.mycollection.bean;

import com.example.administrator.myapplication.base.BaseResponse;

public class CollectionResponse extends BaseResponse {
    public CollectionData data;
}
