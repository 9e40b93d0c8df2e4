package com.privarex.library.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities, with the bundle as the intent's extras.
 */
public class Launcher {

	public static void openActivity(Context context, Class<?> cls) {
		openActivity(context, cls, null);
	}

	public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
		context.startActivity(intent(context, cls, bundle));
	}

	/**
	 * Starts for a result when the context is an Activity; any other context just starts it.
	 */
	public static void openActivity(Context context, Class<?> cls, Bundle bundle, int requestCode) {
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent(context, cls, bundle), requestCode);
		} else {
			openActivity(context, cls, bundle);
		}
	}

	private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}
}
