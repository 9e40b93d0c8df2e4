/*
 * Menu fragment with four tappable tiles, each opening another activity. The tile fields are
 * injected by its view binding, and initView then attaches one click listener per tile. The ledger
 * tile first checks for a logged-in user. Two tiles open the same activity and differ only in the
 * title they pass. loadData does nothing, so the screen shows only static layout content.
 */
package com.example.administrator.myapplication.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.GongChangZhiZhuangActivity;
import com.example.administrator.myapplication.ui.main.jizhangben.JiZhangBenActivity;
import com.example.administrator.myapplication.ui.main.tuangou.TuanGouActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import milarel.base.BaseFragment;

public class Menu_Two_Fragment extends BaseFragment {
    /**
     * Tag used for log output from this fragment's click handlers.
     */
    private String TAG = Menu_Two_Fragment.class.getSimpleName();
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

    @Override
    protected void initView() {
        jizhangben_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CL.e(TAG,"点击了跳转到记账本");
                // A null user means nobody is logged in. In that case the fragment shows a
                // not-logged-in message and starts the login flow instead of opening the ledger
                // screen.
                if (UserHelper.getUser()==null){
                    ToastUtil.showMessage(getActivity(),R.string.nologin);
                    LoginUtils.login(getActivity());
                }else {
                    Launcher.openActivity(getActivity(), JiZhangBenActivity.class);
                }
            }
        });
        gongchangzhizhuang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination gets its title from the extra under the "TITLE" key. Here it
                // comes from a string resource.
                Bundle bundle=new Bundle();
                bundle.putString("TITLE",getResources().getString(R.string.gongchangzhizhuang));
                Launcher.openActivity(getActivity(), GongChangZhiZhuangActivity.class,bundle);
            }
        });
        tuangou_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(getActivity(), TuanGouActivity.class);
            }
        });
        shejiyoushi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile opens the same activity as gongchangzhizhuang_ll with a different
                // literal title. So that activity's content depends only on the title extra it
                // receives.
                Bundle bundle=new Bundle();
                bundle.putString("TITLE","设计优势");
                Launcher.openActivity(getActivity(), GongChangZhiZhuangActivity.class,bundle);
            }
        });
    }



    /**
     * Left empty because nothing is fetched: every tile's action is wired in initView.
     */
    @Override
    protected void loadData() {

    }
}
