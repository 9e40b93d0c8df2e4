/*
 * Marker interface for this screen's contract, with no members.
 */
package com.talrovel.beautyhouse.ui.zuopinshipin.contract;

public interface ZuoPinShiPinContract {
}
