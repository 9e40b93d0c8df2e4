/*
 * Holds the view only through a WeakReference set by attachView and cleared by detachView, so the
 * presenter does not keep a destroyed activity reachable. getView returns null once detached or
 * collected. getContext, showLoading and dismissLoading call through getView without a null check,
 * so they need an attached view; use isViewAttached first in async callbacks.
 */
package com.privarex.library.base.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
	private WeakReference<V> weakReference;

	public BasePresenter() {
	}

	public void attachView(V view) {
		this.weakReference = new WeakReference<V>(view);
	}

	protected V getView() {
		return this.weakReference != null ? this.weakReference.get() : null;
	}

	protected Context getContext() {
		return this.getView().getContext();
	}

	protected void showLoading() {
		this.getView().showLoading();
	}

	protected void dismissLoading() {
		this.getView().dismissLoading();
	}

	protected boolean isViewAttached() {
		return this.weakReference != null && this.weakReference.get() != null;
	}

	public void detachView() {
		if (this.isViewAttached()) {
			this.weakReference.clear();
			this.weakReference = null;
		}

	}

	public abstract void onDestory();

	public abstract void start();
}
