/*
 * Payload holding only a String id, carried by FaBuZuoPinShiPinResponse.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang.bean;

public class FaBuZuoPinShiPinData {
	public String id;
}
