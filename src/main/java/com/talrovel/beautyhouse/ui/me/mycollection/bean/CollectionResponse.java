/*
 * Adds a public CollectionData payload to whatever BaseResponse carries.
 */
package com.talrovel.beautyhouse.ui.me.mycollection.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class CollectionResponse extends BaseResponse {
    public CollectionData data;
}
