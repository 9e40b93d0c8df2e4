/*
 * Shows a centred dialog holding a Tencent smtt WebView that loads a verification page whose path
 * is built from type and mobile. The page can call dialog(msg) on the JavaScript object "close",
 * which posts an SmsEvent on the default EventBus and closes the dialog. The close area also
 * dismisses it, and the progress bar hides once loading reaches 100.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.SmsEvent;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public class YZM_DialogView extends Dialog implements View.OnClickListener {
    private View view;
    private String TAG = DialogView.class.getSimpleName();
    private boolean isBackCancelable;
    private boolean iscancelable;
    private Context context;
    private WebView webview;
    private RelativeLayout rl_close;
    private ProgressBar pb;
    /**
     * Defaults that the constructor always replaces with its arguments.
     */
    private String type="1";
    private String mobile="";

    public interface onClickLister {
    }

    onClickLister onClickLister;

    /**
     * iscancelable controls back-key cancelling and isBackCancelable controls outside-touch
     * dismissal; both are applied in onCreate.
     */
    public YZM_DialogView(Context context, boolean iscancelable, boolean isBackCancelable, String type, String mobile) {
        super(context, R.style.MyBottomDialog);
        this.onClickLister = onClickLister;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.type=type;
        this.mobile=mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yzm);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach webAppInterface under the name "close".
        webview.addJavascriptInterface(new webAppInterface(), "close");
        webview.setWebChromeClient(new WebChromeClient());
        // type and mobile are concatenated into the path as given, with no encoding.
        webview.loadUrl("https://api.example/user/Verification/index/type/" + type + "/mobile/" + mobile);
        Log.v("验证码", "https://api.example/user/Verification/index/type/" + type + "/mobile/" + mobile);
        rl_close=(RelativeLayout)findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pb = (ProgressBar) findViewById(R.id.pb);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);//点击外部是否可以dismiss

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 90% of the screen; for example 1080 px gives 972.
        p.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.90);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View arg0) {
        // No view id has a case, so clicks routed here do nothing.
        switch (arg0.getId()) {
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public class webAppInterface {
        @JavascriptInterface
        public void dialog(String msg) {
            Log.v("调用js", "js调用Android的回调");
            EventBus.getDefault().post(new SmsEvent());
            dismiss();
        }
    }

    public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Only a report of exactly 100 hides the bar, so it stays visible while loading is
            // partial.
            if (i == 100) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
