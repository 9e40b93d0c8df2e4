/*
 * Event subtype with no fields; subscribers can tell it apart only by its class.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class EditHonorEvent extends Event {

}
