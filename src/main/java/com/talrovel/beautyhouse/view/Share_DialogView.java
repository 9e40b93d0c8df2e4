/*
 * A centered dialog with four share targets and a cancel button. Tapping a target calls the
 * matching onClickLister method and then closes the dialog; cancel only closes it. The constructor
 * stores the listener and both cancel flags, and onCreate applies them when the dialog is first
 * shown.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrovel.beautyhouse.R;

public class Share_DialogView extends Dialog implements View.OnClickListener {
    private String TAG = DialogView.class.getSimpleName();
    private View view;
    private Context context;
    private boolean iscancelable;
    private boolean isBackCancelable;


    private Button cancel_btn;
    LinearLayout qq_ll, pengyouquan_ll, weibo_ll, wx_ll;
    onClickLister onClickLister;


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
        this.setContentView(R.layout.dialog_share);
        wx_ll = findViewById(R.id.wx_ll);
        pengyouquan_ll = findViewById(R.id.pengyouquan_ll);
        weibo_ll = findViewById(R.id.weibo_ll);
        qq_ll = findViewById(R.id.qq_ll);
        cancel_btn = (Button) this.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);
        wx_ll.setOnClickListener(this);
        pengyouquan_ll.setOnClickListener(this);
        weibo_ll.setOnClickListener(this);
        qq_ll.setOnClickListener(this);
        // iscancelable controls the back key through setCancelable, and isBackCancelable controls
        // taps outside the dialog through setCanceledOnTouchOutside.
        this.setCancelable(iscancelable);
        this.setCanceledOnTouchOutside(isBackCancelable);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp;
        dialogWindow.setGravity(Gravity.CENTER);
        lp = dialogWindow.getAttributes();
        // The width is 90% of the full display width, truncated to whole pixels: a 720-pixel-wide
        // display gives 648.
        lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);  //定义宽度
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Each target row maps to one listener method: wx_ll to onClick_wx, pengyouquan_ll to
        // onClick_pengyouquan, weibo_ll to onClick_wb and qq_ll to onClick_qq. The listener runs
        // before dismiss. If no listener is set, a target tap does nothing and the dialog stays
        // open.
        switch (v.getId()) {
            case R.id.wx_ll:
                if(onClickLister!=null){
                    onClickLister.onClick_wx();
                    dismiss();
                }
                break;
            case R.id.pengyouquan_ll:
                if(onClickLister!=null){
                    onClickLister.onClick_pengyouquan();
                    dismiss();
                }
                break;
            case R.id.weibo_ll:
                if(onClickLister!=null){
                    onClickLister.onClick_wb();
                    dismiss();
                }
                break;
            case R.id.qq_ll:
                if(onClickLister!=null){
                    onClickLister.onClick_qq();
                    dismiss();
                }
                break;
            case R.id.cancel_btn:
                this.dismiss();
                break;


        }
    }

    /**
     * One method per target, none with arguments, so the receiver decides what is shared.
     */
    public interface onClickLister {
        void onClick_wx();
        void onClick_pengyouquan();
        void onClick_wb();
        void onClick_qq();
    }


}
