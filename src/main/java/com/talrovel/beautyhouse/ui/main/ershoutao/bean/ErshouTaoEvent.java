/*
 * Declares ErshouTaoEvent, an Event subtype that adds no members of its own.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.bean;

import com.privarex.library.base.bean.Event;

public class ErshouTaoEvent extends Event {
}
