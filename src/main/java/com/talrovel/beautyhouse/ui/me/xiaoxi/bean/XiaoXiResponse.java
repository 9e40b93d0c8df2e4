/*
 * Holds a message response: the base response fields plus a list of entries, each with a type
 * code, a foreign id, an avatar address and content text, all stored as strings.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class XiaoXiResponse extends BaseResponse {


  /**
   * The list of entries; it stays null until it is set.
   */
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * One entry. types and foreign_id are strings, so any numeric use needs parsing by the caller.
   */
  public static class DataBean {
    private String types;
    private String foreign_id;
    private String avatar;
    private String content;

    public String getTypes() {
      return types;
    }

    public void setTypes(String types) {
      this.types = types;
    }

    public String getForeign_id() {
      return foreign_id;
    }

    public void setForeign_id(String foreign_id) {
      this.foreign_id = foreign_id;
    }

    public String getAvatar() {
      return avatar;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }
  }
}
