/*
 * Gives fragments a fixed lifecycle: optional EventBus registration from onCreate to onDestroy,
 * layout inflation with ButterKnife binding in onCreateView, and the hooks initImmersionBar,
 * initVariable, initView and initData once the activity exists. The loading dialog and toast
 * helpers check the host activity first and do nothing when it is gone or finishing. onDestroyView
 * dismisses the dialog and releases the bindings.
 */
package com.privarex.library.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privarex.library.base.bean.Event;
import com.privarex.library.base.utils.ToastUtil;
import com.privarex.library.base.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment, the counterpart of BaseActivity: it inflates getLayoutResId (none when 0), binds
 * ButterKnife, and runs initVariable, initView and initData once the host activity is created.
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * Holds the simple name of the runtime subclass, not of BaseFragment.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected Context mContext;
	private Unbinder unbinder;
	private LoadingDialog mLoadingDialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept from onAttach, so it is set before onCreate and before the init hooks run.
		mContext = context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// regEvent is asked again in onDestroy, so it must give the same answer both times, or
		// registration and unregistration will not pair up.
		if (regEvent()) {
			EventBus.getDefault().register(this);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (getLayoutResId() == 0) {
			// With no layout the default view is used and unbinder stays null, which onDestroyView
			// allows for.
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		View view = inflater.inflate(getLayoutResId(), container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The hooks run in this fixed order after the view exists, so initView may use bound views
		// and initData may use what initVariable set.
		initImmersionBar();
		initVariable();
		initView();
		initData();
	}

	protected abstract int getLayoutResId();

	protected void initVariable() {
	}

	protected void initView() {
	}

	protected void initData() {
	}

	public void initImmersionBar() {
	}

	/**
	 * Off by default. Return true to register this fragment with EventBus from onCreate until
	 * onDestroy.
	 */
	protected boolean regEvent() {
		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(Event event) {
	}

	/**
	 * Whether the host activity is still alive.
	 */
	public boolean activityIsHave() {
		Activity activity = getActivity();
		return activity != null && !activity.isFinishing();
	}

	public void showLoadingDialog() {
		if (!activityIsHave()) {
			return;
		}
		// Created once and reused by later calls.
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(getActivity());
		}
		mLoadingDialog.show();
	}

	public void hindLoadingDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	public void showToast(String msg) {
		if (activityIsHave()) {
			ToastUtil.showMessage(getActivity(), msg);
		}
	}

	/**
	 * Closes the host activity.
	 */
	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissed with the view, so a dialog shown from this fragment does not stay up once its
		// view is gone.
		hindLoadingDialog();
		if (unbinder != null) {
			unbinder.unbind();
			// Cleared so a later onDestroyView does not unbind the same bindings twice.
			unbinder = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (regEvent()) {
			EventBus.getDefault().unregister(this);
		}
	}
}
