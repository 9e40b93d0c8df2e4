/*
 * Dialog fragment that shows the dialog_typeselect layout centred on a transparent window with no
 * title bar. It reads three integers from its arguments, but only logs them. The listener
 * interface it declares is not called anywhere in this class.
 */
package com.talrovel.beautyhouse.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseDialogFragment;

/**
 * @class describe 选择类别
 */
public class TypeFragmentDialog extends BaseDialogFragment {
    private View view;

    /**
     * 设置背景和起始位置
     */
    @Override
    public void onStart() {
        super.onStart();
        //透明背景，不能省略
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //起始坐标，这里是中间
        mWindow.setGravity(Gravity.CENTER);
    }

    public interface MyDialogFragment_Listener {
        void getDataFrom_DialogFragment(int data01, int data02, int data03);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取传递的数据
        Bundle bundle = getArguments();
        // All three values stay 0 when there are no arguments; Bundle.getInt also returns 0 for a
        // missing key.
        int Data01 = 0, Data02 = 0, Data03 = 0;
        if (bundle != null) {
            Data01 = bundle.getInt("Data01");
            Data02 = bundle.getInt("Data02");
            Data03 = bundle.getInt("Data03");
            Log.d("Tag", "Data01: " + Data01 + " Data02: " + Data02 + " Data03: " + Data03);
        }
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_typeselect, container);
        return view;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_typeselect;
    }

}
