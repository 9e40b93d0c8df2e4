package com.talrovel.beautyhouse.dbservices.address.event;

import com.privarex.library.base.bean.Event;

/**
 * 城市地址Event
 */

public class AddressEvent extends Event {
}
