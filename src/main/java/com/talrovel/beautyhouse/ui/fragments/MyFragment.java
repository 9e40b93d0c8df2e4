/*
 * Shows the signed-in member's profile page. Each time it resumes or becomes visible it asks
 * MyPresenter for the profile, and the presenter answers through the MeContract.View callbacks
 * (loadData, loadStateDate, getShareUrlSuccess, loginTimeOut). loadData stores the profile in the
 * data field, fetches the cover image over HTTP and rebuilds the shortcut grid from the member's
 * group id; the grid listener and the bound click handler do nothing until data is set. The
 * decoration-state picker and the logout dialog are built once and reused, and the picker's last
 * tap is kept in decorationStateData until it is submitted through the presenter. A login timeout
 * opens the login screen for a result, and a successful return reloads the profile.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.MyFragmentEvent;
import com.talrovel.beautyhouse.event.ZhuXiaoEvent;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.adapter.MyFragmentAdapter;
import com.talrovel.beautyhouse.ui.designer.bean.MyFragmentBean;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailVideoActivity;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiZhangBenActivity;
import com.talrovel.beautyhouse.ui.me.MeContract;
import com.talrovel.beautyhouse.ui.me.MyPresenter;
import com.talrovel.beautyhouse.ui.me.bean.Data;
import com.talrovel.beautyhouse.ui.me.bean.DecorationStateResponse;
import com.talrovel.beautyhouse.ui.me.bean.ShareUrlResponse;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.CaoGaoXiangActivity;
import com.talrovel.beautyhouse.ui.me.fabudongtai.MyDongTaiActivity;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.GeRenZhongXinActivity;
import com.talrovel.beautyhouse.ui.me.lianxiwomen.LianXiWoMenActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyShopActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyTuanGouActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.MyHonorActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.MyKouBeiActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.MyRiJiActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserMeiTuActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.my.wodefengmian.MyFengMianActivity;
import com.talrovel.beautyhouse.ui.me.my.wodefengmian.bean.MyCoverResponse;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.my.zhaopin.ZhaoPinActivity;
import com.talrovel.beautyhouse.ui.me.mycollection.MyCollectionActivity;
import com.talrovel.beautyhouse.ui.me.vip.UpVIPActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.WoDeGuanZhuActivity;
import com.talrovel.beautyhouse.ui.me.wokanguode.WoKanGuoDeActivity;
import com.talrovel.beautyhouse.ui.me.xinjian.AddFragmentDialog;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.talrovel.beautyhouse.view.DialogView;
import com.talrovel.beautyhouse.view.MyGridView;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Acts as the MeContract view for the MyPresenter returned by createPresenter; views are bound
 * through the Butter Knife annotations below, and presenter results arrive through the overridden
 * callbacks.
 */
