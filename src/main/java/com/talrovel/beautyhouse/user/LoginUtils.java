/*
 * Posts a TimeOutEvent or LoginEvent on the default EventBus for its subscribers, and opens
 * LoginActivity from a given context.
 */
package com.talrovel.beautyhouse.user;

import android.content.Context;
import android.content.Intent;

import com.talrovel.beautyhouse.event.LoginEvent;
import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {
    public static void loginTimeOut(){
       TimeOutEvent event = new TimeOutEvent();
       EventBus.getDefault().post(event);
    }

    public static void login(Context mContext){
        // Starts LoginActivity without finishing the caller, so the calling screen remains in the
        // back stack.
        mContext.startActivity(new Intent(mContext,LoginActivity.class));
    }

    public static void loginSuccess(){
        LoginEvent event = new LoginEvent();
        EventBus.getDefault().post(event);
    }
}
