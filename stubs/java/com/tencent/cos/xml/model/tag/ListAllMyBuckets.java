package com.tencent.cos.xml.model.tag;

import java.util.List;

/**
 * Stand-in for Tencent COS's ListAllMyBuckets: the buckets of an account, each with its name and
 * region.
 */
public class ListAllMyBuckets {

    public List<Bucket> buckets;

    public static class Bucket {
        public String name;
        public String location;
    }
}
