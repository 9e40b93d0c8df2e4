/*
 * Serializable record for one video entry: ids, owner nickname and avatar, title, description,
 * playable, cover and watermark URLs, a dateline string, counters up_num, share_num, comment_num
 * and read_num, and a list of comments. Most fields are private with paired getters and setters;
 * is_up and type are also public, so they can be changed without their setters. VideoPlayerAdapter
 * reads only the URL, while GetDataForService takes an instance from a response and posts it
 * inside a DataEvent.
 */
package milarel.ui.bean;

import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and instances serialized earlier will no longer read back.
 */
public class Data implements Serializable {
    /**
     * id is an int while uid is a long, so the two ids have different ranges.
     */
    private int id;
    private long uid;
    private String title;
    private String user_nickname;
    private String url;
    private String cover_img;
    /**
     * Kept as text although the other ids here are numeric; no numeric check is done on it.
     */
    private String whole_id;
    private int up_num;
    private int share_num;
    private int comment_num;
    private int read_num;
    /**
     * Held as raw text; no date parsing or format check happens in this class.
     */
    private String dateline;
    private String avatar;
    /**
     * A flag stored as a String, like is_up, rather than a boolean; this class fixes no set of
     * allowed values.
     */
    private String is_collect;
    private String whole_house_title;
    /**
     * May be null until set; for the object to serialize, the list and every element in it must be
     * Serializable.
     */
    private List<Comment_list> comment_list;
    /**
     * Public as well as having accessors, so writers can skip setIs_up.
     */
    public String is_up;
    public String type;
    private String desc;
    /**
     * Stored separately from url; the adapter plays url and never reads this one.
     */
    private String water_url;
    private String group_id;

    /**
     * Plain accessor with no checks; a null group_id is returned as is.
     */
    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
    public long getUid() {
        return uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
    public String getCover_img() {
        return cover_img;
    }

    public void setWhole_id(String whole_id) {
        this.whole_id = whole_id;
    }
    public String getWhole_id() {
        return whole_id;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }
    public int getUp_num() {
        return up_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }
    public int getShare_num() {
        return share_num;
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

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
    public String getDateline() {
        return dateline;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setWhole_house_title(String whole_house_title) {
        this.whole_house_title = whole_house_title;
    }
    public String getWhole_house_title() {
        return whole_house_title;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }
    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getWater_url() {
        return water_url;
    }

    public void setWater_url(String water_url) {
        this.water_url = water_url;
    }

    //房间名称
    public String room_name;
    //风格名称
    public String style_name;
    //户型名称
    public String apartment_name;
    //房间id
    public String room_id;
    //风格id
    public int style_id;
    //户型id
    public int apartment_id;
    //装修前名称
    public String before_decoration_name;
    //装修后名称
    public String after_decoration_name;
    //装修名称
    public String decoration_name;
    //装修前、装修中、装修后的id
    public String before_decoration_id, decoration_id, after_decoration_id;


}
