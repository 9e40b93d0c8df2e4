package com.umeng.message.entity;

/**
 * Stand-in for Umeng push's UMessage, one pushed message. No push service runs here, so none
 * arrives.
 */
public class UMessage {
}
