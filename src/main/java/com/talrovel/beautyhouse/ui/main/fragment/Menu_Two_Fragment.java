/*
 * Provides a menu fragment with four entries, each of which opens an activity when tapped. The
 * bookkeeping entry first checks UserHelper.getUser(). With no user it shows the nologin message
 * and starts login instead of opening the activity. Two of the entries open
 * GongChangZhiZhuangActivity and differ only in the TITLE extra they pass. loadData does nothing,
 * so the fragment fetches no data.
 */
package com.talrovel.beautyhouse.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.GongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiZhangBenActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import milarel.base.BaseFragment;

public class Menu_Two_Fragment extends BaseFragment {
    /**
     * Tag used with CL for log output from this fragment.
     */
    private String TAG = Menu_Two_Fragment.class.getSimpleName();
    /**
     * These four fields are filled by Menu_Two_Fragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.jizhangben_ll)
    LinearLayout jizhangben_ll;
    @BindView(R.id.gongchangzhizhuang_ll)
    LinearLayout gongchangzhizhuang_ll;
    @BindView(R.id.tuangou_ll)
    LinearLayout tuangou_ll;
    @BindView(R.id.shejiyoushi_ll)
    LinearLayout shejiyoushi_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_two;
    }

    /**
     * Attaches a click handler to each menu entry.
     */
    @Override
    protected void initView() {
        jizhangben_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CL.e(TAG, "点击了跳转到记账本");
                // A null user means no one is logged in.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(getActivity(), R.string.nologin);
                    LoginUtils.login(getActivity());
                    // Returning here means JiZhangBenActivity is opened only when a user exists.
                    return;
                }
                Launcher.openActivity(getActivity(), JiZhangBenActivity.class);
            }
        });

        gongchangzhizhuang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The title comes from a string resource here, while the other entry that opens
                // the same activity passes a literal.
                bundle.putString("TITLE", getResources().getString(R.string.gongchangzhizhuang));
                Launcher.openActivity(getActivity(), GongChangZhiZhuangActivity.class, bundle);

            }
        });

        tuangou_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group-buy screen with no extras and no login check.
                Launcher.openActivity(getActivity(), TuanGouActivity.class);
            }
        });

        shejiyoushi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the same activity as the factory-fit entry; only this TITLE value differs.
                bundle.putString("TITLE", "设计优势");
                Launcher.openActivity(getActivity(), GongChangZhiZhuangActivity.class, bundle);
            }
        });

    }

    /**
     * Left empty, so the fragment does no data loading.
     */
    @Override
    protected void loadData() {

    }

}
