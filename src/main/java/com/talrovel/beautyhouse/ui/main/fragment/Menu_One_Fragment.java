/*
 * Shows the first menu page as four tiles and, when one is tapped, starts that tile's section
 * screen with a title string passed in a Bundle under the key "TITLE". initView gives each bound
 * tile its own click listener, and every listener goes through open, so the target activity and
 * its title are the only things that differ between tiles. loadData is left empty, so this page
 * fetches nothing.
 */
package com.talrovel.beautyhouse.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.MeiTuKuActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.ZhuangXiuHuaTiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanActivity;
import com.privarex.library.base.utils.Launcher;

import milarel.base.BaseFragment;

/**
 * First menu page: four entry tiles, each opening its section with a "TITLE" extra.
 */
public class Menu_One_Fragment extends BaseFragment {
    /**
     * ButterKnife fills these fields from the view ids in fragment_menu_one. The fields must stay
     * non-private so the generated binding can assign them, and each id must exist in the layout.
     */
    @BindView(R.id.zhengwuanli)
    LinearLayout zhengwuanli;
    @BindView(R.id.meituku_ll)
    LinearLayout meituku_ll;
    @BindView(R.id.zhuangxiuzhinan_ll)
    LinearLayout zhuangxiuzhinan_ll;
    @BindView(R.id.zhuangxiuhuati_ll)
    LinearLayout zhuangxiuhuati_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_one;
    }

    @Override
    protected void initView() {
        zhengwuanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ZhengWuAnLiActivity.class, "整屋案例");
            }
        });
        meituku_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MeiTuKuActivity.class, "美图库");
            }
        });
        zhuangxiuzhinan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ZhuangXiuZhiNanActivity.class, "装修指南");
            }
        });
        zhuangxiuhuati_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ZhuangXiuHuaTiActivity.class, "装修话题");
            }
        });
    }

    /**
     * Builds a fresh Bundle on every tap, so no title carries over between launches. Any target
     * screen that shows the heading must read it back with the same "TITLE" key.
     */
    private void open(Class<?> activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        Launcher.openActivity(getActivity(), activity, bundle);
    }

    @Override
    protected void loadData() {

    }

}
