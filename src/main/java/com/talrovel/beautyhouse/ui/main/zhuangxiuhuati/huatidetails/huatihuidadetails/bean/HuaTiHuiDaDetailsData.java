/*
 * An answer's detail block: its author, topic title, pictures, counters, three state flags, and a
 * list of comments typed with the Comment_list class from the all-comments package. Every field is
 * read-only. A screen that reflects a like or collect must keep the new state outside this object
 * or reload it.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean;

import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;

import java.util.List;

/**
 * The data of /api/member/topicAnswerCommentDetail: an answer, its topic and its first comments.
 */
public class HuaTiHuiDaDetailsData {
    private int id;
    private int uid;
    /**
     * is_designer and the three is_ flags below are Strings. Compare them with equals and treat
     * null as unknown.
     */
    private String is_designer;
    private String topics_title;
    private String content;
    private String avatar;
    private String user_nickname;
    private String answer_content;
    /**
     * This is null when the reply omits pictures.
     */
    private List<String> picture;
    private int up_num;
    private int collect_num;
    private int comment_num;
    private String is_attention;
    private String is_collect;
    private String is_up;
    /**
     * This Comment_list is the allpinglun type, not the class of the same name in the diary
     * details package. The two cannot be assigned to each other.
     */
    private List<Comment_list> comment_list;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getIs_designer() {
        return is_designer;
    }

    public String getTopics_title() {
        return topics_title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public List<String> getPicture() {
        return picture;
    }

    public int getUp_num() {
        return up_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_up() {
        return is_up;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }
}
