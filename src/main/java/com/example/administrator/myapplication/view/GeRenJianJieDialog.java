/*
 * Shows a centered, read-only profile dialog with three labelled lines (nickname, fee and
 * introduction), each replaced by a fixed placeholder when its value is missing.
 */
package com.example.administrator.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.myapplication.R;

public class GeRenJianJieDialog extends Dialog {
    private String nicheng;
    private String fuwufei;
    private String jianjie;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private String TAG = DialogView.class.getSimpleName();
    private TextView nickname_tv,danjia_tv,jianjie_tv;

    /**
     * 初始化该对话框
     */
    public GeRenJianJieDialog(Context context,
                              String nicheng,
                              String fuwufei,
                              String jianjie,
                              boolean iscancelable,
                              boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.nicheng = nicheng;
        this.fuwufei = fuwufei;
        this.jianjie = jianjie;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gerenjianjie);

        nickname_tv = findViewById(R.id.nickname_tv);
        danjia_tv = findViewById(R.id.danjia_tv);
        jianjie_tv = findViewById(R.id.jianjie_tv);

        // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder instead
        // of the value.
        nickname_tv.setText("昵称:"+(TextUtils.isEmpty(nicheng)?"暂无":nicheng));
        danjia_tv.setText("收费:"+(TextUtils.isEmpty(fuwufei)?"暂无":fuwufei));
        // The introduction also treats the literal text "null" as missing, and a real value is
        // trimmed; whitespace-only text passes the empty check and trims to an empty line.
        jianjie_tv.setText("个人简介:\n"+(TextUtils.isEmpty(jianjie)||"null".equals(jianjie) ?"暂无":jianjie.trim()));


        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();
        // 90% of screen width, truncated to int: 720 px gives 648.
        wl.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(wl);
    }
}
