/*
 * Shows the full comment list for one content item and lets a logged-in user add a comment to it.
 * The launching intent supplies a source code (from) and an item id, and initData picks one of
 * eight detail loaders by that code. Each loader calls its own endpoint, takes comment_list out of
 * the response, and either replaces the adapter rows or shows an empty view. Pull-to-refresh, any
 * PingLunEvent and a successful comment post all lead back to initData, and each loader's onFinish
 * goes through loadFinish. The comment bottom sheet posts with the same from and ID, and for
 * videos the loaded details are kept in data for the share sheet.
 */
package com.talrovel.beautyhouse.ui.allpinglun;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.GongChangZhiZhuangResponse;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.MeiTuDetailsData;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.MeiTuDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangXiuRiJiDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.KeyBoardUtil;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.Download_DialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;

/**
 * Has no presenter: every request is made directly in the activity through XHttp, and the
 * callbacks write into the shared adapter and fields below.
 */
public class AllPingLunActivity extends BaseActivity {

    /**
     * Stays 0 when the intent has no extras, so a bare launch loads image comments. With extras
     * but no "from" key it becomes -1, which matches no case in initData. It is also sent as the
     * comment type in send.
     */
    private int from; //0 图片  1 指南  2 工长直装  3 整屋  4 话题回答  7 装修日记  9 视频  20 设计优势
    /**
     * Read from the "ID" extra, -1 when that key is absent and 0 when there are no extras at all.
     * Most loaders send it as id, and send posts it as type_id.
     */
    private int ID;
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Holds the list from the last successful load. A response whose status is not 1, or whose
     * data is null, leaves it unchanged.
     */
    List<Comment_list> comment_lists;
    /**
     * 上个页面传递过来的来源参数 key
     */
    public static final String FROM = "from";
    /**
     * Inflated once in initView and handed to the adapter as its empty view whenever a loader gets
     * no comments.
     */
    View notDataView;
    private String TAG = AllPingLunActivity.class.getSimpleName();

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_pl)
    TextView tv_pl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sc_num)
    TextView tv_sc_num;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    /**
     * Built lazily by the first showDialog call and reused afterwards, so its listeners are only
     * set up once.
     */
    BottomDialogView bottomDialogView;
    /**
     * Favourite icon inside the share sheet. It exists only after showDialog has inflated the
     * sheet.
     */
    ImageView shoucang_iv;
    /**
     * Video details, assigned only by getShiPinDatails (from == 9). For every other source it
     * stays null.
     */
    Data data;

    /**
     * Returning null means the base class gets no presenter; this screen drives its own network
     * calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_allpinglun02;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults of -1 mark missing keys. Because from is -1, initData then does nothing.
            from = bundle.getInt(FROM, -1);
            ID = bundle.getInt("ID", -1);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar on top_ll pads that view below the status bar. A navigation bar colour of
        // 0x00000000 is fully transparent.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll) //解决状态栏和布局重叠问题
                .navigationBarColorInt(0x00000000) //导航栏颜色，不写默认黑色
                .statusBarDarkFont(false, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f) //原理同上
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Returning true opts this screen into the base class event delivery that ends in
        // onEventBus.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Any PingLunEvent reloads the list for the current from and ID. Other events are left to
        // the superclass.
        if (event instanceof PingLunEvent) {
            initData();
        }

    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The base class top bar is hidden and the layout's own toolbar acts as the action bar.
        // Its back arrow finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is built with from and ID, so initVariable must have read them before this
        // runs.
        allPingLunAdapter = new AllPingLunAdapter(from, ID);
        // Every child click opens HuiDaActivity without extras, whichever view or row was tapped;
        // the position is not used.
        allPingLunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Launcher.openActivity(AllPingLunActivity.this, HuiDaActivity.class);
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(allPingLunAdapter);
        // The parent is passed only to get layout params. attachToRoot false keeps the view out of
        // the hierarchy until the adapter shows it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        // Each request returns the whole comment list at once, so only pull-to-refresh is enabled,
        // and each refresh reruns initData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        }));
    }

    @Override
    public void initData() {
        // Each case calls a loader that shows the loading view, requests one endpoint and fills
        // the adapter. Codes 5, 6, 8, -1 and any other value match no case and send no request.
        // For example, from = 7 leads to getRiJiDetails with ID as id.
        switch (from) {
            case 0:
                getTuPianDetails();
                break;
            case 1:
                getZhiNanDetails();
                break;
            case 2:
                //工长装修
                getGongChangZhiZhuangDetails();
                break;
            case 3:
                getZhengWuDetails();
                break;
            case 4:
                //获取话题回答详情
                getHuaTiHuiDaDatails();
                break;
            case 7:
                getRiJiDetails();
                break;
            case 9:
                //获取视频详情
                getShiPinDatails();
                break;
            case 20:
                //设计优势
                getSheJiYouShiDetails();
                break;
        }
    }


    private void getZhengWuDetails() {
        // Whole-house case details for ID. The token is added only when a user is logged in;
        // otherwise the request goes out without it.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/wholeHouseDetail");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
        CL.e(TAG, "获取整屋详情:" + params.toString());
        XHttp.get(params, ZhengWuAnLiDetailsResponse.class, new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiDetailsResponse obj) {
                // The response can arrive after the user has left. Returning here keeps the
                // adapter and toasts of a finishing activity untouched.
                if (isFinishing()) {
                    return;
                }
                // Status 1 is success; any other status shows the server's info text. Null data
                // returns early, so rows from an earlier load stay on screen.
                if (obj.status == 1) {
                    if (obj.getData() == null) {
                        return;
                    }
                    comment_lists = obj.getData().getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        // Clearing the rows first removes any list from an earlier load, so the
                        // empty view takes their place instead of stale comments.
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }
                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg(errorMsg);
            }

            @Override
            public void onFinish() {

                // Every loader routes its end step through loadFinish, whether the request
                // succeeded or failed.
                loadFinish();
            }
        }, "https://api.example/api/Wholehouse/wholeHouseDetail");

    }

    /**
     * Shared end step for all loaders: it hides the loading view started by showLoading and stops
     * a pull-to-refresh animation. The isFinishing guard keeps it from touching views of an
     * activity that is closing.
     */
    private void loadFinish() {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 获取图片详情 from= 0
     */

    private void getTuPianDetails() {
        // Gallery image details (from == 0) follow the same steps as the whole-house loader
        // against the gallery endpoint. Only the order in which id and token are added differs.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/GalleryInfo");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, MeiTuDetailsResponse.class, new RequestCallBack<MeiTuDetailsResponse>() {
            @Override
            public void onSuccess(MeiTuDetailsResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    MeiTuDetailsData data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }

                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                // Concatenating with "" turns a null errorMsg into the text "null" instead of
                // passing null to the toast.
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/GalleryInfo");
    }

    /**
     * from=1 装修指南
     */
    private void getZhiNanDetails() {
        // Decoration guide article details (from == 1), with the same request and result handling
        // as the image loader.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/Decorationguide/articelDetail");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, ZhuangXiuZhiNanDetailsResponse.class, new RequestCallBack<ZhuangXiuZhiNanDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanDetailsResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    ZhuangXiuZhiNanDetailsData data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }

                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Decorationguide/articelDetail");
    }

    /**
     * 获取设计优势详情  from==20
     */
    private void getSheJiYouShiDetails() {
        showLoading();
        // Sends only the token, no id, and parses the same GongChangZhiZhuangResponse type as the
        // foreman loader, reading comment_list from its Data.
        RequestParams params = new RequestParams("https://api.example/api/member/designAdvantages");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(GongChangZhiZhuangResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    // Fully qualified because the simple name Data is already imported from
                    // milarel.ui.bean for the video details.
                    com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.Data data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }

                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/designAdvantages");

    }

    /**
     * 获取工长直装详情 from==2
     */
    private void getGongChangZhiZhuangDetails() {
        showLoading();
        // Foreman direct-install details (from == 2) also send only the token and share their
        // response type with the design-advantage loader; only the endpoint differs.
        RequestParams params = new RequestParams("https://api.example/api/member/directLoading");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(GongChangZhiZhuangResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.Data data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }

                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/directLoading");
    }

    /**
     * 装修日记详情 from=7
     */

    private void getRiJiDetails() {
        showLoading();
        // Decoration diary details (from == 7). The data is read from the public obj.data field
        // instead of a getter; the other steps match the other loaders.
        RequestParams params = new RequestParams("https://api.example/api/Decorationdiary/decorationDiaryDetail");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, ZhuangxiurijiDetailsResponse.class, new RequestCallBack<ZhuangxiurijiDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangxiurijiDetailsResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    ZhuangXiuRiJiDetailsData data = obj.data;
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }

                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Decorationdiary/decorationDiaryDetail");
    }


    /**
     * 话题回答详情 from==4
     */
    private void getHuaTiHuiDaDatails() {
        showLoading();
        // Topic answer comment details (from == 4). The id sent is the answer's ID from the
        // intent.
        RequestParams params = new RequestParams("https://api.example/api/member/topicAnswerCommentDetail");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, HuaTiHuiDaResponse.class, new RequestCallBack<HuaTiHuiDaResponse>() {
            @Override
            public void onSuccess(HuaTiHuiDaResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    HuaTiHuiDaDetailsData data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }
                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/topicAnswerCommentDetail");
    }


    /**
     * 视频详情 from==9
     */
    private void getShiPinDatails() {
        showLoading();
        // Video details (from == 9). Unlike the other loaders, the result goes into the field
        // data, which showDialog and shareIncrease read later.
        RequestParams params = new RequestParams("https://api.example/api/Video/videoDetail");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    // Assigned before the null check, so a success with null data also clears
                    // details kept from a previous load.
                    data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    comment_lists = data.getComment_list();
                    if (!RuleUtils.isEmptyList(comment_lists)) {
                        allPingLunAdapter.replaceData(comment_lists);
                    } else {
                        allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                        allPingLunAdapter.setEmptyView(notDataView);
                    }
                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg("" + errorMsg);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Video/videoDetail");
    }

    /**
     * Left empty because each loader reports its own failures through toasts in its request
     * callbacks.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Also left empty; errors are shown by the individual request callbacks instead.
     */
    @Override
    public void onError(Object tag, String errorMsg) {

    }

    private void showMsg(String msg) {
        // Toast helper used by the loaders and send to show server info text or error messages.
        ToastUtil.showMessage(this, msg);
    }

    /**
     * Bound to both tv_pl and iv_sc, but only the tv_pl id is checked; that one opens the comment
     * sheet.
     */
    @OnClick({R.id.tv_pl, R.id.iv_sc})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_pl) {
            showCommentDialog();
        }
    }

    /**
     * Replaced by a new sheet on each showCommentDialog call. sendStr2Service dismisses whichever
     * sheet is current.
     */
    BottomSheetDialog dialog;

    //底部评论
    private void showCommentDialog() {
        // A new bottom sheet with an input and a send button is built each time. Both the button
        // and the keyboard's send action go through sendStr2Service.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        /**
         * 按内容高度设置弹出高度
         */

        View parent = (View) commentView.getParent();
        // BottomSheetBehavior controls the wrapper that setContentView placed around commentView.
        // measure(0, 0) uses unspecified specs, so the measured height is the view's natural
        // height, and the peek height shows the whole input without dragging.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(view -> {
            sendStr2Service(commentText);
        });
        commentText.setOnEditorActionListener((v, actionId, event) -> {

            // Only IME_ACTION_SEND submits. Returning false lets the editor keep its default
            // handling for every action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText);
            }
            return false;
        });
        dialog.show();

        // Called after show, so the keyboard request is made once the sheet is visible.
        showSoft(commentText);
        //隐藏对话框，取消输入法
        dialog.setOnDismissListener(dialog -> {
            // Dismiss fires for a send, an outside tap or back. The keyboard is hidden each time
            // so it does not stay up over the list.
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(AllPingLunActivity.this);
        });

    }

    /**
     * The input is trimmed first: "  nice  " posts "nice", while "   " becomes empty, shows a
     * toast and keeps the sheet open. With no user the login flow opens and the typed text stays
     * in the sheet. Otherwise the comment is posted and the sheet closes at once without waiting
     * for the result, so a failed post shows only a toast.
     */
    private void sendStr2Service(EditText editText) {
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(this, getString(R.string.nologin));
                LoginUtils.login(this);
                return;
            }
            //调用接口
            send(commentContent);
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(this, "评论内容不能为空");
        }
    }

    private void showSoft(EditText et_search_key) {
        // Opens the soft keyboard through KeyBoardUtil for this activity.
        KeyBoardUtil.showKeyBoard(this);

    }

    /**
     * Posts the comment with type = from and type_id = ID, so from = 7 and ID = 12 send type 7 and
     * type_id 12. There is no loading view for this request.
     */
    private void send(String content) {
        RequestParams params = new RequestParams("https://api.example/api/member/comment");
        // sendStr2Service has already required a logged-in user, so the token is normally present
        // here.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("type", from);
        params.addParameter("type_id", ID);
        params.addParameter("content", content);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse obj) {
                if (isFinishing()) {
                    return;
                }
                if (obj.status == 1) {
                    // autoRefresh starts the refresh animation and fires the refresh listener,
                    // which reruns initData so the new comment appears in the reloaded list.
                    smartRefreshLayout.autoRefresh();
                } else {
                    showMsg(obj.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Share sheet for video details. It is built once: each share row calls ShareHelper with
     * SHIPIN, the video id and title, then counts the share and closes the sheet. The favourite
     * icon is synced from data on every show.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_shipin, null);
            LinearLayout wx_ll = (LinearLayout) view.findViewById(R.id.wx_ll);
            LinearLayout pengyouquan_ll = (LinearLayout) view.findViewById(R.id.pengyouquan_ll);
            LinearLayout weibo_ll = (LinearLayout) view.findViewById(R.id.weibo_ll);
            LinearLayout qq_ll = (LinearLayout) view.findViewById(R.id.qq_ll);
            LinearLayout save_ll = (LinearLayout) view.findViewById(R.id.save_ll);
            LinearLayout shoucang_ll = (LinearLayout) view.findViewById(R.id.shoucang_ll);
            shoucang_iv = (ImageView) view.findViewById(R.id.shoucang_iv);
            // Shares first, then reports the share through shareIncrease, which may open login
            // instead, and finally closes the sheet. The next three rows follow the same steps
            // with other ShareHelper targets.
            wx_ll.setOnClickListener(v -> {
                ShareHelper.shareWX(this, ShareHelper.SHIPIN, data.getId(), data.getTitle());
                shareIncrease();
                bottomDialogView.dismiss();
            });
            pengyouquan_ll.setOnClickListener(v -> {
                ShareHelper.sharePengyouquan(this, ShareHelper.SHIPIN, data.getId(), data.getTitle());
                shareIncrease();
                bottomDialogView.dismiss();
            });
            weibo_ll.setOnClickListener(v -> {
                ShareHelper.shareWB(this, ShareHelper.SHIPIN, data.getId(), data.getTitle());
                shareIncrease();
                bottomDialogView.dismiss();
            });
            qq_ll.setOnClickListener(v -> {
                ShareHelper.shareQQ(this, ShareHelper.SHIPIN, data.getId(), data.getTitle());
                shareIncrease();
                bottomDialogView.dismiss();
            });
            save_ll.setOnClickListener(v -> {
                // The sheet closes first. The download dialog opens only when details exist, using
                // data.getWater_url() and the id as text.
                bottomDialogView.dismiss();
                if (data != null) {
                    Download_DialogView download_dialogView = new Download_DialogView(this, data.getWater_url(), data.getId() + "", true, true);
                    download_dialogView.show();
                }

            });
            shoucang_ll.setOnClickListener(v -> {
                // An empty is_collect leaves the favourite state unknown, so nothing is sent and
                // the sheet stays open.
                if (data == null || TextUtils.isEmpty(data.getIs_collect())) {
                    return;
                }
                //works 类型收藏 type 为 7，其余为 8
                if ("0".equals(data.getIs_collect())) {
                    ShouCangHelper.shoucang(this, "works".equals(data.getType()) ? 7 : 8, data.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(AllPingLunActivity.this, toastStr);
                            // On success the local flag and icon flip, so the next tap sends the
                            // opposite request without reloading details.
                            data.setIs_collect("1");
                            shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_select);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(AllPingLunActivity.this, faildStr);
                        }
                    });
                } else {
                    // Un-collect mirrors the collect branch: on success it writes "0" and restores
                    // the normal icon, while a failure changes neither.
                    ShouCangHelper.quxiaoShouCang(this, "works".equals(data.getType()) ? 7 : 8, data.getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(AllPingLunActivity.this, toastStr);
                            data.setIs_collect("0");
                            shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_normal);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(AllPingLunActivity.this, faildStr);
                        }
                    });
                }
                // Closes right after the request starts, before its callback runs. The callback
                // still updates shoucang_iv, which outlives the hidden sheet.
                bottomDialogView.dismiss();
            });

            // Created after the listeners are set. The lambdas read bottomDialogView only when
            // clicked, and by then it is assigned.
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        if (data != null) {
            // The icon is reset on each show so it reflects is_collect as changed by earlier
            // favourite callbacks: "0" shows the normal icon, anything else the selected one.
            if (data.getIs_collect().equals("0")) {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_normal);
            } else {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_select);
            }
        }

        bottomDialogView.show();
    }

    /**
     * Counts a share of the current video on the server. Without a login it opens the login flow
     * and sends nothing; the response is ignored in all three callbacks.
     */
    private void shareIncrease() {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(this, getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        if (data == null) {
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/shareIncrease");
        // This check always passes, because the method already returned when no user was logged
        // in.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // The share is counted against the video's id from data, not the ID extra.
        params.addParameter("id", data.getId());
        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse obj) {

            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/shareIncrease");
    }


    @Override
    protected void onResume() {
        // Only forwards to the superclass; this screen adds no resume work.
        super.onResume();

    }


    @Override
    protected void onPause() {
        // Only forwards to the superclass; nothing is paused here.
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Only forwards to the superclass; no resources of this screen are released here.
        super.onDestroy();

    }

}
