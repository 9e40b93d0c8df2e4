package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengRegisterCallback: told the device token, or why there is none.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
