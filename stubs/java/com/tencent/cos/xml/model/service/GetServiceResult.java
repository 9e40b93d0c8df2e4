package com.tencent.cos.xml.model.service;

import com.tencent.cos.xml.model.tag.ListAllMyBuckets;

/**
 * Stand-in for Tencent COS's GetServiceResult: the answer to "list my buckets".
 */
public class GetServiceResult {

    public ListAllMyBuckets listAllMyBuckets;
}
