/*
 * One review row with the reviewer, its time, three ratings, text and image addresses; unlike the
 * response types nearby it does not extend BaseResponse and stands alone.
 */
package com.talrovel.beautyhouse.ui.me.koubei.bean;

import java.util.List;

public class Comment_list_Bean {
    private String user_nickname;
    private String avatar;
    /**
     * dateline and the three rating fields are Strings, so any number or time must be parsed by
     * the caller, which must also handle null when a value was never set.
     */
    private String dateline;
    private String satisfation_num;
    private String service_num;
    private String heat_num;
    private String content;
    /**
     * Images come as bare address strings here, not as beans with a path field.
     */
    private List<String> imgUrl;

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

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getSatisfation_num() {
        return satisfation_num;
    }

    public void setSatisfation_num(String satisfation_num) {
        this.satisfation_num = satisfation_num;
    }

    public String getService_num() {
        return service_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    public String getHeat_num() {
        return heat_num;
    }

    public void setHeat_num(String heat_num) {
        this.heat_num = heat_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
