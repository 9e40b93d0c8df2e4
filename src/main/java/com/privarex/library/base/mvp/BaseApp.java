package com.privarex.library.base.mvp;

import android.app.Application;

/**
 * Application superclass: keeps the running instance and the activity stack.
 */
public class BaseApp extends Application {
	private static BaseApp instance;
	private final ActivityManage activityManage = new ActivityManage();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static BaseApp getApplication() {
		return instance;
	}

	public ActivityManage getActivityManage() {
		return activityManage;
	}
}
