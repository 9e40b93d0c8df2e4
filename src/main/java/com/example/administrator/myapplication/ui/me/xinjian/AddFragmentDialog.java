/*
 * Shows a bottom sheet of publish options. Each option starts the matching publish screen and
 * closes the dialog, while the cancel icon only closes it. Clicks reach onViewClicked through the
 * listeners the view binding attaches. onStart sizes and places the window every time the dialog
 * becomes visible.
 */
package com.example.administrator.myapplication.ui.me.xinjian;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.BaseDialogFragment;
import com.example.administrator.myapplication.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.example.administrator.myapplication.ui.me.fabutupian.FaBuTuPianActivity;
import com.example.administrator.myapplication.ui.me.fabuwenzhang.FaBuWenZhangActivity;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.FaBuZhuangXiuHuaTiActivity;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.utils.Launcher;

public class AddFragmentDialog extends BaseDialogFragment {


  @Override
  protected int setLayoutId() {
    return R.layout.fragment_add_dialog;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // Keeps the navigation bar transparent while the dialog is shown.
    ImmersionBar.with(this).navigationBarColor(R.color.transparent).init();
  }

  @Override
  public void onStart() {
    super.onStart();
    // A transparent window background lets the layout's own shape show through. The window is then
    // pinned to the bottom and given the DialogBottomAnim style. It is sized to the full width and
    // nine tenths of the height held by the base class; the cast truncates, so with mHeight 1333
    // the dialog is 1199 pixels tall.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    mWindow.setGravity(Gravity.BOTTOM);
    mWindow.setWindowAnimations(R.style.DialogBottomAnim);
    mWindow.setLayout(mWidth, (int) (mHeight * 0.9));

  }

  /**
   * These ids must match the ones the binding registers. A click on any other id falls through the
   * switch and has no effect.
   */
  @OnClick({R.id.zuopinshipin_ll, R.id.wenzhang_ll, R.id.zhuangxiuhuati_ll, R.id.cancel_iv, R.id.tupian_ll, R.id.jingyanshipin_ll, R.id.zhuangxiuriji_ll, R.id.zhengwu_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.zuopinshipin_ll:
        Launcher.openActivity(getActivity(), FaBuZuoPinShiPinActivity.class);
        // Dismissing after starting the activity removes the sheet, so it is not still open when
        // the user returns.
        dismiss();
        break;
      case R.id.wenzhang_ll:
        Launcher.openActivity(getActivity(), FaBuWenZhangActivity.class);

        dismiss();
        break;
      case R.id.zhuangxiuhuati_ll:
        Launcher.openActivity(getActivity(), FaBuZhuangXiuHuaTiActivity.class);
        dismiss();
        break;
      case R.id.cancel_iv:
        dismiss();
        break;
      case R.id.tupian_ll:
        Launcher.openActivity(getActivity(), FaBuTuPianActivity.class);
        dismiss();
        break;
      case R.id.jingyanshipin_ll:
        Launcher.openActivity(getActivity(), FaBuJingYanShiPinActivity.class);
        dismiss();
        break;
      case R.id.zhuangxiuriji_ll:
        Launcher.openActivity(getActivity(), FaBuZhuangXiuRiJiActivity.class);
        dismiss();
        break;
      case R.id.zhengwu_ll:
        Launcher.openActivity(getActivity(), FaBuZhengWuActivity.class);
        dismiss();
        break;
    }
  }
}
