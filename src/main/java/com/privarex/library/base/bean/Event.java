/*
 * Holds a string action tag together with a payload of type T.
 */
package com.privarex.library.base.bean;

public class Event<T> {

	//通信TAG
	public String action;
	// 信息数据
	public T data;
	
}
