/*
 * Fixes the dialog lifecycle for subclasses. onCreate keeps the host activity and removes the
 * title, and onCreateView inflates the subclass layout. onViewCreated binds ButterKnife before the
 * init hooks run, and onDestroyView releases the bindings.
 */
package com.talrovel.beautyhouse.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments: inflates setLayoutId(), binds its views, then runs
 * initImmersionBar and initView. In onStart mWindow is the dialog's window and mWidth/mHeight the
 * screen size in px, for subclasses to place and size the dialog after super.onStart().
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity mActivity;
    protected Window mWindow;
    protected int mWidth;
    protected int mHeight;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Theme 0 keeps the default dialog theme; the style must be set before the dialog is
        // created, which is why this is in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setLayoutId must return a real layout resource; there is no fallback for 0.
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before the hooks, so initImmersionBar and initView can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        initView();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its window exists after this call; with no dialog,
        // mWindow keeps its earlier value.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            mWindow = dialog.getWindow();
        }
        // Screen size from this fragment's resources, refreshed on every start.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int setLayoutId();

    protected void initImmersionBar() {
    }

    protected void initView() {
    }
}
