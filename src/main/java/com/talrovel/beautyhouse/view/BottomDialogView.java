/*
 * A Dialog that shows a caller-supplied view anchored to the bottom edge of the screen, spanning
 * the full width with a height that follows the content. The two flags given to the constructor
 * are only stored there and applied in onCreate, which runs when the dialog is first shown.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrovel.beautyhouse.R;

public class BottomDialogView extends Dialog {

    private Context context;
    private View view;
    private boolean isBackCancelable;
    private boolean iscancelable;

    /**
     * Parameter order matters: the third argument controls back-key cancelling and the fourth
     * controls cancelling by touching outside.
     */
    public BottomDialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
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

        // Window attributes are read, changed and written back after setContentView, so the bottom
        // gravity and size apply to the window that actually holds the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//从底部划出来的dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度随内容
        window.setAttributes(lp);
    }
}
