/*
 * A Dialog that shows a caller-supplied view centred on the screen at 90% of the screen width. It
 * uses the same dialog style as the bottom dialog but sets centre gravity instead. Back-key and
 * outside-touch cancelling come from constructor flags and are applied in onCreate.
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

import com.talrovel.beautyhouse.R;

public class DialogView extends Dialog {
    private String TAG = DialogView.class.getSimpleName();
    private Context context;
    private View view;
    private boolean isBackCancelable;
    private boolean iscancelable;

    public DialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);//是否可以用返回键取消  默认true
        setCanceledOnTouchOutside(isBackCancelable);//是否可以直接触碰到外部取消 默认true

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//居中显示的dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        // System display metrics give the full screen width in pixels. For example, 1080 × 0.9 =
        // 972.0, and the int cast keeps 972; for 1079 the result 971.1 is truncated to 971.
        double width = Resources.getSystem().getDisplayMetrics().widthPixels * 0.9;
        lp.width = (int) width;//宽度为屏幕宽度的90%
        // Only the width is changed, so the height stays whatever the window attributes already
        // held.
        window.setAttributes(lp);
    }


}
