/*
 * Holds the full record for one detail page. It carries text fields such as title, style and
 * address, several int flags, the author's nickname and avatar, and four lists: the album, the
 * content blocks, the comments and further articles. Each field has a plain getter and setter with
 * no checks or conversion. Counts and times are stored as strings, so any arithmetic or date
 * handling happens in callers.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean;

import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;

import java.util.List;

public class ZhuangXiuZhiNanDetailsData {
    private int id;
    private String title;
    private String cover_images;
    private String style;
    private String acreage;
    private String decoration_input;
    private String primary_materials;
    private String specification;
    private String design_unit;
    private String design_editor;
    private String participate_design;
    private String address;
    private String dateline;
    private String end_time;
    /**
     * collect_num, comment_num, read_num and up_num are strings, not numbers. Parse them before
     * comparing or adding, and expect the parse to fail on any non-digit value.
     */
    private String collect_num;
    private String comment_num;
    private String read_num;
    private String up_num;
    /**
     * is_enabled, type and is_draft are ints and stay 0 when never set, so 0 cannot be told apart
     * from an unset value.
     */
    private int is_enabled;
    /**
     * build_id is a long, so ids larger than Integer.MAX_VALUE fit. Narrowing it to int would wrap
     * such values.
     */
    private long build_id;
    private int type;
    private int is_draft;
    private String update_time;
    private String user_nickname;
    private String avatar;
    /**
     * Album is spelled with a capital A, unlike the other fields; getAlbum and setAlbum read and
     * write it under that name.
     */
    private List<String> Album;
    /**
     * The list fields have no initializer, so each one is null until it is set. Callers must check
     * for null before iterating.
     */
    private List<Detail> detail;
    private List<Comment_list> comment_list;
    /**
     * more_article holds ListBean items, not the More_article class from this package.
     */
    private List<ListBean> more_article;
    /**
     * is_collect is a string, unlike the int flags above, so any check against it must compare
     * text.
     */
    private String is_collect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_images() {
        return cover_images;
    }

    public void setCover_images(String cover_images) {
        this.cover_images = cover_images;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object. The same holds for every list getter here.
     */
    public List<String> getAlbum() {
        return Album;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here. The same
     * holds for every list setter here.
     */
    public void setAlbum(List<String> Album) {
        this.Album = Album;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getDecoration_input() {
        return decoration_input;
    }

    public void setDecoration_input(String decoration_input) {
        this.decoration_input = decoration_input;
    }

    public String getPrimary_materials() {
        return primary_materials;
    }

    public void setPrimary_materials(String primary_materials) {
        this.primary_materials = primary_materials;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDesign_unit() {
        return design_unit;
    }

    public void setDesign_unit(String design_unit) {
        this.design_unit = design_unit;
    }

    public String getDesign_editor() {
        return design_editor;
    }

    public void setDesign_editor(String design_editor) {
        this.design_editor = design_editor;
    }

    public String getParticipate_design() {
        return participate_design;
    }

    public void setParticipate_design(String participate_design) {
        this.participate_design = participate_design;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getUp_num() {
        return up_num;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public long getBuild_id() {
        return build_id;
    }

    public void setBuild_id(long build_id) {
        this.build_id = build_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(int is_draft) {
        this.is_draft = is_draft;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public List<ListBean> getMore_article() {
        return more_article;
    }

    public void setMore_article(List<ListBean> more_article) {
        this.more_article = more_article;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
