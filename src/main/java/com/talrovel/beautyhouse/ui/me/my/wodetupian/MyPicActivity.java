/*
 * Shows a two-column grid of gallery images for three cases chosen by the TITLE extra: the current
 * user's uploads, the user's favourites, or another designer's uploads. SmartRefreshLayout drives
 * paging through getData, which builds the request from the title, then replaces the list on
 * refresh or appends to it on load-more, and rolls the page counter back when a load fails. The
 * toolbar's right button switches a static edit flag. In edit mode rows can be checked one by one
 * or all at once, and the checked ids are sent in a single delete request, after which the list
 * reloads. ShouCangEvent posts update one row's favourite state and count in place.
 */
package com.talrovel.beautyhouse.ui.me.my.wodetupian;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.ui.main.meituku.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuListResponse;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.adapter.MyAdapter;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

import java.util.List;

//区分我的上传 我的收藏  他的上传  都用这一个activity
public class MyPicActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields from the layout's view ids, so they can only be used after
     * binding has taken place.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * This is the log tag used in the CL.e calls.
     */
    private String TAG = MyPicActivity.class.getSimpleName();

    MyAdapter myAdapter;
    View nodataView;
    String title = "";
    /**
     * The page number starts at 1 and is sent with each request. A refresh resets it to 1 and a
     * load-more raises it before the request. finishLoad lowers it again when a load-more fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * This is the designer uid sent in the "他的" case. It stays 0 when there are no extras, and
     * Bundle.getInt also returns 0 when the key is absent.
     */
    private int ID;
    /**
     * The flag is static, so it outlives this instance and is shared with any other instance. That
     * is why initVariable resets it to false.
     */
    public static boolean isEdit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll) // 解决状态栏和布局重叠问题
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) // 原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f) //同上
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof ShouCangEvent) {
            setState(((ShouCangEvent) event).id, ((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }

    }

    /**
     * Finds the first row whose id matches and sets is_collect to "1" or "0", with collect_num
     * going up or down by 1. For example, count 4 with shoucangOrQuXiao true becomes "1" and 5.
     * Only that row is redrawn. If no row has the id, nothing changes.
     */
    private void setState(int id, boolean shoucangOrQuXiao) {
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            ListBean listBean = myAdapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiao) {
                    listBean.setIs_collect("1");
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                } else {
                    listBean.setIs_collect("0");
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                }
                myAdapter.notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    public void initVariable() {
        isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // title keeps its "" default when no extras were passed, so the later contains checks
            // still work.
            title = bundle.getString("TITLE");
            ID = bundle.getInt("ID");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The activity's own toolbar is set as the action bar, and the base class's top bar is
        // hidden so only one title bar shows.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        recycleview.setItemAnimator(null);
        myAdapter = new MyAdapter();
        recycleview.setAdapter(myAdapter);
        // Glide image requests are paused while the grid scrolls and resumed when it settles.
        // Glide is left alone once the activity is finishing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        // A checkbox tap flips that row's isCheck and redraws only that row.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (myAdapter.getData().get(position).isCheck) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });

        // A row tap opens the gallery detail screen for that row's id.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到图片详情页面
                LauncherUtils.toMeiTuKuDetails(MyPicActivity.this, myAdapter.getData().get(position).getId());
            }
        });

        // Inflating with the parent but with attachToRoot false gives the view layout params
        // without adding it. The view is attached only when getData sets it as the empty view.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);


        // The select-all box applies its state to every row. Calling setChecked with the value the
        // box already has does not fire this listener again, because CompoundButton only notifies
        // on an actual change.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG, "buttonView===" + isChecked);
                if (isChecked) {
                    buttonView.setChecked(true);
                    setState(true);
                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }
            }
        });

        // Each tap switches edit mode, the button label and the bottom action bar.
        // notifyDataSetChanged rebinds every row so the checkboxes follow the new mode.
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myAdapter.notifyDataSetChanged();
                } else {
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

        // Another designer's uploads cannot be edited, so the edit button is hidden. The success
        // path in getData also leaves it hidden in this case.
        if (title.contains("他的")) {
            toolbarRightTv.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });


    }

    @Override
    public void initData() {
        // This starts the refresh animation and calls onRefresh, which loads page 1. The delete
        // success path calls it again to reload the list.
        smartRefreshLayout.autoRefresh();
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        //我的上传和我的收藏使用一个activity，然后传值去判断
        RequestParams params = new RequestParams("https://shop.example/api/member/galleryList");
        // The title is checked in a fixed order and the first match wins. "我的收藏" contains 收藏, so
        // it sends type=collect with no designer_uid. "我的上传" sends the logged-in user's id. A
        // title matching none of the three sends only the paging parameters.
        if (title.contains("收藏")) {
            params.addParameter("type", "collect");
        } else {
            if (title.contains("他的")) {
                params.addParameter("designer_uid", ID);
            } else {
                if (title.contains("我的")) {
                    if (UserHelper.getUser() != null) {
                        params.addParameter("designer_uid", UserHelper.getUser().userID);
                    }
                }
            }
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);

        // The token is only sent when a user is logged in, so a logged-out request goes out
        // without it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                // Only status 1 counts as success. The isFinishing check stops a late response
                // from touching the views of an activity that is closing.
                if (result.status == 1) {
                    if (isFinishing()) {
                        return;
                    }
                    if (isRefresh) {
                        // An empty first page still replaces the old rows, so stale items are
                        // cleared, and then the no-data view is shown.
                        if (RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.replaceData(result.getData().getList());
                            myAdapter.setEmptyView(nodataView);
                            CL.e(TAG, "设置空布局");
                        } else {
                            CL.e(TAG, "result.getData().getList()===" + result.getData().getList().size());
                            if (!title.contains("他的")) {
                                toolbarRightTv.setVisibility(View.VISIBLE);
                            }
                            myAdapter.replaceData(result.getData().getList());
                        }
                        smartRefreshLayout.finishRefresh();

                    } else {
                        // An empty load-more page adds nothing. It still ends the load-more
                        // animation.
                        if (!RuleUtils.isEmptyList(result.getData().getList())) {
                            myAdapter.addData(result.getData().getList());
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    // A non-success status or a network error ends the spinner. For a load-more it
                    // also rolls the page back, so the next attempt asks for the same page again.
                    finishLoad(isRefresh);
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                finishLoad(isRefresh);
                showMsg("加载失败");
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/member/galleryList");
    }


    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @OnClick({R.id.delete_tv, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_tv:
                // isSelect guarantees at least one row is checked, so the builder holds at least
                // "id," before the last comma is cut off.
                if (isSelect()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    List<ListBean> listBeans = myAdapter.getData();
                    for (ListBean index : listBeans) {
                        if (index.isCheck()) {
                            stringBuilder.append(index.getId() + "");
                            stringBuilder.append(",");
                        }
                    }
                    // The trailing comma is dropped. For example, checked ids 5 and 9 build "5,9,"
                    // and this becomes "5,9".
                    String result = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                    //调用接口，删除图片
                    RequestParams params = new RequestParams("https://shop.example/api/member/deleteGallery");
                    if (UserHelper.getUser() != null) {
                        params.addParameter("token", UserHelper.getUser().token);
                    }
                    params.addParameter("id", result);
                    XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                        @Override
                        public void onSuccess(NoDataBaseResponse result) {
                            // Status 1 reloads the list from page 1. Status 8 hands off to
                            // LoginUtils.loginTimeOut. Any other status shows the server's info
                            // message.
                            if (result.status == 1) {
                                if (!isFinishing()) {
                                    initData();
                                    showMsg(result.info);
                                }
                            } else if (result.status == 8) {
                                LoginUtils.loginTimeOut();
                            } else {
                                showMsg(result.info);
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String errorInfo) {
                            showMsg("删除失败");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                } else {
                    showMsg("还未选择");
                }
                break;

            case R.id.toolbar_right_tv:
                bianjiLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * A failed refresh keeps page at 1. A failed load-more undoes the increment made in getData.
     */
    private void finishLoad(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sets every row's isCheck to the same value and redraws the whole list. An empty list only
     * triggers the redraw.
     */
    private void setState(boolean trueorfalse) {
        List<ListBean> listBeans = myAdapter.getData();

        for (ListBean index : listBeans) {
            index.setCheck(trueorfalse);
        }

        myAdapter.notifyDataSetChanged();

    }

    /**
     * Returns true at the first checked row, and false when no row is checked or the list is
     * empty.
     */
    private boolean isSelect() {
        List<ListBean> listBeans = myAdapter.getData();
        for (ListBean index : listBeans) {
            if (index.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
