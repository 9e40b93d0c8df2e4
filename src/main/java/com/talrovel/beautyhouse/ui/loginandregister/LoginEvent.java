/*
 * Event subclass with no fields, so it carries no data of its own.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import com.privarex.library.base.bean.Event;

public class LoginEvent extends Event {

}
