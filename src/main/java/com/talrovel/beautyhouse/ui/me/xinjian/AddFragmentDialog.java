/*
 * Bottom sheet dialog that shows a grid of publishing actions chosen by the stored group id and
 * opens the matching screen when one is tapped. Each onStart rebuilds gv_list through intoData,
 * wraps it in a new MyFragmentFaBuAdapter and sets the grid's click listener. The listener
 * switches on the tapped entry's title, so the titles written in intoData and the case labels must
 * stay identical. A known title opens its activity and dismisses the dialog, while the close icon
 * only dismisses.
 */
package com.talrovel.beautyhouse.ui.me.xinjian;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseDialogFragment;
import com.talrovel.beautyhouse.ui.adapter.MyFragmentFaBuAdapter;
import com.talrovel.beautyhouse.ui.designer.bean.MyFragmentBean;
import com.talrovel.beautyhouse.ui.me.fabuHonor.FaBuHonorActivity;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.fabudongtai.FaBuDongTaiActivity;
import com.talrovel.beautyhouse.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.talrovel.beautyhouse.ui.me.fabutuangou.FaBuTuanGouActivity;
import com.talrovel.beautyhouse.ui.me.fabutupian.FaBuTuPianActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建弹窗
 */
public class AddFragmentDialog extends BaseDialogFragment {

    @BindView(R.id.gv_fabu)
    GridView gv_fabu;


