/*
 * Holds a single detail record under data. The record covers the author and follow flag, home
 * facts such as area, apartment, style, budget, designer and construction team, and the title and
 * cover. It also holds the counters and flags for comments, collects and likes. Counts are ints
 * and every other value, the is_ flags included, is a String; nothing here parses or checks them.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class NewZhuangxiurijiDetailsResponse extends BaseResponse {
    /**
     * Null until set, so chaining getData() into a field getter throws NullPointerException when
     * no record arrived.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields of the record; ints read 0 when never set and Strings read null.
     */
    public static class DataBean {

        private int id;
        private String uid;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String area;
        private String dateline;
        /**
         * is_attention, is_collect and is_up are Strings whose values are passed through
         * unchecked.
         */
        private String is_attention;
        private String village_name;
        private String apartment;
        private String style_name;
        private String renovation_pattern;
        private String designer;
        private String construction_team;
        /**
         * money and area are Strings, so any sum or comparison needs parsing by the caller.
         */
        private String money;
        private String title;
        private int comment_num;
        private int collect_num;
        /**
         * up and up_num are two separate int fields; nothing here keeps them equal.
         */
        private int up;
        private String is_collect;
        private String is_up;
        private int up_num;
        private String level_name;
        /**
         * designer_nickname is a String kept apart from designer, and neither is derived from the
         * other.
         */
        private String designer_nickname;
        private String cover_img;
        /**
         * jurisdiction is a String whose values are not interpreted in this class.
         */
        private String jurisdiction;

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getDesigner_nickname() {
            return designer_nickname;
        }

        public void setDesigner_nickname(String designer_nickname) {
            this.designer_nickname = designer_nickname;
        }

        public String getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getUp() {
            return up;
        }

        /**
         * Setters store values unchanged; a negative count is accepted.
         */
        public void setUp(int up) {
            this.up = up;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public String getStyle_name() {
            return style_name;
        }

        public void setStyle_name(String style_name) {
            this.style_name = style_name;
        }

        public String getRenovation_pattern() {
            return renovation_pattern;
        }

        public void setRenovation_pattern(String renovation_pattern) {
            this.renovation_pattern = renovation_pattern;
        }

        public String getDesigner() {
            return designer;
        }

        public void setDesigner(String designer) {
            this.designer = designer;
        }

        public String getConstruction_team() {
            return construction_team;
        }

        public void setConstruction_team(String construction_team) {
            this.construction_team = construction_team;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
