/*
 * Holds one user's profile summary: five text fields (nickname, avatar, decoration state, designer
 * flag, level images) and fourteen integer counters, each reached only through its own getter and
 * setter pair. No method reads or changes more than its one field, and no value is checked or
 * derived, so the object is just a container that other code fills and reads.
 */
package com.example.administrator.myapplication.ui.me.bean;

public class Data {
    /**
     * The text fields start as null and stay null until their setter runs. is_designer and
     * decoration_state are held as strings, so any caller testing them compares text rather than a
     * boolean or a number.
     */
    private String user_nickname, avatar,  decoration_state, is_designer, level_images;
    /**
     * The counters are primitives that start at 0, so a count that was never set reads the same as
     * a real zero. A setter accepts any int, including a negative one, unchanged.
     */
    private int gallery_num ,article_num, topic_answer_num, word_mouth_num, works_video_num,
            experience_video_num, message_num, drafts_num, attention_desinger_num, attentioned_num,
            collect_num, attention_num, whole_num,browse_record_num;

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


    public void setDecoration_state(String decoration_state) {
        this.decoration_state = decoration_state;
    }

    public String getDecoration_state() {
        return decoration_state;
    }


    /**
     * The accessor names keep the field spelling exactly as written, so renaming a field here also
     * means renaming every call to its getter and setter.
     */
    public void setAttention_desinger_num(int attention_desinger_num) {
        this.attention_desinger_num = attention_desinger_num;
    }

    public int getAttention_desinger_num() {
        return attention_desinger_num;
    }

    public void setAttentioned_num(int attentioned_num) {
        this.attentioned_num = attentioned_num;
    }

    public int getAttentioned_num() {
        return attentioned_num;
    }

    public void setGallery_num(int gallery_num) {
        this.gallery_num = gallery_num;
    }

    public int getGallery_num() {
        return gallery_num;
    }

    public void setWhole_num(int whole_num) {
        this.whole_num = whole_num;
    }

    public int getWhole_num() {
        return whole_num;
    }


    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public int getArticle_num() {
        return article_num;
    }

    public void setTopic_answer_num(int topic_answer_num) {
        this.topic_answer_num = topic_answer_num;
    }

    public int getTopic_answer_num() {
        return topic_answer_num;
    }

    public void setWord_mouth_num(int word_mouth_num) {
        this.word_mouth_num = word_mouth_num;
    }

    public int getWord_mouth_num() {
        return word_mouth_num;
    }

    public void setWorks_video_num(int works_video_num) {
        this.works_video_num = works_video_num;
    }

    public int getWorks_video_num() {
        return works_video_num;
    }

    public void setExperience_video_num(int experience_video_num) {
        this.experience_video_num = experience_video_num;
    }

    public int getExperience_video_num() {
        return experience_video_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setDrafts_num(int drafts_num) {
        this.drafts_num = drafts_num;
    }

    public int getDrafts_num() {
        return drafts_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setBrowse_record_num(int browse_record_num) {
        this.browse_record_num = browse_record_num;
    }

    public int getBrowse_record_num() {
        return browse_record_num;
    }

    public String getIs_designer() {
        return is_designer;
    }

    public void setIs_designer(String is_designer) {
        this.is_designer = is_designer;
    }

    public String getLevel_images() {
        return level_images;
    }

    /**
     * Like every setter here, this stores the argument as given, and passing null clears the
     * value.
     */
    public void setLevel_images(String level_images) {
        this.level_images = level_images;
    }
}
