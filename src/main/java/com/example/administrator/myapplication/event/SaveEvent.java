/*
 * Event subclass with no fields; only its type carries meaning.
 */
package com.example.administrator.myapplication.event;

import com.privarex.library.base.bean.Event;

public class SaveEvent extends Event {
}
