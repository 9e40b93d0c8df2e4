/*
 * Serializable record of a video item: int id, uid and three counters, plus string type, title,
 * cover_img, avatar and user_nickname.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
	public int id;
	public String type;
	public String title;
	public String cover_img;
	public int comment_num;//评论数
	public int share_num;//分享数
	public int up_num;//点赞
	public int uid;//发布人id
	public String avatar;
	public String user_nickname;
}
