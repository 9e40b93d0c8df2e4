/*
 * A centered dialog that shows a nickname, a fee and a profile text passed in at construction,
 * with a placeholder for any value that is missing. The constructor only stores the values;
 * onCreate writes them to the text views, sets the cancel rules and makes the window 90% of the
 * screen width.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;

/**
 * 设计师详情  描述弹窗
 */

public class GeRenJianJieDialog extends Dialog {

    private String TAG = DialogView.class.getSimpleName();
    private String nicheng;
    private String fuwufei;
    private String jianjie;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private TextView nickname_tv;
    private TextView danjia_tv;
    private TextView jianjie_tv;

    public GeRenJianJieDialog(Context context, String nicheng, String fuwufei, String jianjie,
                              boolean cancelable, boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.nicheng = nicheng;
        this.fuwufei = fuwufei;
        this.jianjie = jianjie;
        this.iscancelable = cancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gerenjianjie);

        //昵称 收费 描述
        nickname_tv = findViewById(R.id.nickname_tv);
        danjia_tv = findViewById(R.id.danjia_tv);
        jianjie_tv = findViewById(R.id.jianjie_tv);
        // A null or empty nickname or fee shows the placeholder text after its label.
        nickname_tv.setText("昵称:" + (TextUtils.isEmpty(nicheng) ? "暂无" : nicheng));
        danjia_tv.setText("收费:" + (TextUtils.isEmpty(fuwufei) ? "暂无" : fuwufei));
        StringBuilder jianjieSb = new StringBuilder();
        jianjieSb.append("个人简介:\n");
        // The profile also treats the literal text "null" as missing; any other value is trimmed,
        // so "  hi \n" shows as "hi" on the line under the header.
        if (TextUtils.isEmpty(jianjie) || "null".equals(jianjie)) {
            jianjieSb.append("暂无");
        } else {
            jianjieSb.append(jianjie.trim());
        }
        jianjie_tv.setText(jianjieSb.toString());

        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        // 设置宽度，不设置无法占满横屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the download dialog: 90% of the full screen width, truncated to an int.
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);

    }
}
