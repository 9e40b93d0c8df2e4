/*
 * Shows the signed-in user's "me" page: profile header, follow counts, per-section count badges
 * and menu entries that open other screens. The presenter's loadData runs whenever the fragment
 * resumes or becomes visible, and its result comes back through the View callback loadData, which
 * stores the Data object and redraws the page. The Data object also gates both click handlers,
 * which do nothing until it has arrived. The decoration-state picker is fetched on the first tap,
 * built once into a reusable dialog, and sends the chosen state id back to the presenter. A login
 * timeout opens the login screen for a result and reloads once it returns OK.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.ZhuXiaoEvent;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.ui.loginandregister.LoginActivity;
import com.example.administrator.myapplication.ui.me.MeContract;
import com.example.administrator.myapplication.ui.me.MyPresenter;
import com.example.administrator.myapplication.ui.me.bean.Data;
import com.example.administrator.myapplication.ui.me.bean.DecorationStateResponse;
import com.example.administrator.myapplication.ui.me.bean.ShareUrlResponse;
import com.example.administrator.myapplication.ui.me.caogaoxiang.CaoGaoXiangActivity;
import com.example.administrator.myapplication.ui.me.dingyueguanli.DingYueGuanLiActivity;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.GeRenZhongXinActivity;
import com.example.administrator.myapplication.ui.me.jingyanvideo.JingYanVideoActivity;
import com.example.administrator.myapplication.ui.me.koubei.KouBeiActivity;
import com.example.administrator.myapplication.ui.me.lianxiwomen.LianXiWoMenActivity;
import com.example.administrator.myapplication.ui.me.my.wodehuida.MyHuiDaActivity;
import com.example.administrator.myapplication.ui.me.my.wodetupian.MyPicActivity;
import com.example.administrator.myapplication.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.ui.me.my.zhaopin.ZhaoPinActivity;
import com.example.administrator.myapplication.ui.me.mycollection.MyCollectionActivity;
import com.example.administrator.myapplication.ui.me.wodeguanzhu.WoDeGuanZhuActivity;
import com.example.administrator.myapplication.ui.me.wokanguode.WoKanGuoDeActivity;
import com.example.administrator.myapplication.ui.me.xiaoxi.XiaoXiActivity;
import com.example.administrator.myapplication.ui.me.xinjian.AddFragmentDialog;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.view.DialogView;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.beta.Beta;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the MeContract.View callbacks, through which MyPresenter pushes results back into
 * this fragment after each request.
 */
public class MyFragment extends BaseMvpFragment<MyPresenter> implements MeContract.View {
    @BindView(R.id.my_zhaopin_tv) TextView my_zhaopin_tv;
    @BindView(R.id.add_rl) RelativeLayout add_rl;
    @BindView(R.id.my_guanzhu_tv) TextView my_guanzhu_tv;
    @BindView(R.id.my_mycollection_tv) TextView my_mycollection_tv;
    @BindView(R.id.my_dingyue_tv) TextView my_dingyue_tv;
    @BindView(R.id.caogaoxiang_tv) TextView caogaoxiang_tv;
    @BindView(R.id.my_see_tv) TextView my_see_tv;
    @BindView(R.id.my_jianyi_tv) TextView my_jianyi_tv;
    @BindView(R.id.my_lianxi_tv) TextView my_lianxi_tv;
    @BindView(R.id.my_jianchagengxin_tv) TextView my_jianchagengxin_tv;
    @BindView(R.id.my_exit_tv) TextView my_exit_tv;
    @BindView(R.id.all_ll) LinearLayout all_ll;
    @BindView(R.id.my_top_img_iv) ImageView myTopImg_iv;
    @BindView(R.id.my_title_tv) TextView myTitleTv;
    @BindView(R.id.attentioned_num_tv)
    TextView attentionedNumTv;
    @BindView(R.id.attention_desinger_num_tv) TextView attentionDesingerNumTv;
    @BindView(R.id.decoration_state_tv) TextView decoration_state_tv;
    @BindView(R.id.level_images) ImageView level_images;

