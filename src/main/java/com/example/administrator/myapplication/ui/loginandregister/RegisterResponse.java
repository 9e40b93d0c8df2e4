/*
 * Holds the registration reply: beyond BaseResponse's fields, data nests a token holder and user
 * info, which RegisterActivity copies into a LoginResponse.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import com.example.administrator.myapplication.base.BaseResponse;

public class RegisterResponse extends BaseResponse {

    public Data data;

    public class Data {

        public TokenBean token;
        public UserInfoBean user_info;

    }

    public class TokenBean {

        public String token;
    }

    public class UserInfoBean {

        public int id;
        public String avatar;
        public String mobile;

    }
}
