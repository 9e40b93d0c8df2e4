/*
 * Shows a two-column grid of videos that DesignerDetailsVideoPresenter fetches from an endpoint
 * chosen by the "from" extra. Pull-to-refresh and load-more call the presenter, which answers
 * through refreshData, loadMoreData or loadError; these fill the adapter and swap in the empty or
 * error view. What an item tap does depends on the marker "from" contains: it opens a player,
 * opens an edit screen, or returns the item's id to the caller. An edit mode kept in the static
 * isEdit flag lets the user check items and delete them in one request, after which the list is
 * reloaded.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails;

import android.content.Intent;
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
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.DesignerDetailVideoAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsVideoContract;
import com.talrovel.beautyhouse.ui.designer.designerdetails.presenter.DesignerDetailsVideoPresenter;
import com.talrovel.beautyhouse.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.PageActivity;

public class DesignerDetailVideoActivity extends BaseActivity<DesignerDetailsVideoPresenter> implements DesignerDetailsVideoContract.View {

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the loaded Data items; the click handlers, setState, isSelect and the delete request
     * all read and change this one list.
     */
    DesignerDetailVideoAdapter myAdapter;
    private View notDataView;
    private View errorView;
    private String TAG = DesignerDetailVideoActivity.class.getSimpleName();
    /**
     * Set from the intent in initVariable and then read everywhere: it picks the endpoint, the
     * toolbar title, whether the edit toggle shows, and how item taps are routed.
     */
    private String from = "";
    /**
     * Static, so the adapter can read it; each screen starts out of edit mode (initVariable) and
     * the toolbar right button in onViewClicked flips it.
     */
    public static boolean isEdit = false;

    @Override
    protected DesignerDetailsVideoPresenter createPresenter() {
        return new DesignerDetailsVideoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.20f)
                .navigationBarDarkIcon(true, 0.20f)
                .init();
    }

    @Override
    public void initVariable() {
        // Reset here because isEdit is static and could still be true from an earlier instance of
        // this screen.
        isEdit = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            presenter.setID(extras.getInt("ID"));
            from = extras.getString("from");
            // "from" is matched by substring for the two video kinds but by equality for "视频列表";
            // if none match, no URL is set on the presenter.
            if (from.contains("经验视频")) {
                presenter.setUrl("https://api.example/api/Member/experienceVideo");
            } else if (from.contains("作品视频")) {
                presenter.setUrl("https://api.example/api/Member/worksVideo");
            } else if (from.equals("视频列表")) {
                presenter.setUrl("https://api.example/api/Member/videoList");
            }
            // Only "我的" screens make the edit toggle visible, so only they can enter edit mode and
            // delete.
            if (from.contains("我的")) {
                toolbarRightTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // The title is the "from" text read in initVariable.
        toolbar.setTitle(from);
        setSupportActionBar(toolbar);
        // The toolbar takes the place of the base activity's own top bar, so that bar is hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both gestures go to the presenter; the results come back asynchronously through
        // refreshData, loadMoreData or loadError.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });

        myAdapter = new DesignerDetailVideoAdapter(this);

        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, rows redrawn by notifyItemChanged after a check flag flips update
        // at once, without the default change animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myAdapter);

        // Glide image loads are paused while the grid scrolls and resumed once it is idle; the
        // isFinishing check skips Glide calls after the activity has started to close.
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
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "他的" screens open the player, "我的" screens open the matching publish screen for
                // editing, and any other screen acts as a picker that returns a result.
                if (from.contains("他的")) {
                    Bundle bundle = new Bundle();
                    // The whole loaded list and the tapped position are passed, so the player can
                    // move through the same items starting at the tapped one.
                    bundle.putSerializable("DATA", (Serializable) adapter.getData());
                    bundle.putSerializable("POSTION", position);
                    // The play mode is set only for the two video kinds; a "他的" screen matching
                    // neither is launched without it.
                    if (from.contains("经验视频")) {
                        bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_JYSP);
                    } else if (from.contains("作品视频")) {
                        bundle.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_ZPSP);
                    }
                    bundle.putInt("playOtherId", presenter.id);
                    bundle.putString("playTitle", from);
                    //当前第几页
                    bundle.putInt(PageActivity.PAGE, presenter.page);
                    Launcher.openActivity(DesignerDetailVideoActivity.this, PageActivity.class, bundle);
                } else if (from.contains("我的")) {
                    Bundle bundle = new Bundle();
                    // Only the item's id is passed; which screen opens depends on the video kind,
                    // and for any other kind nothing opens.
                    bundle.putInt("ID", myAdapter.getData().get(position).getId());
                    if (from.contains("经验视频")) {
                        Launcher.openActivity(DesignerDetailVideoActivity.this, FaBuJingYanShiPinActivity.class, bundle);
                    } else if (from.contains("作品视频")) {
                        Launcher.openActivity(DesignerDetailVideoActivity.this, FaBuZuoPinShiPinActivity.class, bundle);
                    }

                } else {
                    // Picker mode: the id is sent back as text under "title", for example id 42
                    // becomes "42", and the screen closes with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("title", "" + myAdapter.getData().get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // A tap on an item's checkbox in edit mode flips the check flag of that one item and redraws
        // only that row. It does not update the select-all checkbox.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode, and for child views other than the item checkbox, the tap
                // does nothing.
                if (!isEdit || view.getId() != R.id.checkbox_tv) {
                    return;
                }
                if (myAdapter.getData().get(position).isCheck()) {
                    myAdapter.getData().get(position).setCheck(false);
                } else {
                    myAdapter.getData().get(position).setCheck(true);
                }
                myAdapter.notifyItemChanged(position);
            }
        });
        // The layout is inflated against the list's parent only for its layout params and is not
        // attached; the adapter shows it as its empty view, and tapping it starts a new refresh.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // Error placeholder, set by loadError; tapping it retries with a refresh.
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // The select-all checkbox sets every loaded item's flag through setState and redraws the
        // whole grid.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG,"buttonView==="+isChecked);
                if (isChecked) {
                    buttonView.setChecked(true);
                    setState(true);

                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which starts the first load;
        // the delete callback also calls this to reload after removing items.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void refreshData(List<Data> data) {
        // The refresh animation ends first, whatever the result; a non-empty result replaces every
        // loaded page with the first page.
        smartRefreshLayout.finishRefresh(true);
        if (RuleUtils.isEmptyList(data)) {
            List<Data> list = new ArrayList<>();
            myAdapter.replaceData(list);
            // An empty or null result clears the list and shows the no-data view.
            myAdapter.setEmptyView(notDataView);
        } else {
            myAdapter.replaceData(data);
        }
    }

    @Override
    public void loadMoreData(List<Data> data) {
        // An empty or null page appends nothing but still ends the load-more animation.
        smartRefreshLayout.finishLoadMore(true);
        List<Data> list;
        if (RuleUtils.isEmptyList(data)) {
            list = new ArrayList<>();
        } else {
            list = data;
        }
        myAdapter.addData(list);
    }

    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        myAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // The toggle switches between "编辑" and "完成", shows or hides the bianjiLl bar, and
                // redraws every row so the adapter can show or hide the checkboxes based on
                // isEdit. Leaving edit mode does not clear any check flags.
                if(isEdit){
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myAdapter.notifyDataSetChanged();
                }else{
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_tv:
                // isSelect guarantees at least one checked item, so the id string built below is
                // never empty before its last character is cut.
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }
                // Checked ids are joined with a comma after each one; for ids 3 and 7 the builder
                // holds "3,7," and the substring drops the trailing comma to give "3,7".
                StringBuilder sb = new StringBuilder();
                for (Data s : myAdapter.getData() ) {
                    if (s.isCheck()) {
                        sb.append(""+s.getId());
                        sb.append(",");
                    }
                }
                String str = sb.toString().substring(0, sb.toString().length() - 1);
                RequestParams p1 = new RequestParams("https://api.example/api/Video/deleteVideo");
                // The token is added only when a user is logged in; the id list is sent in either
                // case.
                if (UserHelper.getUser() != null) {
                    p1.addParameter("token", UserHelper.getUser().token);
                }
                p1.addParameter("id", str);
                XHttp.post(p1, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 reloads the list through a fresh refresh and shows the server
                        // message. Status 8 goes to the login-timeout handling. Any other status
                        // produces no feedback; a network failure shows its error text in onError.
                        if (result.status == 1) {
                            initData();
                            showMsg(result.info);
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * Shows a short toast using the base activity's context.
     */
    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    /**
     * Gives every loaded item the same check flag and redraws the whole grid; the select-all
     * checkbox calls this.
     */
    private void setState(boolean trueorfalse) {
        for (Data s : myAdapter.getData()) {
            s.setCheck(trueorfalse);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Returns at the first checked item; an empty list gives false.
     */
    private boolean isSelect() {
        for (Data s : myAdapter.getData()) {
            if (s.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
