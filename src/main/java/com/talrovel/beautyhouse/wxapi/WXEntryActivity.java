/*
 * Activity that takes all of its WeChat callback handling from Umeng's WXCallbackActivity.
 */
package com.talrovel.beautyhouse.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
