package com.talrovel.beautyhouse.ui.fragments;

import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.mvp.BasePresenter;

/**
 * Fragment built on BaseMvpFragment. Its init, immersion-bar and loading hooks all do nothing
 * here.
 */
public class DesignerFragment extends BaseMvpFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
