/*
 * Shows the comment list for one piece of content. initVariable reads a content type code (from)
 * and an item id from the launching intent. initData switches on from to one of eight fetch
 * methods. Each fetch sends a GET to a detail endpoint, takes the comment list out of the
 * response, and either hands it to the shared adapter or shows the no-data view. Pull-to-refresh
 * and any PingLunEvent run initData again, and each request's onFinish callback calls loadFinish
 * to close the loading dialog and the refresh indicator.
 */
package com.example.administrator.myapplication.ui.allpinglun;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.huida.HuiDaActivity;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean.Data;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean.GongChangZhiZhuangResponse;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.bean.MeiTuDetailsData;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.bean.MeiTuDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangXiuRiJiDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsResponse;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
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

import milarel.ui.bean.VideoResponse;

public class AllPingLunActivity extends BaseActivity {
    /**
     * Tag for the CL.e lines that log each request URI before it is sent.
     */
    private String TAG = AllPingLunActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView from from and ID; every successful fetch writes its comments into this
     * adapter.
     */
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Intent extra key for the content type code; the item id is read with the literal key "ID".
     */
    public static final String FROM = "from";
    /**
     * Only 0, 1, 2, 3, 4, 7, 9 and 20 select a fetch in initData; any other value, including the
     * -1 default, loads nothing.
     */
    private int from;
    private int ID;
    /**
     * Inflated once in initView and set as the adapter's empty view whenever a fetch finds no
     * comments.
     */
    View notDataView;
    /**
     * Shared by all fetch methods; each successful response overwrites it with its own comment
     * list.
     */
    List<Comment_list> comment_lists;

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_allpinglun;
    }

    @Override
    public void initVariable() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, from and ID keep their field default of 0, so initData takes case
        // 0 and requests id 0. With extras that lack a key, that value becomes -1; for example, a
        // missing FROM makes initData load nothing.
        if (extras != null) {
            from = extras.getInt(FROM, -1);
            ID = extras.getInt("ID", -1);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the view with id top_ll below the status bar and uses dark status and navigation
        // icons over a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2F)
                .navigationBarDarkIcon(true, 0.2F)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request in this screen is made directly from the activity.
        return null;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;


        // A PingLunEvent reloads the whole list for the current from and ID, whatever the event
        // carries; other event types are ignored.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // Shows the up arrow; the listener below closes the screen when it is tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter gets from and ID at construction, so initVariable must already have run for
        // it to receive the values from the intent.
        allPingLunAdapter = new AllPingLunAdapter(from, ID);
        // Every child-view click opens HuiDaActivity with no extras; the clicked view and position
        // are not passed on.
        allPingLunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //回答点击监听
                Launcher.openActivity(AllPingLunActivity.this, HuiDaActivity.class);
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(allPingLunAdapter);
        // Inflated against the list's parent so its layout params resolve, but not attached there;
        // the adapter places it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        // Only pull-to-refresh is enabled, and a refresh reloads the entire list rather than
        // adding a page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void onEmpty(Object data) {

    }

    @Override
    public void onError(Object data, String message) {

    }

    @Override
    public void initData() {
        // Case 20 sits between 2 and 3 but is an ordinary case; order of the labels does not
        // matter in a switch.
        switch (from) {
            case 0:
                getTuPianDetails();
                break;
            case 1:
                getZhiNanDetails();
                break;
            case 2:
                getGongChangZhiZhuangDetails();
                break;
            case 20:
                getSheJiYouShiDetails();
                break;
            case 3:
                getZhengWuDetails();//整屋案例
                break;
            case 4:
                getHuaTiHuiDaDatails();//话题回答详情
                break;
            case 7:
                getRiJiDetails();
                break;
            case 9:
                getShiPinDatails();
                break;
            default:
                break;
        }
    }

    /**
     * 整屋案例详情
     */
    private void getZhengWuDetails() {
        showLoading();

        // Whole-house case detail, used when from is 3.
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/wholeHouseDetail");
        // The token is sent only when a user is logged in; otherwise the request carries just the
        // id.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("id", ID);

        CL.e(TAG, "获取整屋详情:" + requestParams.getUri());
        XHttp.get(requestParams, ZhengWuAnLiDetailsResponse.class, new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiDetailsResponse data) {
                // Responses that arrive after the activity started finishing are dropped so no
                // views or toasts are touched.
                if (!isFinishing()) {
                    // Status 1 means success; any other status shows the server's info text as a
                    // toast.
                    if (data.status == 1) {
                        // A success with no data body returns without changing the list.
                        if (data.getData() == null) return;
                        comment_lists = data.getData().getComment_list();
                        // For an empty or null list, the adapter is first given an empty list, so
                        // comments from an earlier load disappear, and then notDataView is shown.
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else {
                            allPingLunAdapter.replaceData(new ArrayList<Comment_list>());
                            allPingLunAdapter.setEmptyView(notDataView);
                        }
                    } else
                        showMsg(data.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                // Shows the message passed to onError as a toast, as long as the activity is not
                // finishing.
                if (!isFinishing())
                    showMsg(message);
            }

            @Override
            public void onFinish() {
                // Runs loadFinish for this request whether it succeeded or failed, as far as the
                // callback calls onFinish.
                loadFinish();
            }
        }, "https://api.example/api/Wholehouse/wholeHouseDetail");
    }

    /**
     * One exit path for both the loading dialog opened by showLoading and the pull-to-refresh
     * indicator, since both a first load and a refresh go through the same fetch methods.
     */
    private void loadFinish() {
        if (!isFinishing()) {
            dismissLoading();
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 获取图片详情
     */
    private void getTuPianDetails() {
        showLoading();
        // Detail request used when from is 0; the id and, if present, the token are sent.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/GalleryInfo");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, MeiTuDetailsResponse.class, new RequestCallBack<MeiTuDetailsResponse>() {
            @Override
            public void onSuccess(MeiTuDetailsResponse data) {
                if (!isFinishing()) {
                    // Here, statuses other than 1 are ignored without a toast.
                    if (data.status == 1) {
                        MeiTuDetailsData data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        // When the list is empty or null, only the empty view is set and the
                        // adapter's current items are left as they are.
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/GalleryInfo");

    }

    /**
     * 装修指南详情
     */
    private void getZhiNanDetails() {
        showLoading();
        // Detail request used when from is 1.
        RequestParams requestParams = new RequestParams("https://api.example/api/Decorationguide/articelDetail");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, ZhuangXiuZhiNanDetailsResponse.class, new RequestCallBack<ZhuangXiuZhiNanDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanDetailsResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        ZhuangXiuZhiNanDetailsData data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Decorationguide/articelDetail");
    }

    /**
     * 设计优势
     */
    private void getSheJiYouShiDetails() {
        showLoading();
        // Used when from is 20; no id is sent, and the reply is parsed with the same response
        // class as case 2.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/designAdvantages");
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }

        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(GongChangZhiZhuangResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        Data data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/designAdvantages");
    }

    /**
     * 工厂直装详情
     */
    private void getGongChangZhiZhuangDetails() {
        showLoading();
        // Used when from is 2; like case 20 it sends only the optional token and no id.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/directLoading");
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(GongChangZhiZhuangResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        Data data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/directLoading");
    }

    /**
     * 装修日记详情
     */
    private void getRiJiDetails() {
        showLoading();
        // Detail request used when from is 7.
        RequestParams requestParams = new RequestParams("https://api.example/api/Decorationdiary/decorationDiaryDetail");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }

        CL.e(TAG, "获取图片详情:" + requestParams.getUri());

        XHttp.get(requestParams, ZhuangxiurijiDetailsResponse.class, new RequestCallBack<ZhuangxiurijiDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangxiurijiDetailsResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        // Reads the public data field directly; the other fetches use getData().
                        ZhuangXiuRiJiDetailsData data1 = data.data;
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Decorationdiary/decorationDiaryDetail");

    }

    /**
     * 话题回答详情
     */
    private void getHuaTiHuiDaDatails() {

        showLoading();
        // Detail request used when from is 4.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/topicAnswerCommentDetail");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, HuaTiHuiDaResponse.class, new RequestCallBack<HuaTiHuiDaResponse>() {
            @Override
            public void onSuccess(HuaTiHuiDaResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        HuaTiHuiDaDetailsData data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/member/topicAnswerCommentDetail");
    }

    /**
     * Video detail request used when from is 9.
     */
    private void getShiPinDatails() {
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/Video/videoDetail");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + requestParams.getUri());
        XHttp.get(requestParams, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse data) {
                if (!isFinishing()) {
                    if (data.status == 1) {
                        // Fully qualified because the imported Data name already refers to the
                        // response data class used by cases 2 and 20.
                        milarel.ui.bean.Data data1 = data.getData();
                        if (data1 == null) return;
                        comment_lists = data1.getComment_list();
                        if (!RuleUtils.isEmptyList(comment_lists))
                            allPingLunAdapter.replaceData(comment_lists);
                        else
                            allPingLunAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing())
                    showMsg("" + message);
            }

            @Override
            public void onFinish() {
                loadFinish();
            }
        }, "https://api.example/api/Video/videoDetail");


    }

    /**
     * Every toast in this screen goes through here, with the activity as context.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }


}
