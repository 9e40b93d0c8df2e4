/*
 * One topic entry; BottomAdapter shows its topic_name, avatar, read, comment and up counts, and
 * its video list as covers.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

import java.util.List;

public class MainIndexTopicBean {


    public String avatar ;
    public String collect_num ;
    public String dateline ;
    public String topic_name;


    public List<VideoBean> video ;


    public int id ;
    public int uid ;
    public int read_num;
    public int comment_num;

    public int up_num;

}
