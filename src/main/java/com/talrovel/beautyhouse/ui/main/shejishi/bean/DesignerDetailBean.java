/*
 * Holds one reply on top of BaseResponse: a single nested DataBean with profile text, int counters
 * and two typed lists. Every method is a plain getter or setter with no checks, copies or
 * defaults. A value that is never set stays null for String and List fields and 0 for int fields.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Gallery_list;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Whole_house_list;

import java.util.List;

public class DesignerDetailBean extends BaseResponse {

    /**
     * Null until setData is called or a parser fills it, so callers must check it before reading
     * any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain nested model with no logic. Counters that are never assigned read as 0, which looks
     * the same as a real count of zero.
     */
    public static class DataBean {
        private int work_video_count;

        private int experience_video_count;
        private String space_img;
        /**
         * The identifier is a String while group_id is an int, so any comparison has to use the
         * matching type.
         */
        private String id;
        private int group_id;
        private int attention_num;
        private String avatar;
        /**
         * Unlike the other counts this total is a String, so it must be parsed before arithmetic
         * and may be null.
         */
        private String total_num;
        private String user_nickname;
        private String level_name;

        /**
         * whole_house_count and wholeHouse_count are two separate fields with their own accessors.
         * Setting one never changes the other.
         */
        private int whole_house_count;
        /**
         * Stored as text rather than a boolean, so callers compare its string value instead of
         * testing a flag.
         */
        private String is_attention;
        private int appointments_num;
        /**
         * Like the other int counters, its setter accepts any int, negative values included, with
         * no range check.
         */
        private int wordMouth_num;
        private int wholeHouse_count;
        private int gallery_count;
        private int works_count;
        private int experience_count;
        private int diary_count;
        private int collection_num;

        private int read_num;
        private int product_num;
        private int groupPurchase_num;
        private int store_num;

        /**
         * introduce, service_charge and both lists have getters but no setters, so outside code
         * can read these four fields but cannot assign them through this class.
         */
        private String introduce;
        private String service_charge;
        /**
         * The designer's pictures and cases; null when the reply carries none.
         */
        private List<Gallery_list> gallery_list;
        /**
         * Same null rule as gallery_list. The getter returns the stored list itself, so changes
         * made to it are seen by every holder of this bean.
         */
        private List<Whole_house_list> whole_house_list;

        public String getIntroduce() {
            return introduce;
        }

        public String getService_charge() {
            return service_charge;
        }

        public List<Gallery_list> getGallery_list() {
            return gallery_list;
        }

        public List<Whole_house_list> getWhole_house_list() {
            return whole_house_list;
        }

        /**
         * Reads only the snake-case whole_house_count. For the other field, use
         * getWholeHouse_count.
         */
        public int getWhole_house_count() {
            return whole_house_count;
        }

        public void setWhole_house_count(int whole_house_count) {
            this.whole_house_count = whole_house_count;
        }

        public int getWork_video_count() {
            return work_video_count;
        }

        public void setWork_video_count(int work_video_count) {
            this.work_video_count = work_video_count;
        }

        public int getExperience_video_count() {
            return experience_video_count;
        }

        public void setExperience_video_count(int experience_video_count) {
            this.experience_video_count = experience_video_count;
        }

        public String getSpace_img() {
            return space_img;
        }

        public void setSpace_img(String space_img) {
            this.space_img = space_img;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
        }

        public int getGroupPurchase_num() {
            return groupPurchase_num;
        }

        public void setGroupPurchase_num(int groupPurchase_num) {
            this.groupPurchase_num = groupPurchase_num;
        }

        public int getStore_num() {
            return store_num;
        }

        public void setStore_num(int store_num) {
            this.store_num = store_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns the raw text, which may be null, with no parsing.
         */
        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public int getAppointments_num() {
            return appointments_num;
        }

        public void setAppointments_num(int appointments_num) {
            this.appointments_num = appointments_num;
        }

        public int getWordMouth_num() {
            return wordMouth_num;
        }

        public void setWordMouth_num(int wordMouth_num) {
            this.wordMouth_num = wordMouth_num;
        }

        /**
         * Reads only the camel-case wholeHouse_count, which is independent of whole_house_count
         * above.
         */
        public int getWholeHouse_count() {
            return wholeHouse_count;
        }

        public void setWholeHouse_count(int wholeHouse_count) {
            this.wholeHouse_count = wholeHouse_count;
        }

        public int getGallery_count() {
            return gallery_count;
        }

        public void setGallery_count(int gallery_count) {
            this.gallery_count = gallery_count;
        }

        public int getWorks_count() {
            return works_count;
        }

        public void setWorks_count(int works_count) {
            this.works_count = works_count;
        }

        public int getExperience_count() {
            return experience_count;
        }

        public void setExperience_count(int experience_count) {
            this.experience_count = experience_count;
        }

        public int getDiary_count() {
            return diary_count;
        }

        public void setDiary_count(int diary_count) {
            this.diary_count = diary_count;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }
    }
}
