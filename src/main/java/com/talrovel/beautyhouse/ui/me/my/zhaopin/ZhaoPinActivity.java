/*
 * Shows a recruitment page as a single image. initData shows a loading indicator, requests the
 * recruit endpoint, and passes the returned content field to GlideTools to load into content_iv.
 * onFinish hides the indicator and onError shows the message as a toast, each only while the
 * activity is not finishing. ZhaoPinResponse and ZhaoPinData describe the parsed response.
 */
package com.talrovel.beautyhouse.ui.me.my.zhaopin;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.GlideTools;

import org.xutils.http.RequestParams;

/**
 * 招聘界面
 */
public class ZhaoPinActivity extends BaseActivity {
    private String TAG = ZhaoPinActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_iv)
    ImageView content_iv;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhaopin;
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
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);

        mTopBar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        showLoading();
        RequestParams params = new RequestParams("https://app-server.example/api/common/recruit");
        XHttp.get(params, ZhaoPinResponse.class, new RequestCallBack<ZhaoPinResponse>() {
            @Override
            public void onSuccess(ZhaoPinResponse result) {
                // The image loads only when the activity is still alive, the status is 1 and data
                // is present; otherwise the image view keeps its layout state.
                if (!isFinishing()) {
                    if (result.status == 1) {
                        if (result.data != null) {
                            GlideTools.loadImg(content_iv.getContext(), result.data.content, content_iv);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown at the start of initData.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                if (!isFinishing()) {
                    Toast.makeText(ZhaoPinActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, "https://app-server.example/api/common/recruit");
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Parsed response whose data field holds the recruitment record; content is the image source
     * passed to GlideTools.
     */
    public class ZhaoPinResponse extends BaseResponse {
        public ZhaoPinData data;
    }

    public class ZhaoPinData{
        public String content ;
        public String dateline;
        public int id ;
    }

}
