/*
 * Models the registration reply: besides the BaseResponse fields, data wraps a token object and a
 * user_info object with avatar, numeric id and mobile.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import com.talrovel.beautyhouse.base.BaseResponse;

public class RegisterResponse extends BaseResponse {

    public Data data;


    public class UserInfoBean {
        public String avatar;
        public int id;
        public String mobile;
    }

    public class TokenBean {
        public String token;
    }

    public class Data {
        public TokenBean token;
        public UserInfoBean user_info;
    }
}
