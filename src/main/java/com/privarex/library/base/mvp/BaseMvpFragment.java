package com.privarex.library.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base fragment with a presenter: createPresenter (which may return null) runs in onCreate, the
 * presenter is attached to this view before the init methods and detached on destroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
	protected P presenter;

	/**P层创建*/
	protected abstract P createPresenter();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
	}

	@Override
	public void onError(Object requestType, String errorMessage) {
	}

	@Override
	public void onEmpty(Object requestType) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
			presenter = null;
		}
	}
}
