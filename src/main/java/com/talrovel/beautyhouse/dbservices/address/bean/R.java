package com.talrovel.beautyhouse.dbservices.address.bean;

public class R extends BaseBean {
}
