/*
 * Holds one article entry as plain mutable fields, each reached through a matching getter and
 * setter that store or return the value unchanged, with no validation, parsing or defaults beyond
 * Java's own: until a setter runs, every int field reads 0 and every String field reads null. Data
 * keeps a list of these objects in its article_list field.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails.bean;

public class Article_listBean {

    /**
     * Article id held as an int, whereas Data holds its own id as a long.
     */
    private int id;
    private String title;
    private String cover_images;
    /**
     * Starts with a capital letter unlike the other fields; getAlbum and setAlbum are its
     * accessors, and because the setter's parameter differs only in case, setAlbum assigns it
     * without this.
     */
    private String Album;
    /**
     * Held as an int code; nothing in this class gives its values a meaning or limits their range.
     */
    private int style;
    /**
     * Held as an int, so it carries no fractional part; Whole_house_list keeps its own acreage as
     * a String.
     */
    private int acreage;
    private int decoration_input;
    private String primary_materials;
    private String specification;
    private String design_unit;
    private String design_editor;
    private String participate_design;
    private String address;
    /**
     * Time values are kept as Strings exactly as set; no field here is parsed or compared as a
     * date.
     */
    private String dateline;
    private String end_time;
    /**
     * Counters are plain ints: setters accept negative values and nothing here increments them, so
     * each holds whatever was last set.
     */
    private int collect_num;
    private int comment_num;
    private int read_num;
    private int up_num;
    /**
     * is_enabled and is_draft are ints, not booleans, so any int value is stored and callers
     * decide which values count as set.
     */
    private int is_enabled;
    private int build_id;
    private int type;
    private int is_draft;
    private String update_time;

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

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String album) {
        Album = album;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getAcreage() {
        return acreage;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public int getDecoration_input() {
        return decoration_input;
    }

    public void setDecoration_input(int decoration_input) {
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

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public int getBuild_id() {
        return build_id;
    }

    public void setBuild_id(int build_id) {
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
}
