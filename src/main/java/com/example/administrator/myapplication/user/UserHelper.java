/*
 * Keeps the signed-in user in a static cache backed by SPDB. getUser rebuilds the cache lazily
 * from stored keys, saveUser fills the cache and storage from a login result, and clearUser drops
 * the cache and removes stored data. Because the cache is static, every caller shares one user
 * until clearUser runs.
 */
package com.example.administrator.myapplication.user;

import android.text.TextUtils;

import com.example.administrator.myapplication.ui.loginandregister.LoginResponse;
import com.example.administrator.myapplication.user.bean.UserBean;
import com.privarex.library.base.utils.SPDB;

public class UserHelper {
    private static String TAG = "UserHelper";
    /**
     * Shared by every caller; it is null until getUser finds stored data or saveUser runs.
     */
    static UserBean userBean;
    public static String USERNAME = "username";
    public static String USERID = "userid";
    public static String TOKEN = "token";
    public static String AVATAR = "avatar";
    public static String MOBILE = "mobile";

    /**
     * Returns null without caching when both userId and token are empty, so the next call reads
     * storage again. If either one is present, a user is built and cached.
     */
    public static UserBean getUser() {
        if (userBean == null) {
            String userName = (String) SPDB.getInstance().getData(USERNAME, "");
            String userId = (String) SPDB.getInstance().getData(USERID, "");
            String token = (String) SPDB.getInstance().getData(TOKEN, "");
            String userAvatar = (String) SPDB.getInstance().getData(AVATAR, "");
            String mobile = (String) SPDB.getInstance().getData(MOBILE, "");

            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(token)) {
                return null;
            }

            userBean = new UserBean();
            userBean.token = token;
            userBean.userName=userName;
            userBean.userID = userId;
            userBean.avatar = userAvatar;
            userBean.mobile=mobile;
        }
        return userBean;
    }

    /**
     * Replaces the cache and stores only USERID, TOKEN, AVATAR and MOBILE. The id is turned into
     * text, so 42 becomes "42".
     */
    public static void saveUser(LoginResponse loginResponse) {
        userBean = new UserBean();
        userBean.mobile=loginResponse.mobile;
        userBean.userID = loginResponse.id+"";
        userBean.avatar = loginResponse.avatar;
        userBean.token = loginResponse.token;
        SPDB.getInstance().saveData(USERID, userBean.userID);
        SPDB.getInstance().saveData(TOKEN, userBean.token);
        SPDB.getInstance().saveData(AVATAR, userBean.avatar);
        SPDB.getInstance().saveData(MOBILE, userBean.mobile);
    }

    public static void clearUser() {
        userBean = null;
        // With "savepassword" true, only the four session keys go, which keeps USERNAME and the
        // flag itself. Otherwise clearData wipes everything stored.
        if ((Boolean) SPDB.getInstance().getData("savepassword",false)) {
            SPDB.getInstance().remove(USERID);
            SPDB.getInstance().remove(TOKEN);
            SPDB.getInstance().remove(AVATAR);
            SPDB.getInstance().remove(MOBILE);
        } else {
            SPDB.getInstance().clearData();
        }
    }
}
