/*
 * Shows toasts from any thread by posting to the main looper, keeping a single shared Toast so a
 * new message replaces the current one instead of queueing. The CharSequence overloads skip null
 * or empty text and cancel the old toast before making a new one. The resource-id overload reuses
 * the existing Toast by setting its text and duration. Toasts are built from the application
 * context rather than the caller's.
 */
package com.privarex.library.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

	private static Handler handler = new Handler(Looper.getMainLooper());
	private static Toast toast = null;
	private static Object synObj = new Object();

	public static void showMessage(final Fragment fragment,
			final String msg) {
		showMessage(fragment.getActivity(), msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示短toast
	 * @param msg
	 */
	public static void showMessage(final Context context, String msg) {
		showMessage(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示居中吐司
	 */
	public static void showMessageCenter(final Context context, String msg) {
		showMessageCenter(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示短toast
	 * 
	 * @param msg
	 */
	public static void showMessage(final Context context, final int msg) {
		showMessage(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示toast
	 * 
	 * @param msg
	 */
	public static void showMessage(final Context context, final CharSequence msg,
			final int len) {
		// equals("") matches only a String; another empty CharSequence type is still shown.
		if (msg == null || msg.equals("")) {
			return;
		} else {
			handler.post(new Runnable() {
				public void run() {
					synchronized (synObj) {
						if (toast != null) {
							toast.cancel();
						}
						toast = Toast.makeText(context.getApplicationContext(), msg, len);
						toast.show();
					}
				}
			});
		}
	}
	/**
	 * 显示居中toast
	 *
	 * @param msg
	 */
	public static void showMessageCenter(final Context context, final CharSequence msg,
									final int len) {
		if (msg == null || msg.equals("")) {
			return;
		} else {
			handler.post(new Runnable() {
				public void run() {
					synchronized (synObj) {
						if (toast != null) {
							toast.cancel();
						}
						toast = Toast.makeText(context.getApplicationContext(), msg, len);
						toast.setGravity(Gravity.CENTER,0,0);
						toast.show();
					}
				}
			});
		}
	}

	/**
	 * 显示toast
	 * 
	 * @param msg
	 */
	public static void showMessage(final Context context, final int msg, final int len) {
		handler.post(new Runnable() {
			public void run() {
				synchronized (synObj) {
					if (toast != null) {
						// Reusing the existing Toast keeps the gravity it was created with, so
						// after showMessageCenter this message also appears centred.
						toast.setText(msg);
						toast.setDuration(len);
					} else {
						toast = Toast.makeText(context.getApplicationContext(), msg, len);
					}
					toast.show();
				}
			}
		});
	}
}
