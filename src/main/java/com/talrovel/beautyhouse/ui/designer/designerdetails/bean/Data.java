/*
 * Aggregates one profile record made of scalar fields, per-category counts and three lists of
 * nested beans: Gallery_list, Whole_house_list and Article_listBean. Every setter stores its
 * argument as is, and every getter returns the stored reference. A list passed in is therefore
 * shared with the caller, not copied. Default serialization of a Data instance also writes each
 * list element, so every element type must itself be Serializable or writeObject throws
 * NotSerializableException.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The class declares no serialVersionUID, so the JVM derives one from its fields and methods. Any
 * structural change breaks reading instances serialized before that change.
 */
public class Data implements Serializable {

    /**
     * The id is a long, unlike the int ids of Article_listBean and Whole_house_list. Copying it
     * into one of those needs an explicit cast, which drops the high-order bits.
     */
    private long id;
    private String user_nickname;
    private int sex;
    private String service_area;
    private String avatar;
    private String level_images;
    private String service_charge;
    private String introduce;
    private String city;
    /**
     * Active_attention_num is a String while Be_concerned_num is an int, so the string must be
     * converted before the two can be compared or combined. Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String Active_attention_num;
    private int Be_concerned_num;
    private String type;
    /**
     * The *_num counts are stored separately from the lists. Nothing ties gallery_num to
     * gallery_list.size(), so the two can disagree.
     */
    private int gallery_num;
    private int whole_house_num;
    private int experience_video_num;
    private int works_video_num;
    private int article_num;
    /**
     * is_attention and is_designer are strings, not booleans. Nothing here interprets them, so
     * callers must agree on the exact text for each state.
     */
    private String is_attention;
    private String is_designer;
    private int diary_num;
    private int word_mouth_num;
    private int topic_answer_num;

    public int getTopic_answer_num() {
        return topic_answer_num;
    }

    public void setTopic_answer_num(int topic_answer_num) {
        this.topic_answer_num = topic_answer_num;
    }

    public int getWord_mouth_num() {
        return word_mouth_num;
    }

    public void setWord_mouth_num(int word_mouth_num) {
        this.word_mouth_num = word_mouth_num;
    }

    public int getWorks_video_num() {
        return works_video_num;
    }

    public void setWorks_video_num(int works_video_num) {
        this.works_video_num = works_video_num;
    }

    public int getExperience_video_num() {
        return experience_video_num;
    }

    public void setExperience_video_num(int experience_video_num) {
        this.experience_video_num = experience_video_num;
    }

    /**
     * These list fields stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<Gallery_list> gallery_list;
    private List<Whole_house_list> whole_house_list;
    private List<Article_listBean> article_list;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }

    public String getService_area() {
        return service_area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setActive_attention_num(String Active_attention_num) {
        this.Active_attention_num = Active_attention_num;
    }

    public String getActive_attention_num() {
        return Active_attention_num;
    }

    public void setBe_concerned_num(int Be_concerned_num) {
        this.Be_concerned_num = Be_concerned_num;
    }

    public int getBe_concerned_num() {
        return Be_concerned_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setGallery_num(int gallery_num) {
        this.gallery_num = gallery_num;
    }

    public int getGallery_num() {
        return gallery_num;
    }

    public void setWhole_house_num(int whole_house_num) {
        this.whole_house_num = whole_house_num;
    }

    public int getWhole_house_num() {
        return whole_house_num;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public int getArticle_num() {
        return article_num;
    }

    /**
     * Stores the caller's list reference, so a later change made through either holder is seen by
     * both.
     */
    public void setGallery_list(List<Gallery_list> gallery_list) {
        this.gallery_list = gallery_list;
    }

    /**
     * Returns the stored list itself, which may be null, and modifying the returned list modifies
     * this object.
     */
    public List<Gallery_list> getGallery_list() {
        return gallery_list;
    }

    public void setWhole_house_list(List<Whole_house_list> whole_house_list) {
        this.whole_house_list = whole_house_list;
    }

    public List<Whole_house_list> getWhole_house_list() {
        return whole_house_list;
    }

    public void setArticle_list(List<Article_listBean> article_list) {
        this.article_list = article_list;
    }

    public List<Article_listBean> getArticle_list() {
        return article_list;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_designer() {
        return is_designer;
    }

    public void setIs_designer(String is_designer) {
        this.is_designer = is_designer;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public void setLevel_images(String level_images) {
        this.level_images = level_images;
    }

    public String getLevel_images() {
        return level_images;
    }

    public int getDiary_num() {
        return diary_num;
    }

    public void setDiary_num(int diary_num) {
        this.diary_num = diary_num;
    }
}
