/*
 * Keeps the logged-in user as a static UserBean, backed by SPDB under the key constants below.
 * getUser loads the cache from storage on first use, saveUser replaces the cache and writes it
 * back, and clearUser drops the cache and removes the stored values. Reads and writes go through
 * the same keys, so renaming a constant orphans data already stored.
 */
package com.talrovel.beautyhouse.user;

import android.text.TextUtils;

import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.bean.UserBean;
import com.privarex.library.base.utils.SPDB;

public class UserHelper {
    private static String TAG = UserHelper.class.getSimpleName();
    public static String USERNAME = "username";
    public static String USERID = "userid";
    public static String AVATAR = "avatar";
    public static String MOBILE = "mobile";
    public static String TOKEN = "token";
    static UserBean userBean;

    public static UserBean getUser() {
        // Reads storage only while nothing is cached; later calls return the same instance until
        // saveUser or clearUser replaces it.
        if (userBean == null) {
            String userName = (String) SPDB.getInstance().getData(USERNAME, "");
            String userId = (String) SPDB.getInstance().getData(USERID, "");
            String token = (String) SPDB.getInstance().getData(TOKEN, "");
            String avatar = (String) SPDB.getInstance().getData(AVATAR, "");
            String mobile = (String) SPDB.getInstance().getData(MOBILE, "");
            // With both id and token empty this returns null and caches nothing, so the next call
            // reads storage again.
            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(token)) {
                return null;
            }
            userBean = new UserBean();
            userBean.token = token;
            userBean.userName = userName;
            userBean.userID = userId;
            userBean.avatar = avatar;
            userBean.mobile = mobile;
        }
        return userBean;
    }

    public static void saveUser(LoginResponse loginResponse) {
        userBean = new UserBean();
        userBean.mobile = loginResponse.mobile;
        // Concatenating with an empty string turns the id into text; for example, 42 becomes "42".
        userBean.userID = loginResponse.id + "";
        userBean.avatar = loginResponse.avatar;
        userBean.token = loginResponse.token;

        SPDB.getInstance().saveData(USERID, userBean.userID);
        SPDB.getInstance().saveData(TOKEN, userBean.token);
        SPDB.getInstance().saveData(AVATAR, userBean.avatar);
        SPDB.getInstance().saveData(MOBILE, userBean.mobile);

    }

    public static void clearUser() {
        userBean = null;
        // When the "savepassword" flag is true, only these four keys are removed and other stored
        // values stay; otherwise everything in SPDB is cleared.
        boolean isJiZhuMiMa = (Boolean) SPDB.getInstance().getData("savepassword", false);
        if (isJiZhuMiMa) {
            SPDB.getInstance().remove(UserHelper.USERID);
            SPDB.getInstance().remove(UserHelper.TOKEN);
            SPDB.getInstance().remove(UserHelper.AVATAR);
            SPDB.getInstance().remove(UserHelper.MOBILE);
        } else {
            SPDB.getInstance().clearData();
        }

    }
}
