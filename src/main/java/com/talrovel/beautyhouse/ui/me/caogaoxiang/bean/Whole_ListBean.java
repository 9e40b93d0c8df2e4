/*
 * Serializable record with two int ids, publish_id and id, plus string title, cover_img,
 * apartment, acreage, avatar and user_nickname.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class Whole_ListBean implements Serializable{
	public int publish_id;
	public int id;
	public String title;
	public String cover_img;
	public String apartment;
	public String acreage;
	public String avatar;
	public String user_nickname;

}
