/*
 * Provides a base MVP screen that builds a shared shell layout (top bar plus a root container) and
 * adds the subclass layout into it. After that it binds views, optionally registers with EventBus
 * and applies the immersion bar, then creates and attaches the presenter. Only then does it run
 * initVariable, initView and initData, in that order. The content view, the lazily inflated empty
 * and error pages, and the loading dialog live here and are switched by the show/hide methods.
 * Loading calls may come from any thread and are moved to the main looper through mHandler.
 * onDestroy undoes the setup: it detaches the presenter, unregisters from EventBus and removes the
 * activity from the app's activity manager.
 */
package com.privarex.library.base.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.interfaces.UIConvention;
import com.privarex.library.base.view.LoadingDialog;
import com.privarex.library.base.view.TopBar;

import java.io.File;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements UIConvention, BaseView {
	protected Context mContext;
	public TopBar mTopBar;
	protected P presenter;
	protected Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the id of the thread that constructed the activity, and is overwritten in onCreate.
	 * showLoading and dismissLoading compare against it to decide whether to act directly or post
	 * to mHandler.
	 */
	public long UiThreadId = Thread.currentThread().getId();
	private LoadingDialog mLoadingDialog;
	private View contentView;//主体内容
	private View emptyPage;//空布局
	private View errorPage;//错误布局
	protected File tempFile;// camera output file, set before the capture and kept across recreation for onActivityResult

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();// 友盟推送
		setScreenOrientation();
		mContext = this;
		UiThreadId = Thread.currentThread().getId();
		BaseApp.getApplication().getActivityManage().addActivity(this);
		// Must run before ButterKnife.bind and the init hooks, so the subclass layout is already
		// in the hierarchy when views are bound or looked up.
		initBaseView();
		ButterKnife.bind(this);
		// regEvent is checked again in onDestroy to unregister, so an override must return the
		// same value both times.
		if (regEvent()) {
			EventBus.getDefault().register(this);
		}
		if (isImmersionBarEnabled()) {
			initImmersionBar();
		}
		
		// The presenter is created after views are bound and before the init hooks, so initData
		// can use it; a subclass may return null.
		presenter = createPresenter();
		if (presenter!=null){
			presenter.attachView(this);
		}
		initVariable();
		initView();
		initData();
	}

	protected void setScreenOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void initTitle(){
		mTopBar.setLeftBtn(0, new TopBar.OnTitleClickListener() {
			@Override
			public void onClick() {
				onBackPressed();
			}
		});
	}

	protected void hideTitle() {
		if (mTopBar != null) {
			mTopBar.setVisibility(View.GONE);
		}
	}

	@Override
	public Context getContext() {
		return mContext;
	}
	
	/**P层创建*/
	protected abstract P createPresenter() ;

	/**
	 * 网络加载失败的占位图
	 */
	public void showErrorPage() {
		// Relies on contentView set in initBaseView, so the page-switching methods only work after
		// onCreate.
		contentView.setVisibility(View.GONE);
		if (emptyPage != null) {
			emptyPage.setVisibility(View.GONE);
		}
		if (errorPage == null) {
			// A ViewStub can be inflated only once, so the null check on errorPage keeps this to
			// the first call; later calls only change visibility. Tapping the error page reruns
			// initData as a retry.
			errorPage = ((ViewStub) findViewById(R.id.vs_error)).inflate();
			errorPage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initData();
				}
			});
		}
		errorPage.setVisibility(View.VISIBLE);
	}

	/**
	 * 没有数据的占位图
	 */
	public void showEmptyPage() {
		contentView.setVisibility(View.GONE);
		if (errorPage != null) {
			errorPage.setVisibility(View.GONE);
		}
		if (emptyPage == null) {
			emptyPage = ((ViewStub) findViewById(R.id.vs_empty)).inflate();
		}

		emptyPage.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示正常数据
	 */
	public void hideEmptyOrErrorPage() {
		contentView.setVisibility(View.VISIBLE);
		if (errorPage != null) {
			errorPage.setVisibility(View.GONE);
		}
		if (emptyPage != null) {
			emptyPage.setVisibility(View.GONE);
		}
	}

	protected void hideTopBar() {
		mTopBar.setVisibility(View.GONE);
	}

	private void initBaseView() {
		setContentView(R.layout.common_super_layout);
		// The layout is inflated with no parent, so explicit MATCH_PARENT params are set before it
		// is added to the root container.
		contentView = View.inflate(this, getLayoutResId(), null);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rly_root);
		rootLayout.addView(contentView);

		mTopBar = (TopBar) findViewById(R.id.topbar_super);
		mLoadingDialog = new LoadingDialog(this);
		// Cancelling the dialog goes to onLoadingCancel, which subclasses can override; by default
		// it only dismisses.
		mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				onLoadingCancel();
			}
		});
	}

	@Override
	public void showLoading() {
		// Off the UI thread the dialog cannot be shown directly, so the call is posted to the
		// main-looper handler.
		if (Thread.currentThread().getId() == UiThreadId) {
			mLoadingDialog.show();
		} else {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mLoadingDialog.show();
				}
			});
		}
	}

	@Override
	public void dismissLoading() {
		if (Thread.currentThread().getId() == UiThreadId) {
			if (mLoadingDialog != null) mLoadingDialog.dismiss();
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					mLoadingDialog.dismiss();
				}
			});
		}
	}

	/**
	 * 点取消按钮,关闭加载动画
	 */
	protected void onLoadingCancel() {
		dismissLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Glide is paused only on the main thread, and any exception from it is swallowed so
		// onPause always completes.
		try {
			if (Util.isOnMainThread()){
				Glide.with(this).pauseRequests();
				LogUtils.e("暂停Glide图片请求");
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		try {
			if (Util.isOnMainThread()){
				Glide.with(this).resumeRequests();
				LogUtils.e("打开Glide图片请求");
			}
		}catch (Exception e){

		}
	}

	@Override
	protected void onDestroy() {
		// Drops queued show/dismiss runnables so none runs after the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		if (mLoadingDialog != null) mLoadingDialog.dismiss();
		super.onDestroy();
		// Clearing the cached manager is harmless: hideSoftKeyBoard fetches it again lazily.
		mInputMethodManager = null;
		if (presenter!=null){
			presenter.detachView();
			presenter=null;
		}
		if (regEvent()) {
			EventBus.getDefault().unregister(this);
		}
		BaseApp.getApplication().getActivityManage().removeActivity(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tempFile != null) {
			outState.putString("tempFile", tempFile.getPath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// onRestoreInstanceState runs after onCreate, so tempFile is not yet restored while
		// initVariable, initView and initData run.
		String path = savedInstanceState.getString("tempFile");
		if (path != null) {
			tempFile = new File(path);
		}
	}

	protected void initImmersionBar() {
		//设置共同沉浸式样式
		ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).init();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(Event event) {
	}

	protected boolean regEvent() {
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the immersion bar after a configuration change, when window insets may differ.
		if (isImmersionBarEnabled()) {
			ImmersionBar.with(this).init();
		}
	}

	protected boolean isImmersionBarEnabled() {
		return true;
	}

	private InputMethodManager mInputMethodManager;

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish; getCurrentFocus may be null, in which case nothing is hidden.
		hideSoftKeyBoard();
	}

	/**
	 * 隐藏键盘
	 */
	public void hideSoftKeyBoard() {
		View localView = getCurrentFocus();
		if (mInputMethodManager == null) {
			mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		if (localView != null && mInputMethodManager != null) {
			mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
