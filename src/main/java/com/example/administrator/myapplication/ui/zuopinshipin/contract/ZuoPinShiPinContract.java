/*
 * Declares an interface with no methods, constants or nested types.
 */
package com.example.administrator.myapplication.ui.zuopinshipin.contract;

public interface ZuoPinShiPinContract{

}
