/*
 * Serializable record of an int id, a title and one cover_images string.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

import java.io.Serializable;

public class Decoration_guideBean implements Serializable {

	public int id;
	public String title;
	public String cover_images;
}