public class MyFragment extends BaseMvpFragment<MyPresenter> implements
        MeContract.View {

    /**
     * Request code used when loginTimeOut starts the login screen and checked in onActivityResult,
     * so only that screen's result triggers a reload.
     */
    private static final int REQUEST = 17;
    @BindView(R.id.my_top_img_iv)
    ImageView myTopImg_iv;//头像
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;//名称
    @BindView(R.id.type_iv)
    TextView type_iv;//角色
    @BindView(R.id.ll_tcdl)
    LinearLayout ll_tcdl;
    @BindView(R.id.rl_my_info)
    RelativeLayout rl_my_info;
    @BindView(R.id.ll_lxwm)
    LinearLayout ll_lxwm;
    @BindView(R.id.ll_zxns)
    LinearLayout ll_zxns;
    @BindView(R.id.ll_xpytj)
    LinearLayout ll_xpytj;
    @BindView(R.id.ll_jcgx)
    LinearLayout ll_jcgx;
    @BindView(R.id.ll_sjhy)
    LinearLayout ll_sjhy;
    @BindView(R.id.mgv_my)
    MyGridView mgv_my;
    @BindView(R.id.rl_wdgz)
    RelativeLayout rl_wdgz;

    @BindView(R.id.rl_cgx)
    RelativeLayout rl_cgx;
    @BindView(R.id.rl_wdsc)
    RelativeLayout rl_wdsc;
    @BindView(R.id.rl_lljl)
    RelativeLayout rl_lljl;
    @BindView(R.id.iv_my_cover)
    ImageView iv_my_cover;
    @BindView(R.id.iv_gz)
    ImageView iv_gz;
    @BindView(R.id.add_rl)
    RelativeLayout add_rl;
    @BindView(R.id.all_ll)
    LinearLayout all_ll;
    @BindView(R.id.v_sjhy)
    View v_sjhy;

    private AlertDialog alertDialog;
    private MyFragmentAdapter myFragmentAdapter;

    /**
     * Latest profile from loadData. It is null until the first load; while it is null, both the
     * grid listener and onClick return at once.
     */
    private Data data;

    /**
     * Decoration state name copied from the profile in loadData. loadStateDate pre-checks the
     * option whose dict_name equals it; when it is empty, nothing is pre-checked.
     */
    String selectZhuangXiuZhuangTai = "";
    /**
     * Entry last tapped in the state picker. It outlives dismissal, so a later submit without a
     * new tap sends the earlier pick again; it stays null until the first tap.
     */
    DecorationStateResponse.DecorationStateData decorationStateData;
    /**
     * State options from the presenter, refilled by loadStateDate and handed to the picker adapter
     * each time the picker is shown.
     */
    List<DecorationStateResponse.DecorationStateData> list = new ArrayList<>();
    /**
     * Handed to myFragmentAdapter in initView and read by position in the grid click listener, so
     * grid positions map to entries here; intoData clears and refills this same list and then
     * notifies the adapter.
     */
    private List<MyFragmentBean> gv_list = new ArrayList<>();


    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my02;
    }

    @Override
    public void initImmersionBar() {
        // Uses top_view as the status bar spacer, a white navigation bar, and dark status and
        // navigation icons, each with 0.2f as the extra alpha argument; the bar is tagged
        // PicAndColor.
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .addTag("PicAndColor")
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }


    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof MyFragmentEvent) {
            presenter.loadData();
        }
    }

    @Override
    public void initView() {
        // The adapter starts with the empty gv_list, and the grid fills only when loadData calls
        // intoData.
        myFragmentAdapter = new MyFragmentAdapter(mContext, gv_list);
        mgv_my.setAdapter(myFragmentAdapter);

        mgv_my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Most targets need the profile's group id, so taps are dropped until a profile
                // has been loaded.
                if (data == null) {
                    return;
                }
                Bundle bundle;
                Intent intent;
                // Dispatch uses the item's title text, so each case string must match a title
                // added in intoData exactly; a title with no case does nothing.
                switch (gv_list.get(position).getTitle()) {
                    case "我的图片":
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        Launcher.openActivity(getActivity(), UserMeiTuActivity.class, bundle);
                        break;
                    case "装修日记":
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        Launcher.openActivity(getActivity(), MyRiJiActivity.class, bundle);
                        break;
                    case "我的整屋":
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        Launcher.openActivity(getActivity(), UserZhengWuActivity.class, bundle);
                        break;
                    case "作品视频":
                        // The two video entries pass a label and the current user's id instead of
                        // the group id; UserHelper.getUser() must be non-null and userID must hold
                        // a decimal integer, or Integer.valueOf throws NumberFormatException.
                        intent = new Intent(getActivity(), DesignerDetailVideoActivity.class);
                        intent.putExtra("from", "我的作品视频");
                        intent.putExtra("ID", Integer.valueOf(UserHelper.getUser().userID));
                        startActivity(intent);
                        break;
                    case "经验视频":
                        intent = new Intent(getActivity(), DesignerDetailVideoActivity.class);
                        intent.putExtra("from", "我的经验视频");
                        intent.putExtra("ID", Integer.valueOf(UserHelper.getUser().userID));
                        startActivity(intent);
                        break;
                    case "我的口碑":
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        Launcher.openActivity(getActivity(), MyKouBeiActivity.class, bundle);
                        break;
                    case "产品图片":
                        // This entry and the one for the storefront case below both open
                        // MyShopActivity; they are told apart only by type "1" versus "0".
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        bundle.putString("type", "1");
                        Launcher.openActivity(getActivity(), MyShopActivity.class, bundle);
                        break;
                    case "我的记账本":
                        Launcher.openActivity(getActivity(), JiZhangBenActivity.class);
                        break;
                    case "我的荣誉":
                        Launcher.openActivity(getActivity(), MyHonorActivity.class);
                        break;
                    case "我的店面":
                        bundle = new Bundle();
                        bundle.putString("from", data.getGroup_id());
                        bundle.putString("type", "0");
                        Launcher.openActivity(getActivity(), MyShopActivity.class, bundle);
                        break;
                    case "我的团购":
                        Launcher.openActivity(getActivity(), MyTuanGouActivity.class);
                        break;
                    case "我的动态":
                        Launcher.openActivity(getActivity(), MyDongTaiActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the grid entries for a group id. "1" gives six entries, "2" and "3" give eight
     * each, "4" gives seven, and any other id leaves the grid empty. group_id must be non-null,
     * since equals is called on it.
     */
    private void intoData(String group_id) {
        gv_list.clear();
        if (group_id.equals("1")) {
            gv_list.add(new MyFragmentBean("我的整屋", R.mipmap.my_icon_wdzw, "0"));
            gv_list.add(new MyFragmentBean("我的图片", R.mipmap.my_icon_cptp, "0"));
            gv_list.add(new MyFragmentBean("装修日记", R.mipmap.my_icon_zxrj, "0"));
            gv_list.add(new MyFragmentBean("我的记账本", R.mipmap.my_icon_wdjzb, "0"));
            gv_list.add(new MyFragmentBean("作品视频", R.mipmap.my_icon_zpsp, "0"));
            gv_list.add(new MyFragmentBean("经验视频", R.mipmap.my_icon_jysp, "0"));
        } else if (group_id.equals("2")) {
            gv_list.add(new MyFragmentBean("我的整屋", R.mipmap.my_icon_wdzw, "0"));
            gv_list.add(new MyFragmentBean("我的图片", R.mipmap.my_icon_cptp, "0"));
            gv_list.add(new MyFragmentBean("作品视频", R.mipmap.my_icon_zpsp, "0"));
            gv_list.add(new MyFragmentBean("经验视频", R.mipmap.my_icon_jysp, "0"));
            gv_list.add(new MyFragmentBean("我的口碑", R.mipmap.my_icon_wdkb, "0"));
            gv_list.add(new MyFragmentBean("装修日记", R.mipmap.my_icon_zxrj, "0"));
            gv_list.add(new MyFragmentBean("我的记账本", R.mipmap.my_icon_wdjzb, "0"));
            gv_list.add(new MyFragmentBean("我的荣誉", R.mipmap.icon_wdryb, "0"));
        } else if (group_id.equals("3")) {
            gv_list.add(new MyFragmentBean("我的店面", R.mipmap.my_icon_wddm, "0"));
            gv_list.add(new MyFragmentBean("我的口碑", R.mipmap.my_icon_wdkb, "0"));
            gv_list.add(new MyFragmentBean("装修日记", R.mipmap.my_icon_zxrj, "0"));
            gv_list.add(new MyFragmentBean("我的记账本", R.mipmap.my_icon_wdjzb, "0"));
            gv_list.add(new MyFragmentBean("我的整屋", R.mipmap.my_icon_wdzw, "0"));
            gv_list.add(new MyFragmentBean("作品视频", R.mipmap.my_icon_zpsp, "0"));
            gv_list.add(new MyFragmentBean("经验视频", R.mipmap.my_icon_jysp, "0"));
            gv_list.add(new MyFragmentBean("我的动态", R.mipmap.icon_tddt, "0"));
        } else if (group_id.equals("4")) {
            gv_list.add(new MyFragmentBean("我的店面", R.mipmap.my_icon_wddm, "0"));
            gv_list.add(new MyFragmentBean("我的口碑", R.mipmap.my_icon_wdkb, "0"));
            gv_list.add(new MyFragmentBean("产品图片", R.mipmap.my_icon_cptp, "0"));
            gv_list.add(new MyFragmentBean("我的团购", R.mipmap.my_icon_tghd, "0"));
            gv_list.add(new MyFragmentBean("作品视频", R.mipmap.my_icon_zpsp, "0"));
            gv_list.add(new MyFragmentBean("经验视频", R.mipmap.my_icon_jysp, "0"));
            gv_list.add(new MyFragmentBean("我的动态", R.mipmap.icon_tddt, "0"));
        }
        // Notifies even when the list ended up empty, so entries from a previous group do not
        // linger on screen.
        myFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the picker single-choice: the tapped entry is checked and every other entry is
     * unchecked. An entry counts as the tapped one only when both id and dict_name match.
     */
    private void changeState(DecorationStateResponse.DecorationStateData decorationStateData) {
        for (DecorationStateResponse.DecorationStateData _decorationStateData : stateAdapter.getData()) {
            if (decorationStateData.id == _decorationStateData.id && _decorationStateData.dict_name.equals(decorationStateData.dict_name)) {
                _decorationStateData.isCheck = true;
            } else {
                _decorationStateData.isCheck = false;
            }
        }
    }

    /**
     * Created on the first showChangeState call; changeState iterates over its data and is only
     * reached from the picker's own item listener, so it always runs after this is set.
     */
    StateAdapter stateAdapter;

    @Override
    protected void initData() {

        presenter.loadData();
    }

    /**
     * Posts the stored user's token to the cover endpoint; when no user is stored, the request
     * goes out without a token. On status 1 it loads the returned image into iv_my_cover, and on
     * error it shows errorInfo as a toast.
     */
    private void getCover() {
        RequestParams params = new RequestParams("https://api.example/api/Member/getSpaceImg");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, MyCoverResponse.class, new RequestCallBack<MyCoverResponse>() {
            @Override
            public void onSuccess(MyCoverResponse result) {
                if (result.status == 1) {
                    activityIsHave();
                    // Skips loading when the returned image string is empty, so the view keeps
                    // whatever it already shows.
                    if (!result.getData().getSpace_img().equals("")) {
                        GlideTools.loadImg(iv_my_cover.getContext(), result.getData().getSpace_img(), iv_my_cover);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(getContext(), errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            CL.e(TAG, "onResume");
            initData();
        } else {
            CL.e(TAG, "onPause");
        }
    }


    @Override
    public void onResume() {
        // Reloads on every resume, so returning from any screen launched here shows fresh profile
        // data.
        super.onResume();
        CL.e(TAG, "本来的onResume");
        initData();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @OnClick({R.id.rl_my_info, R.id.ll_tcdl,
            R.id.ll_sjhy, R.id.ll_lxwm, R.id.ll_zxns, R.id.ll_xpytj, R.id.ll_jcgx,
            R.id.my_top_img_iv, R.id.rl_cgx, R.id.rl_lljl, R.id.rl_wdsc, R.id.rl_wdgz, R.id.iv_gz, R.id.add_rl})
    void onClick(View view) {
        // Nothing is launched until loadData has stored a profile.
        if (data == null) {
            return;
        }

        Bundle bundle;
        switch (view.getId()) {
            case R.id.my_top_img_iv:
            case R.id.rl_my_info:
                bundle = new Bundle();
                bundle.putString("group_id", data.getGroup_id());
                Launcher.openActivity(getActivity(), GeRenZhongXinActivity.class, bundle);
                break;
            case R.id.myzhuangxiuriji_tv:
                bundle = new Bundle();
                bundle.putString("TITLE", "我的日记");
                Launcher.openActivity(getActivity(), MyZhuangXiuRiJiActivity.class, bundle);
                break;
            case R.id.ll_zxns:
                Launcher.openActivity(getActivity(), ZhaoPinActivity.class);//进入招聘的界面
                break;
            case R.id.ll_sjhy:
                bundle = new Bundle();
                bundle.putString("group_id", data.getGroup_id());
                Launcher.openActivity(getActivity(), UpVIPActivity.class, bundle);
                break;
            case R.id.ll_tcdl:
                showOutLogin();//弹出退出登录的对话框
                break;
            case R.id.ll_lxwm:
                Launcher.openActivity(getActivity(), LianXiWoMenActivity.class);
                break;
            case R.id.ll_xpytj:
                // Only requests the link; the share dialog appears later, when the presenter calls
                // getShareUrlSuccess.
                presenter.getShareUrl();
                break;
            case R.id.ll_jcgx:
                // Hands the update check to the Bugly Beta library.
                Beta.checkUpgrade();
                break;
            case R.id.rl_cgx:
                Launcher.openActivity(getActivity(), CaoGaoXiangActivity.class);
                break;
            case R.id.rl_wdsc:
                Launcher.openActivity(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.rl_lljl:
                Launcher.openActivity(getActivity(), WoKanGuoDeActivity.class);
                break;
            case R.id.iv_gz:
                Launcher.openActivity(getActivity(), MyFengMianActivity.class);
                break;
            case R.id.rl_wdgz:
                Launcher.openActivity(getActivity(), WoDeGuanZhuActivity.class);
                break;
            case R.id.add_rl:
                // Creates a new dialog instance on each tap and shows it with its simple class
                // name as the fragment tag.
                AddFragmentDialog addFragmentDialog = new AddFragmentDialog();
                addFragmentDialog.show(getFragmentManager(), AddFragmentDialog.class.getSimpleName());
                break;
        }

    }

    @Override
    public void loadStateDate(List<DecorationStateResponse.DecorationStateData> _list) {
        list.clear();
        list.addAll(_list);

        for (DecorationStateResponse.DecorationStateData decorationStateData : list) {
            // With no stored state, the loop stops on its first pass and nothing is pre-checked.
            if (TextUtils.isEmpty(selectZhuangXiuZhuangTai)) {
                break;
            }
            if (decorationStateData.dict_name.equals(selectZhuangXiuZhuangTai)) {
                decorationStateData.isCheck = true;
            }
        }

        showChangeState();
    }

    /**
     * The dialog and its adapter are built on the first call only; every call fills the adapter
     * with the current list and shows the dialog.
     */
    private void showChangeState() {
        if (dialogView == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_my_changestate, null);

            RecyclerView recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
            recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
            stateAdapter = new StateAdapter();
            recycleview.setAdapter(stateAdapter);

            stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stored in the field so the submit button can send it later, even after
                    // intervening dismissals.
                    decorationStateData = stateAdapter.getData().get(position);
                    changeState(decorationStateData);
                    // Does a full refresh because changeState may have changed the isCheck flag of
                    // every row.
                    stateAdapter.notifyDataSetChanged();
                }
            });

            Button cancle_btn = (Button) view.findViewById(R.id.cancle_btn);
            cancle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogView.dismiss();
                }
            });
            Button commit_btn = (Button) view.findViewById(R.id.commit_btn);
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nothing to submit until a state has been picked
                    if (decorationStateData != null) {
                        // Sends the picked entry's id; the dialog is dismissed whether or not
                        // anything was sent.
                        presenter.modifyStateDate(decorationStateData.id);
                    }
                    dialogView.dismiss();
                }
            });

            dialogView = new DialogView(getActivity(), view, true, true);
        }
        // Refills the adapter on every showing, so the reused dialog reflects the latest list.
        stateAdapter.replaceData(list);
        dialogView.show();
    }


    /**
     * Builds the logout confirmation once and reuses it. Confirming clears the stored user, blanks
     * the saved group_id, ends the analytics profile session and posts ZhuXiaoEvent; cancelling
     * only dismisses the dialog.
     */
    private void showOutLogin() {
        if (dialogView02 == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_out_login, null);

            Button cancle_btn = (Button) view.findViewById(R.id.cancle_btn);
            cancle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogView02.dismiss();
                }
            });
            Button commit_btn = (Button) view.findViewById(R.id.commit_btn);
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHelper.clearUser();
                    PreferenceHelper.putString("group_id", "");
                    MobclickAgent.onProfileSignOff();
                    // onEventBus in this fragment does not act on this type; the event is
                    // broadcast to other subscribers.
                    EventBus.getDefault().post(new ZhuXiaoEvent());
                    if (dialogView02 != null) {
                        dialogView02.dismiss();
                    }
                }
            });

            dialogView02 = new DialogView(getActivity(), view, true, true);
        }
        dialogView02.show();
    }

    /**
     * Reusable picker dialog; null until showChangeState first runs.
     */
    DialogView dialogView;
    /**
     * Reusable logout dialog; null until showOutLogin first runs.
     */
    DialogView dialogView02;
    /**
     * Share dialog, built on the first non-empty share-link response.
     */
    Share_DialogView share_dialogView;
    /**
     * Latest share link. The share callbacks read this field at tap time, so a reused dialog
     * always shares the newest link.
     */
    private String shareUrl;

    /**
     * Row adapter for the state picker: each row shows the entry's dict_name, and the checked
     * state appears only through linearlayout_ll's selected flag.
     */
    public class StateAdapter extends BaseQuickAdapter<DecorationStateResponse.DecorationStateData, BaseViewHolder> {

        public StateAdapter() {
            super(R.layout.item_my_changestate);
        }

        @Override
        protected void convert(BaseViewHolder helper, DecorationStateResponse.DecorationStateData item) {
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearlayout_ll);
            // Concatenating with "" turns a null name into the text null instead of throwing.
            helper.setText(R.id.item_tv, "" + item.dict_name);
            if (item.isCheck) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login screen's result under REQUEST with RESULT_OK reloads the profile;
        // cancelled logins and other request codes are only logged.
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "从登陆界面返回resultCode==" + resultCode);
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            CL.e(TAG, "从登陆界面返回重新请求界面");
            presenter.loadData();
        }
    }

    @Override
    public void loadData(Data _data) {
        this.data = _data;
        if (data == null) {
            return;
        }
        getCover();
        PreferenceHelper.putString("group_id", data.getGroup_id());
        // The row that opens UpVIPActivity and its divider are made visible for groups 3 and 4;
        // for other groups they keep whatever visibility the layout gives them.
        if (data.getGroup_id().equals("3") || data.getGroup_id().equals("4")) {
            ll_sjhy.setVisibility(View.VISIBLE);
            v_sjhy.setVisibility(View.VISIBLE);
        }

        intoData(data.getGroup_id());

        // Appending "" turns a null avatar into the string null before it reaches the image
        // loader.
        String avatar = data.getAvatar() + "";
        // Loads a circular avatar with a border in #5fcac4 and a border width argument of 2.
        GlideTools.loadCircleBoardImg(getActivity(), avatar, myTopImg_iv, "#5fcac4", 2);//头像图片
        type_iv.setText(data.getLevel_name());//角色名称
        myTitleTv.setText(data.getUser_nickname() + "");//用户昵称
        CL.e(TAG, "登录状态:" + data.getDecoration_state());
        // Kept for loadStateDate, which pre-checks the matching option when the picker opens.
        selectZhuangXiuZhuangTai = data.getDecoration_state();

        if (!TextUtils.isEmpty(data.getIs_designer())) {
            if ("1".equals(data.getIs_designer())) {

            }
        }

        data.getGallery_num();
        data.getWhole_num();
        data.getArticle_num();
        data.getTopic_answer_num();
        data.getWord_mouth_num();
        data.getWorks_video_num();
        data.getExperience_video_num();
        data.getMessage_num();

    }

    @Override
    public void loginTimeOut() {
        ToastUtil.showMessage(getActivity(), "登陆超时,请重新登陆");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, REQUEST);
    }

    @Override
    public void getShareUrlSuccess(ShareUrlResponse shareUrlResponse) {
        if (shareUrlResponse == null || shareUrlResponse.data.isEmpty()) {
            return;
        }

        shareUrl = shareUrlResponse.data;
        if (share_dialogView == null) {
            share_dialogView = new Share_DialogView(getActivity(), new Share_DialogView.onClickLister() {
                @Override
                public void onClick_wx() {
                    ShareHelper.shareWX(getActivity(), ShareHelper.TUIJIANHAOYOU, 0, shareUrl);
                }

                @Override
                public void onClick_pengyouquan() {
                    ShareHelper.sharePengyouquan(getActivity(), ShareHelper.TUIJIANHAOYOU, 0, shareUrl);

                }

                @Override
                public void onClick_wb() {
                    ShareHelper.shareWB(getActivity(), ShareHelper.TUIJIANHAOYOU, 0, shareUrl);

                }

                @Override
                public void onClick_qq() {
                    ShareHelper.shareQQ(getActivity(), ShareHelper.TUIJIANHAOYOU, 0, shareUrl);
                }
            }, true, true);
        }
        // Shown on every accepted response, after shareUrl has already been updated.
        share_dialogView.show();

    }
}
