/*
 * Shows one remote image under a toolbar with a back arrow. initView replaces the base class's top
 * bar with the bound toolbar. initData sends a GET request and, when the response has status 1 and
 * a non-null data record, passes that record's content string to GlideTools as the image source
 * for content_iv. A loading indicator is shown before the request and dismissed in onFinish. Each
 * callback returns early once the activity is finishing.
 */
package com.example.administrator.myapplication.ui.me.my.zhaopin;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.BaseResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.GlideTools;

import org.xutils.http.RequestParams;

public class ZhaoPinActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_iv)
    ImageView content_iv;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhaopin;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    /**
     * Makes the bound toolbar the action bar and hides the inherited mTopBar, and the up arrow
     * closes the screen with finish. getSupportActionBar is called only after setSupportActionBar
     * has installed the toolbar.
     */
    private void initTopBar() {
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
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/common/recruit");
        XHttp.get(params, ZhaoPinResponse.class, new RequestCallBack<ZhaoPinResponse>() {
            @Override
            public void onSuccess(ZhaoPinResponse response) {
                // A response that arrives after finish() is dropped, so no image load or toast
                // targets a closing activity.
                if (isFinishing())
                    return;
                // Only status 1 together with non-null data loads the image. Any other status
                // changes nothing on screen.
                if (response.status == 1) {
                    if (response.data != null)
                        GlideTools.loadImg(content_iv.getContext(), response.data.content, content_iv);
                }
            }

            @Override
            public void onFinish() {
                if (isFinishing())
                    return;
                dismissLoading();
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                if (isFinishing())
                    return;
                Toast.makeText(ZhaoPinActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, "https://app.example/api/common/recruit");
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }

    /**
     * XHttp parses the response into this shape: the inherited base fields, such as status, plus
     * data. In ZhaoPinData only content is read, and it is used as the image address.
     */
    public class ZhaoPinResponse extends BaseResponse {
        public ZhaoPinData data;
    }

    public class ZhaoPinData {
        public int id;
        public String content;
        public String dateline;
    }
}
