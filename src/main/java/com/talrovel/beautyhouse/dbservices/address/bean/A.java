/*
 * Adds no members to BaseBean; it is the element type of City_list's A list.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

public class A extends BaseBean {
}