    /**
     * Holds the grid entries in display order. The click listener indexes this list by grid
     * position, so it and the adapter must share the same list instance.
     */
    private List<MyFragmentBean> gv_list = new ArrayList<>();
    private MyFragmentFaBuAdapter myFragmentFaBuAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_add_dialog;
    }

    /**
     * Keeps the base immersion setup, then makes the navigation bar transparent for this dialog.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).init();
    }

    /**
     * Runs on every start: it sets up the window, then rebuilds the entries and the adapter, so a
     * changed group id is picked up the next time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // ColorDrawable(0) is fully transparent, so the window adds no background of its own
        // around the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Pins the dialog to the bottom of the screen and applies the bottom-sheet animation
        // style.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(com.talrovel.beautyhouse.R.style.DialogBottomAnim);
        // Full width and 90% of mHeight, truncated to int. For example, a height of 2000 gives
        // 1800.
        mWindow.setLayout(mWidth, (int) (mHeight * 0.9));

        // The group id is read fresh each time. A value that matches none of the ids in intoData
        // leaves the grid empty.
        intoData(PreferenceHelper.getString("group_id", ""));

        // The list is filled before this adapter is created over it, so the adapter sees the
        // current entries.
        myFragmentFaBuAdapter = new MyFragmentFaBuAdapter(mActivity, gv_list);

        gv_fabu.setAdapter(myFragmentFaBuAdapter);

        gv_fabu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Handles the empty-grid case before the list is indexed by the tapped position.
                if (gv_list.size() == 0) {
                    return;
                } else {
                    Bundle bundle;
                    // Dispatch goes by display title. A title without a case here falls through
                    // with no action, and the dialog stays open.
                    switch (gv_list.get(i).getTitle()) {
                        case "发布整屋":
                            Launcher.openActivity(getActivity(), FaBuZhengWuActivity.class);
                            dismiss();
                            break;
                        case "发布图片":
                            Launcher.openActivity(getActivity(), FaBuTuPianActivity.class);
                            dismiss();
                            break;
                        case "发布装修日记":
                            Launcher.openActivity(getActivity(), FaBuZhuangXiuRiJiActivity.class);
                            dismiss();
                            break;
                        case "发布作品视频":
                            Launcher.openActivity(getActivity(), FaBuZuoPinShiPinActivity.class);
                            dismiss();
                            break;
                        case "发布经验视频":
                            Launcher.openActivity(getActivity(), FaBuJingYanShiPinActivity.class);
                            dismiss();
                            break;
                        // Products and storefront both open FaBuChanPinActivity and are told apart
                        // by the "from" extra: "0" here and "1" for the storefront case, each with
                        // an empty ID.
                        case "发布产品":
                            bundle = new Bundle();
                            bundle.putString("from", "0");
                            bundle.putString("ID", "");
                            Launcher.openActivity(getActivity(), FaBuChanPinActivity.class, bundle);
                            dismiss();
                            break;
                        case "发布动态":
                            bundle = new Bundle();
                            bundle.putString("from", "2");
                            bundle.putString("ID", "");
                            Launcher.openActivity(getActivity(), FaBuDongTaiActivity.class, bundle);
                            dismiss();
                            break;
                        case "发布店面":
                            bundle = new Bundle();
                            bundle.putString("from", "1");
                            bundle.putString("ID", "");
                            Launcher.openActivity(getActivity(), FaBuChanPinActivity.class, bundle);
                            dismiss();
                            break;
                        // Group-buy and honor screens get only an empty ID extra, with no "from"
                        // value.
                        case "发布团购":
                            bundle = new Bundle();
                            bundle.putString("ID", "");
                            Launcher.openActivity(getActivity(), FaBuTuanGouActivity.class, bundle);
                            dismiss();
                            break;
                        case "发布荣誉":
                            bundle = new Bundle();
                            bundle.putString("ID", "");
                            Launcher.openActivity(getActivity(), FaBuHonorActivity.class, bundle);
                            dismiss();
                            break;
                    }
                }

            }
        });
    }

    /**
     * Refills gv_list for a group id. Ids "1" to "4" each get a fixed set of entries in their own
     * order, and any other string leaves the list empty. The same title sits at different
     * positions in different groups, which is why the click listener dispatches by title.
     */
    private void intoData(String group_id) {
        // Clearing first keeps repeated onStart calls from appending duplicate entries.
        gv_list.clear();
        // These are separate ifs, but the ids are distinct, so at most one branch adds entries.
        if (group_id.equals("1")) {
            gv_list.add(new MyFragmentBean("发布整屋", R.mipmap.ic_addfragment_zhengwu, "0"));
            gv_list.add(new MyFragmentBean("发布图片", R.mipmap.ic_addfragment_tupian, "0"));
            gv_list.add(new MyFragmentBean("发布装修日记", R.mipmap.ic_addfragment_zhuangxiuriji, "0"));
            gv_list.add(new MyFragmentBean("发布作品视频", R.mipmap.ic_addfragment_zuopinshipin, "0"));
            gv_list.add(new MyFragmentBean("发布经验视频", R.mipmap.ic_addfragment_jingyanshipin, "0"));
        }
        if (group_id.equals("2")) {
            gv_list.add(new MyFragmentBean("发布整屋", R.mipmap.ic_addfragment_zhengwu, "0"));
            gv_list.add(new MyFragmentBean("发布图片", R.mipmap.ic_addfragment_tupian, "0"));
            gv_list.add(new MyFragmentBean("发布作品视频", R.mipmap.ic_addfragment_zuopinshipin, "0"));
            gv_list.add(new MyFragmentBean("发布经验视频", R.mipmap.ic_addfragment_jingyanshipin, "0"));
            gv_list.add(new MyFragmentBean("发布装修日记", R.mipmap.ic_addfragment_zhuangxiuriji, "0"));
            gv_list.add(new MyFragmentBean("发布荣誉", R.mipmap.icon_fbryb, "0"));
        }
        if (group_id.equals("3")) {
            gv_list.add(new MyFragmentBean("发布店面", R.mipmap.icon_fbdm, "0"));
            gv_list.add(new MyFragmentBean("发布装修日记", R.mipmap.ic_addfragment_zhuangxiuriji, "0"));
            gv_list.add(new MyFragmentBean("发布动态", R.mipmap.icon_fbest, "0"));
            gv_list.add(new MyFragmentBean("发布整屋", R.mipmap.ic_addfragment_zhengwu, "0"));
            gv_list.add(new MyFragmentBean("发布作品视频", R.mipmap.ic_addfragment_zuopinshipin, "0"));
            gv_list.add(new MyFragmentBean("发布经验视频", R.mipmap.ic_addfragment_jingyanshipin, "0"));
        }
        if (group_id.equals("4")) {
            gv_list.add(new MyFragmentBean("发布店面", R.mipmap.icon_fbdm, "0"));
            gv_list.add(new MyFragmentBean("发布产品", R.mipmap.icon_fbcp, "0"));
            gv_list.add(new MyFragmentBean("发布团购", R.mipmap.icon_fbtg, "0"));
            gv_list.add(new MyFragmentBean("发布动态", R.mipmap.icon_fbest, "0"));
            gv_list.add(new MyFragmentBean("发布作品视频", R.mipmap.ic_addfragment_zuopinshipin, "0"));
            gv_list.add(new MyFragmentBean("发布经验视频", R.mipmap.ic_addfragment_jingyanshipin, "0"));

        }
    }

    /**
     * The close icon dismisses the dialog without opening any screen.
     */
    @OnClick({R.id.cancel_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cancel_iv) {
            dismiss();
        }
    }
}
