/*
 * Carries one designer's profile as delivered to DesignerDetailsContract.View.loadData: scalar
 * profile fields, per-category counts, and three lists typed Article_listBean, Gallery_list and
 * Whole_house_list. Every accessor stores or returns its field unchanged; list setters keep the
 * caller's List reference and list getters hand back that same reference, so changes made through
 * either side show up in this object. Unset lists read null and unset ints read 0. The class
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape and adding or changing fields changes it.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails.bean;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    /**
     * Held as a String while Be_concerned_num below is an int, so numeric use of this count needs
     * parsing by the caller.
     */
    private String Active_attention_num;
    private int Be_concerned_num;
    /**
     * Nothing here ties article_num to article_list.size(); the same holds for gallery_num and
     * whole_house_num with their lists, so each count can differ from its list's length.
     */
    private List<Article_listBean> article_list;
    private int article_num;
    private String avatar;
    private String city;
    private int experience_video_num;
    private List<Gallery_list> gallery_list;
    private int gallery_num;
    /**
     * A long, unlike the int ids in Article_listBean and Whole_house_list.
     */
    private long id;
    private String introduce;
    /**
     * is_attention, is_designer and type are Strings rather than booleans or ints; this class
     * gives none of their values a meaning.
     */
    private String is_attention;
    private String is_designer;
    private String level_images;
    private String service_area;
    /**
     * A String, so a charge is stored as text rather than as a number.
     */
    private String service_charge;
    private int sex;
    private int topic_answer_num;
    private String type;
    private String user_nickname;
    private List<Whole_house_list> whole_house_list;
    private int whole_house_num;
    private int word_mouth_num;
    private int works_video_num;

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

    /**
     * Writes the capitalised field through this; the parameter name differs from it only in case.
     */
    public void setActive_attention_num(String active_attention_num) {
        this.Active_attention_num = active_attention_num;
    }

    public String getActive_attention_num() {
        return Active_attention_num;
    }

    public void setBe_concerned_num(int be_concerned_num) {
        this.Be_concerned_num = be_concerned_num;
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
     * Stores the given list itself, so a later change to that list by the caller also changes what
     * getGallery_list returns.
     */
    public void setGallery_list(List<Gallery_list> gallery_list) {
        this.gallery_list = gallery_list;
    }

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
}
