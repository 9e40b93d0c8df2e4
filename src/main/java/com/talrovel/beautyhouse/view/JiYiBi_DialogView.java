/*
 * A centered dialog with a text field and two buttons. Confirming with non-empty text passes that
 * text to the onClickLister and closes the dialog; cancelling only closes it. The constructor just
 * stores the listener and both cancel flags, and onCreate builds the view and applies them, so
 * they take effect when the dialog is first shown.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.privarex.library.base.utils.ToastUtil;

public class JiYiBi_DialogView extends Dialog implements View.OnClickListener{
    private String TAG = DialogView.class.getSimpleName();
    private View view;
    private Context context;
    private boolean iscancelable;
    private boolean isBackCancelable;

    private Button cancel_btn;
    private Button ok_btn;
    private EditText edittext;
    onClickLister onClickLister;


    /**
     * The dialog uses the MyBottomDialog style. The listener may be null, and the two flags are
     * not applied until onCreate.
     */
    public JiYiBi_DialogView(Context context, onClickLister onClickLister, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.onClickLister = onClickLister;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_jiyibi);
        ok_btn = (Button) this.findViewById(R.id.ok_btn);
        edittext = (EditText) this.findViewById(R.id.edittext);
        cancel_btn = (Button) this.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        // iscancelable goes to setCancelable, which governs the back key; isBackCancelable goes to
        // setCanceledOnTouchOutside, which governs taps outside the dialog.
        this.setCancelable(iscancelable);
        this.setCanceledOnTouchOutside(isBackCancelable);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp;
        dialogWindow.setGravity(Gravity.CENTER);
        lp = dialogWindow.getAttributes();
        // The width is 90% of the full display width, truncated to whole pixels: a 1080-pixel-wide
        // display gives 972.
        lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);  //定义宽度
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                this.dismiss();
                break;
            case R.id.ok_btn:
                // Empty text shows a toast and keeps the dialog open. Text made only of spaces
                // counts as non-empty and is passed as typed. If no listener is set, the dialog
                // stays open even with text.
                String str = edittext.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showMessage(context, "请输入自定义名称");
                    return;
                }
                if (onClickLister != null) {
                    onClickLister.onClick(str);
                    this.dismiss();
                }
                break;
        }
    }

    public interface onClickLister {
        void onClick(String msg);
    }


}
