/*
 * Plain holder for one detail record. Scalar fields describe the entry, its author and its counts,
 * and three lists carry nested content: gallery_list holds Gallery_list sections, the type
 * ContentAdapter binds, more_case holds ListBean entries, and comment_list holds Comment_list
 * entries. Every field has a getter, and all but style_id, apartment_id and acreage_id also have a
 * setter. No method checks or changes a value, so nulls and empty strings pass through exactly as
 * stored.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean;

import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;

import java.util.List;

public class Data {

    private int id;
    private String cover_img;
    private String title;
    private String description;
    /**
     * style, apartment and acreage are text, each with an int id declared below; the two are
     * stored separately and nothing here keeps them in step.
     */
    private String style;
    private String apartment;
    private String acreage;
    /**
     * These three ids have getters only, so no shown code assigns them and they read 0 unless
     * filled some other way.
     */
    private int style_id;
    private int apartment_id;
    private int acreage_id;
    private int publish_id;
    /**
     * dateline and update_time stay raw strings; no parsing or format check happens here.
     */
    private String dateline;
    /**
     * These four counts are ints here, while More_case holds the same counts as strings.
     */
    private int collect_num;
    private int comment_num;
    private int read_num;
    private int up_num;
    private String update_time;
    /**
     * is_draft and release_type are plain ints with no constants or range checks in this class.
     */
    private int is_draft;
    private String diary_id;
    private int release_type;
    private String user_nickname;
    private String avatar;
    /**
     * The element type matches ContentAdapter's item type, so this list can be given to that
     * adapter as it is.
     */
    private List<Gallery_list> gallery_list;
    /**
     * more_case is typed as ListBean from another package, a different class from the More_case
     * bean in this package.
     */
    private List<ListBean> more_case;
    private List<Comment_list> comment_list;

    /**
     * is_collect, is_up and is_attention are strings rather than booleans, so any test of them is
     * a text comparison; their accepted values are not defined here.
     */
    private String is_collect;
    private String is_up;
    private String is_attention;
    /**
     * uid is a long, while every other id in this class is an int or a string.
     */
    private long uid;
    private String video_topics;
    private String mouth_id;
    private String group_id;
    /**
     * wordMouth_num and wholeHouse_count are count-named fields held as strings, unlike the int
     * counts above.
     */
    private String wordMouth_num;
    private String wholeHouse_count;
    /**
     * pattern_content, acreage_content and style_content are stored apart from style, apartment
     * and acreage, and no method here derives one from the other.
     */
    private String pattern_content;
    private String acreage_content;
    private String style_content;

    /**
     * manufacturing_cost and position are free strings with no unit or format fixed by this class.
     */
    private String manufacturing_cost;
    private String position;

    public String getStyle_content() {
        return style_content;
    }

    public void setStyle_content(String style_content) {
        this.style_content = style_content;
    }

    public String getAcreage_content() {
        return acreage_content;
    }

    public void setAcreage_content(String acreage_content) {
        this.acreage_content = acreage_content;
    }

    public String getPattern_content() {
        return pattern_content;
    }

    public void setPattern_content(String pattern_content) {
        this.pattern_content = pattern_content;
    }

    public String getWholeHouse_count() {
        return wholeHouse_count;
    }

    public void setWholeHouse_count(String wholeHouse_count) {
        this.wholeHouse_count = wholeHouse_count;
    }

    public String getWordMouth_num() {
        return wordMouth_num;
    }

    public void setWordMouth_num(String wordMouth_num) {
        this.wordMouth_num = wordMouth_num;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getMouth_id() {
        return mouth_id;
    }

    public void setMouth_id(String mouth_id) {
        this.mouth_id = mouth_id;
    }

    public String getVideo_topics() {
        return video_topics;
    }

    public void setVideo_topics(String video_topics) {
        this.video_topics = video_topics;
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

    public int getStyle_id() {
        return style_id;
    }

    public int getApartment_id() {
        return apartment_id;
    }

    public int getAcreage_id() {
        return acreage_id;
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

    /**
     * The list setters store the caller's list reference itself, so later changes to that list
     * show through this object.
     */
    public void setGallery_list(List<Gallery_list> gallery_list) {
        this.gallery_list = gallery_list;
    }

    /**
     * The stored list is returned directly and stays null until set, so code that iterates it must
     * handle null.
     */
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
}
