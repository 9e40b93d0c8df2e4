/*
 * Holds one user's profile summary for the "me" area: an avatar, a nickname, a decoration state, a
 * designer flag, a level name, a group id, and a set of integer counters for posts, videos,
 * messages, drafts, collections, follows and browse history. The class has no logic of its own.
 * Each private field has one public getter and one public setter that read or write it directly,
 * so any caller can change any value at any time. Fields that are never set keep the Java
 * defaults: null for the strings and 0 for the counts.
 */
package com.talrovel.beautyhouse.ui.me.bean;

public class Data {
    /**
     * Group id is kept as text, so callers compare it as a string rather than as a number.
     */
    private String group_id;

    private String avatar;//头像
    /**
     * Free-text state; nothing here limits it to a fixed set of values.
     */
    private String decoration_state;//当前状态
    /**
     * Count of followed designers, separate from attention_num below, which counts all follows.
     */
    private int attention_desinger_num;
    /**
     * Count of followers, as opposed to accounts this user follows.
     */
    private int attentioned_num;
    private String user_nickname;//用户昵称
    /**
     * All counters are plain ints with no range check, so a negative or unset value reaches
     * callers unchanged (unset reads as 0).
     */
    private int gallery_num;//个人相册数
    private int whole_num;//整屋数量
    private int article_num;//文章数量

    /**
     * Designer flag is a String, not a boolean; callers must compare its text, and null means it
     * was never set.
     */
    private String is_designer;//判断是否是设计师

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * The counters declared here sit between methods but behave like the fields above: private,
     * with default 0.
     */
    private int topic_answer_num;//话题回答数量
    private int word_mouth_num;//我的口碑数量
    private int works_video_num;//我的作品视频数量
    private int experience_video_num;//经验视频数量
    private int message_num;//消息数量
    private int drafts_num;//草稿箱数量
    private int collect_num;//收藏数量
    private int attention_num;//关注数量
    private int browse_record_num;//浏览数量
    /**
     * Level is kept as a display name, not a numeric level.
     */
    private String level_name;//我的等级

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }
    public String getAvatar(){
        return this.avatar;
    }
    public void setDecoration_state(String decoration_state){
        this.decoration_state = decoration_state;
    }
    public String getDecoration_state(){
        return this.decoration_state;
    }
    public void setAttention_desinger_num(int attention_desinger_num){
        this.attention_desinger_num = attention_desinger_num;
    }
    public int getAttention_desinger_num(){
        return this.attention_desinger_num;
    }
    public void setAttentioned_num(int attentioned_num){
        this.attentioned_num = attentioned_num;
    }
    public int getAttentioned_num(){
        return this.attentioned_num;
    }
    public void setGallery_num(int gallery_num){
        this.gallery_num = gallery_num;
    }
    public int getGallery_num(){
        return this.gallery_num;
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

    public void setTopic_answer_num(int topic_answer_num){
        this.topic_answer_num = topic_answer_num;
    }
    public int getTopic_answer_num(){
        return this.topic_answer_num;
    }
    public void setWord_mouth_num(int word_mouth_num){
        this.word_mouth_num = word_mouth_num;
    }
    public int getWord_mouth_num(){
        return this.word_mouth_num;
    }
    public void setWorks_video_num(int works_video_num){
        this.works_video_num = works_video_num;
    }
    public int getWorks_video_num(){
        return this.works_video_num;
    }
    public void setExperience_video_num(int experience_video_num){
        this.experience_video_num = experience_video_num;
    }
    public int getExperience_video_num(){
        return this.experience_video_num;
    }
    public void setMessage_num(int message_num){
        this.message_num = message_num;
    }
    public int getMessage_num(){
        return this.message_num;
    }
    public void setDrafts_num(int drafts_num){
        this.drafts_num = drafts_num;
    }
    public int getDrafts_num(){
        return this.drafts_num;
    }
    public void setCollect_num(int collect_num){
        this.collect_num = collect_num;
    }
    public int getCollect_num(){
        return this.collect_num;
    }
    public void setAttention_num(int attention_num){
        this.attention_num = attention_num;
    }
    public int getAttention_num(){
        return this.attention_num;
    }
    public void setBrowse_record_num(int browse_record_num){
        this.browse_record_num = browse_record_num;
    }
    public int getBrowse_record_num(){
        return this.browse_record_num;
    }

    public String getIs_designer() {
        return is_designer;
    }

    public void setIs_designer(String is_designer) {
        this.is_designer = is_designer;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
