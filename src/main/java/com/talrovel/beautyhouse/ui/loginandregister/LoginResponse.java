/*
 * Holds the token, id, avatar and mobile that UserHelper.saveUser stores after sign-in.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import com.talrovel.beautyhouse.base.BaseResponse;

public class LoginResponse extends BaseResponse {
    public String token;
    public int id;
    public String avatar;
    public String mobile;
}
