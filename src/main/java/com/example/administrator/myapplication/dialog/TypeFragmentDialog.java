/*
 * Dialog fragment that shows the dialog_typeselect layout centred on a transparent window
 * background. It reads three ints from its arguments and only logs them.
 */
package com.example.administrator.myapplication.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.BaseDialogFragment;

public class TypeFragmentDialog extends BaseDialogFragment {

    private View view;

    public interface MyDialogFragment_Listener {
        void getDataFrom_DialogFragment(int data01, int data02, int data03);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_typeselect;
    }

    @Override

    public void onStart() {
        super.onStart();

        // 0x000000 has an alpha of zero, so this drawable is fully transparent and the layout's
        // own background is what shows.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x000000));
        mWindow.setGravity(Gravity.CENTER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bun = getArguments();
        // A missing key makes getInt return 0, so absent values log as 0 rather than failing.
        if (!(bun == null)) {
            int Data01 = bun.getInt("Data01");
            int Data02 = bun.getInt("Data02");
            int Data03 = bun.getInt("Data03");
            Log.d("Tag", "Data01: " + Data01 + " Data02: " + Data02 + " Data03: " + Data03);
        }
        // Feature requests must come before the dialog's content view is set, and the fragment's
        // view is attached only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        view = inflater.inflate(R.layout.dialog_typeselect, container);

        return view;
    }


}
