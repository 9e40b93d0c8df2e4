/*
 * Holds one post entry for the renovation diary list. It carries the post's identity, author,
 * counters, current stage with its image list, and the viewer's collect, up and attention flags.
 * Every field has a plain setter and getter that store and return the value as given, with no
 * checks. Unset numbers stay 0, and unset strings and the list stay null.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean;

import java.util.List;

/**
 * 数据
 */

public class ListBean {
    /**
     * id : 帖子id
     * title : 帖子标题
     * uid : 楼主id
     * dateline : 发布时间
     * collect_num : 收藏人数
     * read_num : 浏览人数
     * up_num : 点赞人数
     * stage_name : 当前阶段
     * stage_images : 当前阶段效果图数组
     * attention_num : 关注的人数
     * user_nickname : 楼主昵称
     * city : 楼主所在地
     * diary_num : 日记文章数
     * tally_num : 账本文章数
     * is_collect : 标识用户是否收藏以下帖子
     * is_up : 标识用户是否点赞以下帖子
     * is_attention : 标识用户是否关注以下楼主
     */

    private int id;
    private String title;
    /**
     * uid is a long while id is an int, so author ids larger than the int range fit here; callers
     * passing it on must keep it as a long.
     */
    private long uid;
    /**
     * The date is kept as the String it was set with; this class never parses or formats it.
     */
    private String dateline;
    private int collect_num;
    private int read_num;
    private int up_num;
    private String stage_name;              //装修阶段
    /**
     * Stays null until setStage_images is called, so callers reading it must handle null as well
     * as an empty list.
     */
    private List<String> stage_images;      //装修阶段图片
    private int attention_num;              //关注人数
    private String user_nickname;           //楼主昵称
    private String city;                    //楼主城市
    private int diary_num;                  //日记数
    private int tally_num;                  //账本数
    /**
     * The three viewer flags are Strings, not booleans, so callers compare the text themselves and
     * must allow for null.
     */
    private String is_collect;
    private String is_up;
    private String is_attention;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getStage_name() {
        return stage_name;
    }

    /**
     * The list reference is stored as is, so later changes the caller makes to that list show
     * through getStage_images.
     */
    public void setStage_images(List<String> stage_images) {
        this.stage_images = stage_images;
    }

    public List<String> getStage_images() {
        return stage_images;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setDiary_num(int diary_num) {
        this.diary_num = diary_num;
    }

    public int getDiary_num() {
        return diary_num;
    }

    public void setTally_num(int tally_num) {
        this.tally_num = tally_num;
    }

    public int getTally_num() {
        return tally_num;
    }

    /**
     * The flag accessors for attention, collect and up only pass the stored String through, like
     * the other accessors.
     */
    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }
}