    /**
     * Request code passed to startActivityForResult in loginTimeOut and matched again in
     * onActivityResult.
     */
    private static final int REQUEST = 0x11;
    /**
     * Latest profile from the presenter. It stays null until the first loadData callback, and both
     * click handlers return early while it is null.
     */
    private Data data;

    @BindView(R.id.wodetupian_rl) RelativeLayout wodetupianRl;
    @BindView(R.id.wodetupian_tv) TextView wodetupianTv;

    @BindView(R.id.wodezhengwu_rl) RelativeLayout wodezhengwuRl;
    @BindView(R.id.wodezhengwu_tv) TextView wodezhengwuTv;

    @BindView(R.id.wodewenzhang_rl) RelativeLayout wodewenzhangRl;
    @BindView(R.id.wodewenzhang_tv) TextView wodewenzhangTv;

    @BindView(R.id.wodewenda_rl) RelativeLayout wodewendaRl;
    @BindView(R.id.wodewenda_tv) TextView wodewendaTv;

    @BindView(R.id.wodekoubei_rl) RelativeLayout wodekoubeiRl;
    @BindView(R.id.wodekoubei_tv) TextView wodekoubeiTv;

    @BindView(R.id.zuopinshipin_rl) RelativeLayout zuopinshipinRl;
    @BindView(R.id.zuopinshipin_tv) TextView zuopinshipinTv;

    @BindView(R.id.jingyanshipin_rl) RelativeLayout jingyanshipinRl;
    @BindView(R.id.jingyanshipin_tv) TextView jingyanshipinTv;

    @BindView(R.id.wodexiaoxi_rl) RelativeLayout wodexiaoxiRl;
    @BindView(R.id.wodexiaoxi_tv) TextView wodexiaoxiTv;
    private AlertDialog alertDialog;
    @BindView(R.id.myzhuangxiuriji_tv) TextView myzhuangxiuriji_tv;

    /**
     * Current state name taken from the profile in loadData. loadStateDate compares it with each
     * dict_name to pre-check the matching row.
     */
    String selectZhuangXiuZhuangTai = "";
    /**
     * Row the user last tapped in the state dialog. It stays null until a tap, and the commit
     * button only sends a request when it is set.
     */
    DecorationStateResponse.DecorationStateData decorationStateData;
    /**
     * Backing list for the state picker. An empty list means the states have not been fetched yet,
     * so tapping the state text requests them instead of opening the dialog.
     */
    List<DecorationStateResponse.DecorationStateData> list = new ArrayList<>();
    /**
     * Created together with the dialog on the first showChangeState call and reused after that.
     */
    StateAdapter stateAdapter;

    //判断状态的弹出框
    DialogView dialogView;

    /**
     * Share sheet built on the first share-url response that has data, then shown again on later
     * responses.
     */
    Share_DialogView share_dialogView;

