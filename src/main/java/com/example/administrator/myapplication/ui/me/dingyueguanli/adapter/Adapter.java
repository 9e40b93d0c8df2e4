/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.myapplication.ui.me.dingyueguanli.adapter;

public class Adapter {
}
