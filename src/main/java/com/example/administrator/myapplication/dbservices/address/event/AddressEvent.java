/*
 * Marker posted after AddressManage rebuilds its lists; it adds no fields.
 */
package com.example.administrator.myapplication.dbservices.address.event;

import com.privarex.library.base.bean.Event;

public class AddressEvent extends Event {

}
