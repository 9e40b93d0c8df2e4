/*
 * Declares an empty class with no fields or methods.
 */
package com.talrovel.beautyhouse.ui.me.dingyueguanli.adapter;

public class Adapter {
}
