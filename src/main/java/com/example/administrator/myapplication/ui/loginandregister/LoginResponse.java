/*
 * Holds the four login values copied from a server reply and handed to UserHelper.saveUser.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import com.example.administrator.myapplication.base.BaseResponse;

public class LoginResponse extends BaseResponse {
    public String token;
    public int id;//用户id
    public String avatar;
    public String mobile;
}
