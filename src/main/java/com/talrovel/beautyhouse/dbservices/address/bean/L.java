/*
 * Adds no members to BaseBean; it is the element type of City_list's L list.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

public class L extends BaseBean {
}
