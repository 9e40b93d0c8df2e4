/*
 * Shows a pull-to-refresh list of items, lets the user pick one, and returns the picked item's id
 * to the caller. Refresh and load-more gestures on the SmartRefreshLayout are passed to the
 * presenter. The presenter answers through refreshData, loadMoreData or onError, which close the
 * matching spinner and then replace, append to or leave the adapter's rows. Tapping a row flips a
 * click flag on the adapter's items so that taps leave at most one flagged, and the confirm button
 * reads that flag to build the result Intent. Glide image loading is paused while the list scrolls
 * and resumed when it stops.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiCommentZhengWuAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.CommentZhengWuBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract.ZhuangXiuRiJiCommetnZhwngWuContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.presenter.ZhuangXiuRiJiCommentZhengWuPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ZhuangXiuRiJiCommentZhengWuActivity extends BaseActivity<ZhuangXiuRiJiCommentZhengWuPresenter> implements ZhuangXiuRiJiCommetnZhwngWuContract.View {
    private String TAG = ZhuangXiuRiJiCommentZhengWuActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Placeholder the adapter shows when a refresh returns no rows; tapping it starts another
     * refresh.
     */
    private View notDataView;

    /**
     * Adapter shared by all callbacks: refreshData replaces its rows, loadMoreData appends to
     * them, and both click handlers read and change each row's click flag.
     */
    private ZhuangXiuRiJiCommentZhengWuAdapter zhuangXiuRiJiCommentZhengWuAdapter;

    @Override
    protected ZhuangXiuRiJiCommentZhengWuPresenter createPresenter() {
        return new ZhuangXiuRiJiCommentZhengWuPresenter();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiouriji_comment_zhengwu;
    }

    @Override
    public void initVariable() {

    }
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true,0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initView() {
        // setSupportActionBar has to run first, because getSupportActionBar() below returns the
        // toolbar's action bar only after it.
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden so that only this toolbar shows.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow closes the screen without calling setResult, so the caller gets no id.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both gestures are passed to the presenter, and its answer arrives later through
        // refreshData, loadMoreData or onError, which close the spinner started here. Load-more
        // asks for a step of one page.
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
        zhuangXiuRiJiCommentZhengWuAdapter = new ZhuangXiuRiJiCommentZhengWuAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(zhuangXiuRiJiCommentZhengWuAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only while the list is idle; every other scroll state pauses Glide
                // requests. The isFinishing checks skip Glide calls once the activity is closing.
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
       // Toggle the tapped item and clear the selection on all others
       zhuangXiuRiJiCommentZhengWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Rows are matched by id, not by position, so each row sharing the tapped row's id
               // flips its own flag and every other row is cleared. Example: with rows 5 and 7 and
               // row 5 flagged, tapping 7 leaves 5 off and 7 on; tapping 7 again leaves none
               // flagged.
               for (CommentZhengWuBean.DataBean datum : zhuangXiuRiJiCommentZhengWuAdapter.getData()) {
                   if (datum.getId() == zhuangXiuRiJiCommentZhengWuAdapter.getData().get(position).getId()) {
                       if (datum.isClick()){
                           datum.setClick(false);
                       }else {
                           datum.setClick(true);
                       }
                   } else {
                       datum.setClick(false);
                   }
               }
               // The whole list is redrawn because the flags of any number of rows may have
               // changed.
               zhuangXiuRiJiCommentZhengWuAdapter.notifyDataSetChanged();


           }
       });

        // Inflated against the list's parent to get layout params but not attached (false), so the
        // adapter can hold it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the spinner and fires onRefresh, so the first page arrives through the
        // listener set in initView; that listener must already be registered.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // Both spinners are closed as failed because the tag is not used to tell a refresh failure
        // from a load-more failure.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // If no row is flagged, the loop finds nothing and the screen stays open. The tap handler
        // clears every other flag, so taps leave one row at most and its id is returned under the
        // key "id" with RESULT_OK.
        for (CommentZhengWuBean.DataBean datum : zhuangXiuRiJiCommentZhengWuAdapter.getData()) {
            if (datum.isClick()){
                Intent intent = new Intent();
                intent.putExtra("id",datum.getId());
        setResult(RESULT_OK,intent);
        finish();
            }
        }

    }

    @Override
    public void refreshData(List<CommentZhengWuBean.DataBean> listBeans) {
        // The refresh spinner closes as successful even when the list turns out empty.
        smartRefreshLayout.finishRefresh(true);
        // An empty or missing list clears the old rows and shows notDataView, whose tap starts a
        // new refresh.
        if (RuleUtils.isEmptyList(listBeans)) {
            zhuangXiuRiJiCommentZhengWuAdapter.getData().clear();
            zhuangXiuRiJiCommentZhengWuAdapter.setEmptyView(notDataView);
            zhuangXiuRiJiCommentZhengWuAdapter.notifyDataSetChanged();
            return;
        }

        // A non-empty result replaces every current row with the new ones.
        zhuangXiuRiJiCommentZhengWuAdapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(List<CommentZhengWuBean.DataBean> listBeans) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty page only closes the spinner: the existing rows stay and no empty view is
        // shown.
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }

        zhuangXiuRiJiCommentZhengWuAdapter.addData(listBeans);
    }
}
