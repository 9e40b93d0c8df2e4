/*
 * Serializable record of an int id, a title and a list of stage_images strings.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import java.io.Serializable;
import java.util.List;

public class Decoration_diaryBean implements Serializable{


	public int id;
	public String title;
	public List<String> stage_images;
}
