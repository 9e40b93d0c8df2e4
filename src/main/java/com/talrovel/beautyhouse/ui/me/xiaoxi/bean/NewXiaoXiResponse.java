/*
 * Response model extending BaseResponse whose data payload holds seven integer counts and three
 * time strings. Plain getters and setters expose every field and do no checking.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

public class NewXiaoXiResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so callers must check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload with one count and no logic per field. Each setter stores its argument as
     * given, and each getter returns it unchanged.
     */
    public static class DataBean {

        /**
         * Integer counts default to 0 when never set, so a count that was never filled reads the
         * same as a real zero.
         */
        private int up_num;
        private int comment_num;
        private int collection_num;
        private int reply_num;
        private int system_num;
        private int integral_num;
        private int grade_num;
        /**
         * Time values are kept as strings and never parsed here. Any that were never set read as
         * null.
         */
        private String system_time;
        private String integral_time;
        private String grade_time;

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public int getSystem_num() {
            return system_num;
        }

        public void setSystem_num(int system_num) {
            this.system_num = system_num;
        }

        public int getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(int integral_num) {
            this.integral_num = integral_num;
        }

        public int getGrade_num() {
            return grade_num;
        }

        public void setGrade_num(int grade_num) {
            this.grade_num = grade_num;
        }

        public String getSystem_time() {
            return system_time;
        }

        public void setSystem_time(String system_time) {
            this.system_time = system_time;
        }

        public String getIntegral_time() {
            return integral_time;
        }

        public void setIntegral_time(String integral_time) {
            this.integral_time = integral_time;
        }

        public String getGrade_time() {
            return grade_time;
        }

        public void setGrade_time(String grade_time) {
            this.grade_time = grade_time;
        }
    }
}
