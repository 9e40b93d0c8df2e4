/*
 * Shows a share dialog in the MyBottomDialog style with four share rows (wx, pengyouquan, weibo,
 * qq) and a cancel button. The constructor only stores the listener and the two cancel flags.
 * onCreate inflates the layout, routes every click to this dialog's onClick, applies the flags,
 * and sizes the window. onClick picks the action by view id: a share row calls the matching
 * listener method and then dismisses, while cancel just dismisses.
 */
package com.example.administrator.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.administrator.myapplication.R;

public class Share_DialogView extends Dialog implements View.OnClickListener {

    LinearLayout wx_ll;
    LinearLayout pengyouquan_ll;
    LinearLayout weibo_ll;
    LinearLayout qq_ll;
    private Button cancel_btn;
    /**
     * Set in the constructor and may be null; when it is null, tapping a share row neither calls
     * back nor closes the dialog.
     */
    onClickLister onClickLister;
    private String TAG = DialogView.class.getSimpleName();
    private View view;
    /**
     * 点击弹出框外部是否消失
     */
    private boolean isBackCancelable;
    /**
     * 是否可取消（返回键）
     */
    private boolean iscancelable;
    private Context context;

    //分享接口
    public interface onClickLister {
        void onClick_pengyouquan();

        void onClick_wx();

        void onClick_qq();

        void onClick_wb();

    }

    /**
     * Views do not exist yet; they are looked up in onCreate, which is also where the two stored
     * flags take effect.
     */
    public Share_DialogView(Context context, onClickLister onClickLister, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.onClickLister = onClickLister;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        wx_ll = (LinearLayout) findViewById(R.id.wx_ll);
        pengyouquan_ll = (LinearLayout) findViewById(R.id.pengyouquan_ll);
        weibo_ll = (LinearLayout) findViewById(R.id.weibo_ll);
        qq_ll = (LinearLayout) findViewById(R.id.qq_ll);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        // All five clickables share this single listener, so onClick must tell them apart by view
        // id.
        cancel_btn.setOnClickListener(this);
        wx_ll.setOnClickListener(this);
        pengyouquan_ll.setOnClickListener(this);
        weibo_ll.setOnClickListener(this);
        qq_ll.setOnClickListener(this);

        // The back key follows iscancelable and a touch outside the dialog follows
        // isBackCancelable, each on its own.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);

//控制对话框大小与位置
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();


        // Takes the width of the whole device screen from the system metrics, not from this
        // context; for example, 1080 px gives (int)(1080 * 0.9) = 972 px. The height keeps its
        // existing attribute.
        int widths = Resources.getSystem().getDisplayMetrics().widthPixels;

        attributes.width = (int) (widths * 0.9);
        window.setAttributes(attributes);

    }

    /**
     * @describe 绑定点击事件
     */
    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();

                break;


            case R.id.wx_ll:
                // With no listener the dialog stays open, so only cancel, or back/outside when
                // enabled, can close it.
                if (onClickLister != null) {
                    onClickLister.onClick_wx();

                    // The dialog dismisses after the callback, so the callback runs while it is
                    // still showing.
                    dismiss();
                }

                break;

            case R.id.pengyouquan_ll:
                if (onClickLister != null) {
                    onClickLister.onClick_pengyouquan();

                    dismiss();
                }
                break;

            case R.id.weibo_ll:
                if (onClickLister != null) {
                    onClickLister.onClick_wb();

                    dismiss();
                }
                break;

            case R.id.qq_ll:
                if (onClickLister != null) {
                    onClickLister.onClick_qq();

                    dismiss();
                }
                break;

          }

    }


}
