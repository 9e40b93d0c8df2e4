/*
 * Plain data holder for one topic with its counters and videos; collect_num is a String while the
 * other counters are ints.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

import java.util.List;

public class MainIndexTopicBean {

    public String avatar;
    public int id;
    public String topic_name;
    public int up_num;
    public int read_num;
    public String collect_num;
    public int comment_num;
    public int uid;
    public String dateline;
    public List<VideoBean> video;


}
