/*
 * Collects a custom name in a centered dialog with an edit field and OK and Cancel buttons. OK
 * refuses empty input with a toast, otherwise passes the text to the onClickLister given at
 * construction and then dismisses, while Cancel just dismisses.
 */
package com.example.administrator.myapplication.view;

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

import com.example.administrator.myapplication.R;
import com.privarex.library.base.utils.ToastUtil;

public class JiYiBi_DialogView extends Dialog implements View.OnClickListener {

    private Button ok_btn;
    private EditText edittext;
    private Button cancel_btn;
    /**
     * Supplied through the constructor and may be null.
     */
    onClickLister onClickLister;
    private String TAG = DialogView.class.getSimpleName();
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;

    private Context context;

    /**
     * 初始化该对话框
     */
    public JiYiBi_DialogView(Context context,
                             onClickLister onClickLister, boolean iscancelable,
                             boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.onClickLister = onClickLister;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiyibi);

        ok_btn = findViewById(R.id.ok_btn);
        edittext = findViewById(R.id.edittext);
        cancel_btn = findViewById(R.id.cancel_btn);


        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        // iscancelable governs the back key; isBackCancelable governs touches outside the window.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(wl);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                // The text is passed on as typed; nothing is trimmed.
                String nameStr = edittext.getText().toString();
                // Only zero-length text is refused, so a name of spaces alone is accepted.
                if(TextUtils.isEmpty(nameStr)){
                    ToastUtil.showMessage(context,"请输入自定义名称");
                    return;
                }
                if (onClickLister != null) {
                    onClickLister.onClick(nameStr);
                    // dismiss sits inside the null check, so with no listener a valid OK leaves
                    // the dialog open.
                    dismiss();
                }
                break;
        }
    }

    /**
     * Called with the entered text only after it has passed the empty check.
     */
    public interface onClickLister {

        void onClick(String name);
    }

}
