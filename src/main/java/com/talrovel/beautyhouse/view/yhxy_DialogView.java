/*
 * Centred dialog that fetches agreement HTML with XHttp, unescapes a few HTML entities, adds a
 * style that scales images to fit, and shows the result in a WebView. The cancel and confirm
 * buttons call the listener's qx() and qd(). The dialog does not dismiss itself on either button,
 * so the listener decides.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.yhxy.bean.yhxyBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;

import org.xutils.http.RequestParams;

public class yhxy_DialogView extends Dialog implements View.OnClickListener {
    private View view;
    private String TAG = DialogView.class.getSimpleName();
    private boolean isBackCancelable;
    private boolean iscancelable;
    private Context context;
    private WebView web_xy;
    private Button cancle_btn;
    private Button commit_btn;

    /**
     * Callbacks: qx() runs for cancle_btn and qd() runs for commit_btn.
     */
    public interface onClickLister {
        void qx();

        void qd();
    }

    onClickLister onClickLister;

    /**
     * The listener must not be null, since onClick calls it directly.
     */
    public yhxy_DialogView(Context context, boolean iscancelable, boolean isBackCancelable,
                           onClickLister onClickLister) {
        super(context, R.style.MyBottomDialog);
        this.onClickLister = onClickLister;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yhxy);
        web_xy = (WebView) findViewById(R.id.web_xy);
        web_xy.getSettings().setBlockNetworkImage(false);
        web_xy.getSettings().setLoadsImagesAutomatically(true);
        web_xy.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        web_xy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_xy.getSettings().setJavaScriptEnabled(true);
        cancle_btn = (Button) findViewById(R.id.cancle_btn);
        cancle_btn.setOnClickListener(this);
        commit_btn = (Button) findViewById(R.id.commit_btn);
        commit_btn.setOnClickListener(this);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);//点击外部是否可以dismiss

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.90);
        dialogWindow.setAttributes(p);
        // Runs after the views are bound, so web_xy exists when the response arrives.
        getXY();
    }

    /**
     * Replacement order matters: "&amp;" is handled after "&lt;" and "&gt;". So "&amp;lt;" becomes
     * "&lt;", not "<", and the WebView then displays it as a literal "<".
     */
    private String translation(String str) {
        return str.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").replace("&quot;", "\"").replace
                ("&copy;", "©");
    }

    private void getXY() {
        RequestParams params = new RequestParams("https://api.example/api/Member/agreement");
        XHttp.get(params, yhxyBean.class, new RequestCallBack<yhxyBean>() {
            @Override
            public void onSuccess(yhxyBean result) {
                // Skips the work if the dialog was dismissed before the response came back.
                if (isShowing()) {
                    // Content is loaded only when status is 1 and data is present; otherwise the
                    // WebView stays empty with no message.
                    if (result.status == 1) {
                        if (result.getData() != null) {
                            // The prepended style limits images to the view's width and keeps
                            // their aspect ratio.
                            String description = "<style>\n" +
                                    "img{\n" +
                                    " max-width:100%;\n" +
                                    "height:auto\n" +
                                    "}\n" +
                                    "</style>" + translation(result.getData().getContent());
                            web_xy.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isShowing()) {
                    // On failure the server's error text is shown as a short toast while the
                    // dialog is visible.
                    Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                }
            }
        }, "https://api.example/api/Member/agreement");
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.cancle_btn:
                onClickLister.qx();
                break;
            case R.id.commit_btn:
                onClickLister.qd();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
