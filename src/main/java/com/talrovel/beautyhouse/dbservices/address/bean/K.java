/*
 * Adds no members to BaseBean; it is the element type of City_list's K list.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

public class K extends BaseBean {
}
