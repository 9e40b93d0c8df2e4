/*
 * Shows an agreement text fetched from the server in a WebView, under a toolbar whose back arrow
 * closes the screen. initView sets up the toolbar and then sends one GET request. On a success
 * status, translation unescapes the HTML entities in the content, and the result is loaded with a
 * style rule that scales images to the view width. No presenter is created, and the remaining
 * lifecycle hooks are empty.
 */
package com.talrovel.beautyhouse.ui.me.yhxy;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.yhxy.bean.yhxyBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web_content)
    WebView web_content;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_web;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the view with id top_ll under the status bar and gives the navigation bar a white
        // background with dark icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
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
        // setSupportActionBar has to run before getSupportActionBar, or getSupportActionBar
        // returns null and the next call throws. Hiding mTopBar leaves this toolbar as the only
        // title bar.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RequestParams requestParams = new RequestParams("https://api.example/api/Member/agreement");

        XHttp.get(requestParams, yhxyBean.class, new RequestCallBack<yhxyBean>() {
            @Override
            public void onSuccess(yhxyBean result) {
                // The response can arrive after the user has left, so the early return keeps the
                // WebView of a closing activity untouched.
                if (isFinishing()) return;
                // Only status 1 with a non-null data object is rendered; any other answer leaves
                // the WebView blank and shows no message.
                if (result.status == 1 && result.getData()!=null){
                    // The prepended style caps every img at the WebView width and keeps its aspect
                    // ratio. Base URL and history URL are both null.
                    web_content.loadDataWithBaseURL(null,"<style>\n" +
                            "img{\n" +
                            " max-width:100%;\n" +
                            "height:auto\n" +
                            "}\n" +
                            "</style>"+translation(result.getData().getContent()),"text/html","utf-8",null);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(WebActivity.this, errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) return;
                // onFinish is where the loading indicator is dismissed after both the success path
                // and the error path.
                dismissLoading();
            }
        },"https://api.example/api/Member/agreement");
    }

    /**
     * Each replace works on the result of the one before it, and &amp; is handled after &lt; and
     * &gt;. So "&lt;p&gt;" becomes "<p>", while "&amp;lt;" becomes "&lt;" and stays escaped.
     * Entities not listed, such as &nbsp;, pass through unchanged for the WebView to resolve.
     */
    private String translation(String s) {
        return s.replace("&lt;","<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&copy;", "©");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