    @Override protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .addTag("PicAndColor")
                .init();
    }

    @Override protected boolean regEvent() {
        return true;
    }

    @Override public void initVariable() {

    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override public void initView() {

    }

    //在这里调用接口获取数据
    @Override protected void initData() {
        // Asks the presenter for the profile. The answer arrives asynchronously in loadData(Data),
        // not as a return value.
        presenter.loadData();
    }

    //在切换到此fragment时会调用该方法
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads each time the fragment is switched into view, so counts refresh even when the
        // host keeps the fragment alive without calling onResume.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            CL.e(TAG, "onResume");
            initData();
        } else {
            CL.e(TAG, "onPause");
        }
    }

    //生命周期中的onResume
    @Override public void onResume() {
        // Reloads on resume as well, so returning from any of the screens opened below shows fresh
        // counts.
        super.onResume();
        CL.e(TAG, "\u672c\u6765\u7684onResume");
        initData();
    }

    @OnClick({
            R.id.add_rl, R.id.my_dingyue_tv, R.id.my_exit_tv, R.id.my_guanzhu_tv,
            R.id.my_jianchagengxin_tv, R.id.my_jianyi_tv, R.id.my_lianxi_tv, R.id.caogaoxiang_tv,
            R.id.my_see_tv, R.id.my_top_img_iv, R.id.my_tuijian_tv, R.id.my_zhaopin_tv,
            R.id.my_mycollection_tv, R.id.myzhuangxiuriji_tv,R.id.decoration_state_tv
    })
    void onClick(View view) {
        // Until a profile has loaded, every tap is ignored, including logout and the state picker.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.decoration_state_tv://状态
                // First tap only fetches the states. loadStateDate then fills the list and opens
                // the dialog, and later taps open the dialog straight away.
                if(RuleUtils.isEmptyList(list)){
                    presenter.loadStateDate();
                    return;
                }
                showChangeState();
                break;
            case R.id.my_zhaopin_tv://招聘
                Launcher.openActivity(getActivity(), ZhaoPinActivity.class);
                break;
            case R.id.my_tuijian_tv://推荐好友
                // The share link comes back in getShareUrlSuccess, which opens the share sheet.
                presenter.getShareUrl();
                break;
            case R.id.add_rl://新建
                    AddFragmentDialog addFragmentDialog = new AddFragmentDialog();
                    addFragmentDialog.show(getFragmentManager(), AddFragmentDialog.class.getSimpleName());
                break;
            case R.id.my_guanzhu_tv://我的关注
                Launcher.openActivity(getActivity(), WoDeGuanZhuActivity.class);
                break;
            case R.id.my_mycollection_tv://我的收藏
                Launcher.openActivity(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.my_dingyue_tv://订阅管理
                Launcher.openActivity(getActivity(), DingYueGuanLiActivity.class);
                break;
            case R.id.caogaoxiang_tv://草稿箱
                Launcher.openActivity(getActivity(), CaoGaoXiangActivity.class);
                break;
            case R.id.my_see_tv://我看过的
                Launcher.openActivity(getActivity(), WoKanGuoDeActivity.class);
                break;
            case R.id.my_jianyi_tv://意见反馈
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.my_lianxi_tv://联系我们
                Launcher.openActivity(getActivity(), LianXiWoMenActivity.class);
                break;
            case R.id.my_jianchagengxin_tv://检查更新
                Beta.checkUpgrade();
                break;
            case R.id.my_exit_tv://退出
                // Logout asks for confirmation first. The dialog is kept in a field so the
                // positive button can dismiss it; the negative button relies on the default
                // dismissal.
                alertDialog = new AlertDialog.Builder(getActivity()).setTitle("退出提示")
                        .setMessage("确定要注销登录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                // The stored user is cleared before ZhuXiaoEvent is posted, so any
                                // subscriber that reacts to the event already sees no user.
                                UserHelper.clearUser();
                                EventBus.getDefault().post(new ZhuXiaoEvent());
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                alertDialog.show();
                break;
            case R.id.my_top_img_iv://个人中心
                Launcher.openActivity(getActivity(), GeRenZhongXinActivity.class);
                break;
            case R.id.myzhuangxiuriji_tv://我的日记
                // The target screen reads its heading from the "TITLE" extra. The same pattern is
                // used for the other "my" sections below.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "我的日记");
                Launcher.openActivity(getActivity(), MyZhuangXiuRiJiActivity.class, bundle);
                break;
        }
    }

    @OnClick({
            R.id.wodetupian_rl, R.id.wodezhengwu_rl, R.id.wodewenzhang_rl, R.id.wodewenda_rl,
            R.id.wodekoubei_rl, R.id.zuopinshipin_rl, R.id.jingyanshipin_rl, R.id.wodexiaoxi_rl
    })
    public void onViewClicked(View view) {
        // Same guard as in onClick: the section rows do nothing until a profile is loaded.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.wodetupian_rl: //我的图片
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "我的图片");
                Launcher.openActivity(getActivity(), MyPicActivity.class, bundle);
                break;
            case R.id.wodezhengwu_rl://我的整屋
                Bundle bundle1 = new Bundle();
                bundle1.putString("TITLE", "我的整屋");
                Launcher.openActivity(getActivity(), MyZhengWuActivity.class, bundle1);
                break;
            case R.id.wodewenzhang_rl://我的文章
                Bundle bundle2 = new Bundle();
                bundle2.putString("TITLE", "我的文章");
                Launcher.openActivity(getActivity(), MyWenZhangActivity.class, bundle2);
                break;
            case R.id.wodewenda_rl://我的问答
                Bundle bundle3 = new Bundle();
                bundle3.putString("TITLE", "我的回答");
                Launcher.openActivity(getActivity(), MyHuiDaActivity.class, bundle3);
                break;
            case R.id.wodekoubei_rl://我的口碑
                // Any non-empty value other than "0" counts as a designer here. loadData uses the
                // stricter check "1" for the badge, so a value such as "2" opens reputation but
                // still shows the state text instead of the level image.
                if (!TextUtils.isEmpty(data.getIs_designer()) && !"0".equals(data.getIs_designer())) {
                    Intent intent = new Intent(getActivity(), KouBeiActivity.class);
                    intent.putExtra("TITLE", "我的口碑");
                    startActivity(intent);
                } else {
                    showToast("设计师才能进入");
                }
                break;
            case R.id.zuopinshipin_rl://作品视频
                // Both video rows open the same screen and differ only in the FROM extra, which
                // carries the label for the list to show.
                Intent intent3 = new Intent(getActivity(), JingYanVideoActivity.class);
                intent3.putExtra(JingYanVideoActivity.FROM, "我的作品视频");
                startActivity(intent3);
                break;
            case R.id.jingyanshipin_rl://经验视频
                Intent intent2 = new Intent(getActivity(), JingYanVideoActivity.class);
                intent2.putExtra(JingYanVideoActivity.FROM, "我的经验视频");
                startActivity(intent2);
                break;
            case R.id.wodexiaoxi_rl://我的消息
                Launcher.openActivity(getActivity(), XiaoXiActivity.class);
                break;
        }
    }

    //切换状态
    private void changeState(DecorationStateResponse.DecorationStateData data) {
        // Keeps the picker single-select. Only an item whose id and dict_name both match is
        // checked, and every other item is cleared. For example, tapping the row {id 3, "x"}
        // checks it and unchecks the row checked before.
        for (DecorationStateResponse.DecorationStateData item : stateAdapter.getData()) {
            if (data.id == item.id && item.dict_name.equals(data.dict_name)) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }
    }

    /**
     * Called by the presenter with the profile. A null argument clears the stored Data, so clicks
     * are disabled again, and leaves the views as they were.
     */
    @Override public void loadData(Data data) {
        this.data = data;
        if (this.data == null) {
            return;
        }
        String avatar = "";
        // Concatenating onto the empty string yields a String for the image loader. A null avatar
        // becomes the text "null".
        avatar = avatar + this.data.getAvatar();
        GlideTools.loadCircleBoardImg(getActivity(), avatar, myTopImg_iv, "#5fcac4", 2f);
        // The leading "" converts the number to text. Passing a bare int to setText would make
        // Android treat it as a string resource id.
        attentionDesingerNumTv.setText("" + this.data.getAttention_desinger_num());

        attentionedNumTv.setText("" + this.data.getAttentioned_num());
        myTitleTv.setText("" + this.data.getUser_nickname());

        CL.e(TAG,"登录状态:"+this.data.getDecoration_state());
        decoration_state_tv.setText("状态: "+this.data.getDecoration_state());
        // Remembered so that, when the state list arrives, the matching entry can be pre-checked.
        selectZhuangXiuZhuangTai = this.data.getDecoration_state();

        //只有设计师才能看到大V的标识
        if (!TextUtils.isEmpty(this.data.getIs_designer()) && "1".equals(this.data.getIs_designer())) {
            decoration_state_tv.setVisibility(View.INVISIBLE);
            level_images.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(this.data.getLevel_images()).into(level_images);
        }else{
            decoration_state_tv.setVisibility(View.VISIBLE);
            level_images.setVisibility(View.INVISIBLE);
        }

        // Each section badge follows the same rule: a zero count removes the badge with GONE, and
        // any other count shows the number. For example, gallery_num 3 shows "3" on the pictures
        // row, while 0 hides that badge entirely.
        int gallery_num = this.data.getGallery_num();
        if (gallery_num == 0) {
            wodetupianTv.setVisibility(View.GONE);
        } else {
            wodetupianTv.setVisibility(View.VISIBLE);
            wodetupianTv.setText(gallery_num + "");
        }

        int whole_num = this.data.getWhole_num();
        if (whole_num == 0) {
            wodezhengwuTv.setVisibility(View.GONE);
        } else {
            wodezhengwuTv.setVisibility(View.VISIBLE);
            wodezhengwuTv.setText(whole_num + "");
        }

        int wodewenzhang = this.data.getArticle_num();
        if (wodewenzhang == 0) {
            wodewenzhangTv.setVisibility(View.GONE);
        } else {
            wodewenzhangTv.setVisibility(View.VISIBLE);
            wodewenzhangTv.setText(wodewenzhang + "");
        }

        int answernum = this.data.getTopic_answer_num();
        if (answernum == 0) {
            wodewendaTv.setVisibility(View.GONE);
        } else {
            wodewendaTv.setVisibility(View.VISIBLE);
            wodewendaTv.setText(answernum + "");
        }

        int koubeinum = this.data.getWord_mouth_num();
        if (koubeinum == 0) {
            wodekoubeiTv.setVisibility(View.GONE);
        } else {
            wodekoubeiTv.setVisibility(View.VISIBLE);
            wodekoubeiTv.setText(koubeinum + "");
        }

        int works_video_num = this.data.getWorks_video_num();
        if (works_video_num == 0) {
            zuopinshipinTv.setVisibility(View.GONE);
        } else {
            zuopinshipinTv.setVisibility(View.VISIBLE);
            zuopinshipinTv.setText(works_video_num + "");
        }

        int jingyan_num = this.data.getExperience_video_num();
        if (jingyan_num == 0) {
            jingyanshipinTv.setVisibility(View.GONE);
        } else {
            jingyanshipinTv.setVisibility(View.VISIBLE);
            jingyanshipinTv.setText(jingyan_num + "");
        }

        // Unread message count uses the same zero-hides rule as the section badges above.
        int message_num = this.data.getMessage_num();
        if (message_num == 0) {
            wodexiaoxiTv.setVisibility(View.GONE);
        } else {
            wodexiaoxiTv.setVisibility(View.VISIBLE);
            wodexiaoxiTv.setText(message_num + "");
        }
    }

    /**
     * Loading indicators are not shown on this page, so both callbacks do nothing.
     */
    @Override public void showLoading() {

    }

    @Override public void dismissLoading() {

    }

    /**
     * On a timeout from the presenter, the user is told to log in again and the login screen is
     * opened for a result. onActivityResult reloads the page after it returns.
     */
    @Override public void loginTimeOut() {
        ToastUtil.showMessage(getActivity(), "登陆超时,请重新登陆");
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST);
    }

    /**
     * Replaces the whole picker list with the fetched states rather than appending, so repeated
     * fetches do not duplicate rows. Each row whose dict_name equals the remembered current state
     * is marked checked before the dialog opens.
     */
    @Override public void loadStateDate(List<DecorationStateResponse.DecorationStateData> list) {
        this.list.clear();
        this.list.addAll(list);
        //匹配当前的状态
        for(DecorationStateResponse.DecorationStateData item : this.list){
            if(TextUtils.isEmpty(selectZhuangXiuZhuangTai)){
                return;
            }
            if(item.dict_name.equals(selectZhuangXiuZhuangTai)){
                item.isCheck = true;
            }
        }
        showChangeState();
    }

    /**
     * Builds the dialog view, adapter and button listeners only on the first call. Later calls
     * just show the same dialog again, so the checked row stays as the user left it.
     */
    private void showChangeState(){
        if(dialogView == null){
            View view = View.inflate(getActivity(), R.layout.dialog_my_changestate, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            stateAdapter = new StateAdapter();
            recyclerView.setAdapter(stateAdapter);
            // Hands the current list to the adapter, which renders each entry through convert.
            stateAdapter.replaceData(list);
            stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap records the tapped item for the commit button and makes it the only
                    // checked row. notifyDataSetChanged then redraws every row, so the previously
                    // checked one loses its highlight.
                    decorationStateData = stateAdapter.getData().get(position);
                    changeState(decorationStateData);
                    stateAdapter.notifyDataSetChanged();
                }
            });

            Button cancle = (Button) view.findViewById(R.id.cancle_btn);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dialogView.dismiss();
                }
            });
            Button commit = (Button) view.findViewById(R.id.commit_btn);
            commit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    //未选择状态时不提交
                    if (decorationStateData != null) {
                        presenter.modifyStateDate(decorationStateData.id);
                    }
                    dialogView.dismiss();
                }
            });
            dialogView = new DialogView(getActivity(), view, true, true);
        }
        dialogView.show();
    }

    /**
     * Ignores a null response or an empty link. The listeners below capture the response from the
     * first call that creates the sheet, so later calls reshow it with that first link.
     */
    @Override public void getShareUrlSuccess(final ShareUrlResponse shareUrlResponse) {
        if (shareUrlResponse == null || shareUrlResponse.data.isEmpty()){
            return;
        }
        if (share_dialogView == null) {
            share_dialogView = new Share_DialogView(getActivity(), new Share_DialogView.onClickLister() {
                @Override public void onClick_wx() {
                    // Each of the four targets passes the same TUIJIANHAOYOU constant, 0 and link,
                    // and differs only in the ShareHelper method called.
                    ShareHelper.shareWX(getActivity(), ShareHelper.TUIJIANHAOYOU, 0,
                            shareUrlResponse.data);
                }

                @Override public void onClick_pengyouquan() {
                    ShareHelper.sharePengyouquan(getActivity(), ShareHelper.TUIJIANHAOYOU, 0,
                            shareUrlResponse.data);
                }

                @Override public void onClick_wb() {
                    ShareHelper.shareWB(getActivity(), ShareHelper.TUIJIANHAOYOU, 0,
                            shareUrlResponse.data);
                }

                @Override public void onClick_qq() {
                    ShareHelper.shareQQ(getActivity(), ShareHelper.TUIJIANHAOYOU, 0,
                            shareUrlResponse.data);
                }
            }, true, true);
        }
        share_dialogView.show();
    }

    //切换状态的适配器
    public class StateAdapter
            extends BaseQuickAdapter<DecorationStateResponse.DecorationStateData, BaseViewHolder> {
        public StateAdapter() {
            super(R.layout.item_my_changestate);
        }

        @Override protected void convert(BaseViewHolder helper,
                DecorationStateResponse.DecorationStateData item) {
            // The row's selected flag mirrors isCheck, so the item layout can draw the checked row
            // differently. Both branches are needed because row views are recycled and must be
            // reset.
            LinearLayout ll = helper.getView(R.id.linearlayout_ll);
            helper.setText(R.id.item_tv, "" + item.dict_name);
            if (item.isCheck) {
                ll.setSelected(true);
            } else {
                ll.setSelected(false);
            }
        }
    }

    /**
     * Only a return from the login screen with RESULT_OK (-1) triggers a reload. Any other result
     * code, such as a cancelled login, leaves the page as it is.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "从登陆界面返回resultCode==" + resultCode);
        if (requestCode == REQUEST && resultCode == -1) {
            CL.e(TAG, "从登陆界面返回重新请求界面");
            presenter.loadData();
        }
    }
}
