/*
 * Empty subclass of Event that adds no fields or behaviour.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import com.privarex.library.base.bean.Event;

public class LoginEvent extends Event {

}
