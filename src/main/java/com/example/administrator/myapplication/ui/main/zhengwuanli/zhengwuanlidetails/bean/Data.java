/*
 * Holds one case-detail record as plain fields with getters and setters and no logic of its own.
 * Besides the case's own text and counters it carries three nested lists: image sections for
 * ContentAdapter, comments, and related cases.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean;

import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;

import java.util.List;

public class Data {
    /**
     * Case id as an int, while uid below is a long.
     */
    private int id;
    private String cover_img;
    private String title;
    private String description;
    private String style;
    private String apartment;
    private String acreage;
    /**
     * Publisher id kept as an int here, whereas More_case stores its publish_id as a long.
     */
    private int publish_id;
    private String dateline;
    /**
     * The four counters are ints in this class; More_case holds the same-named counters as
     * strings.
     */
    private int collect_num;
    private int comment_num;
    private int read_num;
    private int up_num;
    private String update_time;
    private int is_draft;
    /**
     * Diary id is a String, unlike the numeric ids around it.
     */
    private String diary_id;
    private int release_type;
    private String user_nickname;
    private String avatar;
    /**
     * Each Gallery_list element becomes one row in ContentAdapter, which in turn reads that
     * element's Info list for its images.
     */
    private List<Gallery_list> gallery_list;
    private List<Comment_list> comment_list;
    /**
     * Typed as ListBean, not More_case, so this list cannot be handed straight to AnLiAdapter,
     * which binds More_case items.
     */
    private List<ListBean> more_case;
    /**
     * The collect, like and follow flags are held as strings; the values they take are not
     * interpreted anywhere in this class.
     */
    private String is_collect;
    private String is_up;
    private String is_attention;
    /**
     * User id as a long, wider than the int id and publish_id fields.
     */
    private long uid;
    /**
     * Cost is a String, so whatever formatting the source gives it is kept as is.
     */
    private String manufacturing_cost;

    public String getManufacturing_cost() {
        return manufacturing_cost;
    }

    public void setManufacturing_cost(String manufacturing_cost) {
        this.manufacturing_cost = manufacturing_cost;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Declared after its accessors; field order has no effect on access in Java, so the getter and
     * setter above still work.
     */
    private  String position;

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
    public String getCover_img() {
        return cover_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }

    public void setStyle(String style) {
        this.style = style;
    }
    public String getStyle() {
        return style;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
    public String getApartment() {
        return apartment;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }
    public String getAcreage() {
        return acreage;
    }

    public void setPublish_id(int publish_id) {
        this.publish_id = publish_id;
    }
    public int getPublish_id() {
        return publish_id;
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

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }
    public int getComment_num() {
        return comment_num;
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

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getUpdate_time() {
        return update_time;
    }

    public void setIs_draft(int is_draft) {
        this.is_draft = is_draft;
    }
    public int getIs_draft() {
        return is_draft;
    }

    public void setDiary_id(String diary_id) {
        this.diary_id = diary_id;
    }
    public String getDiary_id() {
        return diary_id;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }
    public int getRelease_type() {
        return release_type;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setGallery_list(List<Gallery_list> gallery_list) {
        this.gallery_list = gallery_list;
    }
    public List<Gallery_list> getGallery_list() {
        return gallery_list;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public void setMore_case(List<ListBean> more_case) {
        this.more_case = more_case;
    }

    public List<ListBean> getMore_case() {
        return more_case;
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
