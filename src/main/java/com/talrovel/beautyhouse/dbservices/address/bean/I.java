/*
 * Declares an empty subclass, so all its state and behavior come from BaseBean.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

public class I extends BaseBean {
}
