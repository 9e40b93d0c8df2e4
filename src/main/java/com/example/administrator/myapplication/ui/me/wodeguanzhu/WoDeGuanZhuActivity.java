/*
 * Shows how many topics, diaries and designers the signed-in user follows, and opens the followed
 * topic or diary list from those counts. initData checks for a user, sends the stored token to the
 * attention endpoint and, on status 1, data2View writes the three counts into the text views.
 * onViewClicked later reads those same text views back, so a row whose count shows "0" gets a
 * toast instead of opening its list. Without a user no request is made and the login flow starts.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.wodeguanzhu.bean.WoDeGuanZhuData;
import com.example.administrator.myapplication.ui.me.wodeguanzhu.bean.WoDeGuanZhuResponse;
import com.example.administrator.myapplication.ui.me.wodeguanzhu.guanzhuhuati.GuanZhuDeHuaTiActivity;
import com.example.administrator.myapplication.ui.me.wodeguanzhu.guanzhuriji.GuanZhuDeZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 我的关注
 */

public class WoDeGuanZhuActivity extends BaseActivity {

      /**
       * Views filled in by the ButterKnife binding for this activity; the *_tv fields hold the
       * counts and the *_ll rows are the click targets.
       */
      @BindView(R.id.toolbar) Toolbar toolbar;
      @BindView(R.id.huati_tv) TextView huatiTv;
      @BindView(R.id.huati_ll) LinearLayout huatiLl;
      @BindView(R.id.riji_tv) TextView rijiTv;
      @BindView(R.id.riji_ll) LinearLayout rijiLl;
      @BindView(R.id.shejishi_ll) LinearLayout shejishi_ll;
      @BindView(R.id.shejishi_tv) TextView shejishi_tv;

      @Override
      protected void initImmersionBar() {
            super.initImmersionBar();
            // Pads the toolbar below the status bar and uses a white navigation bar with dark
            // status and navigation icons.
            ImmersionBar.with(this)
                    .titleBar(R.id.toolbar)  //解决状态栏和布局重叠问题，任选其一
                    .navigationBarColorInt(Color.WHITE)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色，不写默认为亮色
                    .init();
      }

      @Override
      public void initVariable() {

      }


      @Override
      public void initView() {
            // The toolbar replaces the base activity's top bar, which is hidden, and its up arrow
            // closes this screen.
            setSupportActionBar(toolbar);
            mTopBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        finish();
                  }
            });
      }

      @Override
      public void initData() {
            // Without a stored user there is no token to send, so the user is told, sent to login,
            // and the request is skipped.
            if (UserHelper.getUser() == null) {
                  showMsg(getString(R.string.nologin));
                  LoginUtils.login(this);
                  return;
            }
            showLoading();
            RequestParams requestParams = new RequestParams("https://app.example/api/member/myAttention");
            requestParams.addParameter("token", UserHelper.getUser().token);
            // Each callback checks isFinishing, so a reply that arrives after the screen starts
            // closing does not touch its views or show toasts.
            XHttp.get(requestParams, WoDeGuanZhuResponse.class, new RequestCallBack<WoDeGuanZhuResponse>() {
                  @Override
                  public void onSuccess(WoDeGuanZhuResponse response) {
                        if (!isFinishing()) {
                              // Status 1 carries the counts, status 8 is handed to
                              // LoginUtils.loginTimeOut, and any other status shows the server's
                              // info text.
                              if (response.status == 1) {
                                    //加载页面数据
                                    data2View(response.data);
                              } else if (response.status == 8) {
                                    LoginUtils.loginTimeOut();
                              } else {
                                    showMsg(response.info);
                              }
                        }
                  }

                  @Override
                  public void onError(FailedReason reason, String msg) {
                        if (!isFinishing()) {
                              showMsg(msg);
                        }
                  }

                  @Override
                  public void onFinish() {
                        // Closes the loading indicator that showLoading opened before the request.
                        if (!isFinishing()) {
                              dismissLoading();
                        }
                  }
            },"https://app.example/api/member/myAttention");
      }

      /**
       * A null data object leaves the counts as they were. Each int becomes text by string
       * concatenation: topic_num 3 becomes "3" and 0 becomes "0", the exact string onViewClicked
       * compares against.
       */
      private void data2View(WoDeGuanZhuData data) {
            if (data == null) {
                  return;
            }
            huatiTv.setText("" + data.topic_num);
            rijiTv.setText("" + data.diary_num);
            shejishi_tv.setText("" + data.designer_num);
      }

      @Override
      protected BasePresenter createPresenter() {
            return null;
      }

      @Override
      public int getLayoutResId() {
            return R.layout.ac_wodeguanzhu;
      }

      private void showMsg(String msg) {
            ToastUtil.showMessage(mContext, msg);
      }

      @Override
      public void onError(Object o, String msg) {

      }

      @Override
      public void onEmpty(Object o) {

      }

      /**
       * Each row checks its count text first, and "0" shows a toast and returns before anything
       * opens; otherwise the topic and diary rows open their list activities.
       */
      @OnClick({R.id.huati_ll, R.id.riji_ll, R.id.shejishi_ll}) public void onViewClicked(View view) {
            switch (view.getId()) {
                  case R.id.huati_ll:
                        if ("0".equals(huatiTv.getText().toString())) {
                              showMsg("暂无关注的话题");
                              return;
                        }
                        Launcher.openActivity(this, GuanZhuDeHuaTiActivity.class);
                        break;
                  case R.id.riji_ll:
                        if ("0".equals(rijiTv.getText().toString())) {
                              showMsg("暂无关注的日记");
                              return;
                        }
                        Launcher.openActivity(this, GuanZhuDeZhuangXiuRiJiActivity.class);
                        break;
                  case R.id.shejishi_ll:
                        if ("0".equals(shejishi_tv.getText().toString())) {
                              showMsg("暂无关注的设计师");
                              return;
                        }
                        break;
            }
      }
}
