/*
 * Lists the topics the signed-in user follows and opens a topic's detail screen on tap. initData
 * sends the user's token to the attention-topic endpoint. On status 1, refreshData puts the
 * returned list into the shared topic Adapter, or clears it when the list is empty. The
 * SmartRefreshLayout drives reloads: pulling down calls initData again, and the no-user return,
 * the error callback and refreshData each finish the refresh so the spinner stops. Load more is
 * turned off, so the whole list comes from one request.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu.guanzhuhuati;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 关注的话题
 */

public class GuanZhuDeHuaTiActivity extends BaseActivity {

      /**
       * Log tag used with CL.e in the error callback and refreshData.
       */
      private String TAG = GuanZhuDeHuaTiActivity.class.getSimpleName();
      @BindView(R.id.toolbar) Toolbar toolbar;
      @BindView(R.id.recycleview) RecyclerView recycleview;
      @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;

      /**
       * Created in initView; refreshData and the item click handler both use it, so it must exist
       * before a response arrives.
       */
      Adapter adapter;

      @Override
      protected void initImmersionBar() {
            super.initImmersionBar();
            // Pads the top_ll container below the status bar, with a white navigation bar and dark
            // icons.
            ImmersionBar.with(this)
                    .titleBar(R.id.top_ll)  //解决状态栏和布局重叠问题，任选其一
                    .navigationBarColorInt(Color.WHITE)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色，不写默认为亮色
                    .init();
      }

      @Override
      public void initView() {
            setSupportActionBar(toolbar);
            mTopBar.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        finish();
                  }
            });
            adapter = new Adapter();
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            // Adds a RecycleViewDivider built from 15 dp, converted to pixels by
            // GlideTools.dip2px, and the white color.
            recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                    GlideTools.dip2px(15.0f), getResources().getColor(R.color.white)));
            recycleview.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        Bundle bundle = new Bundle();
                        // The listener's own adapter parameter hides the field, so the field is
                        // named explicitly. The ListBean at the tapped position supplies the id,
                        // which is sent to HuaTiDetailsActivity under the "ID" key.
                        bundle.putInt("ID", ((ListBean) GuanZhuDeHuaTiActivity.this.adapter.getData().get(i)).getId());
                        Launcher.openActivity(GuanZhuDeHuaTiActivity.this, HuaTiDetailsActivity.class, bundle);
                  }
            });
            //不需要加载更多
            smartRefreshLayout.setEnableLoadMore(false);
            // Only onRefresh does work; onLoadMore stays empty because load more is disabled just
            // above.
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                  @Override
                  public void onRefresh(RefreshLayout refreshLayout) {
                        initData();
                  }

                  @Override
                  public void onLoadMore(RefreshLayout refreshLayout) {
                  }
            });

      }

      @Override
      public void initData() {
            // With no user the request is skipped, but finishRefresh still runs, so a
            // pull-to-refresh started without login does not keep spinning.
            if (UserHelper.getUser() == null) {
                  LoginUtils.login(this);
                  showMsg(getString(R.string.nologin));
                  smartRefreshLayout.finishRefresh();
                  return;
            }
            RequestParams params = new RequestParams("https://app.example/api/member/attentionTopic");
            params.addParameter("token", UserHelper.getUser().token);
            XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
                  @Override
                  public void onSuccess(ZhuangXiuHuaTiResponse response) {
                        // Only status 1 updates the list, and only while the activity is not
                        // finishing.
                        if (response.status == 1) {
                              if (!isFinishing()) {
                                    refreshData(response.getData());
                              }
                        }
                  }

                  @Override
                  public void onError(FailedReason reason, String tip) {
                        CL.e(TAG, "请求的错误：" + tip);
                        // Passing false marks the refresh as failed; the items already shown stay
                        // in the adapter.
                        smartRefreshLayout.finishRefresh(false);
                  }

                  @Override
                  public void onFinish() {

                  }
            },"https://app.example/api/member/attentionTopic");
      }

      /**
       * The refresh is marked successful first, so both the empty branch and the filled branch
       * stop the spinner.
       */
      public void refreshData(Data data) {
            smartRefreshLayout.finishRefresh(true);
            List<ListBean> list = data.getList();
            // An empty or null list clears the items already shown and returns before replaceData.
            if (RuleUtils.isEmptyList(list)) {
                  adapter.getData().clear();
                  adapter.notifyDataSetChanged();
                  onEmpty("没有数据了");
                  return;
            }
            CL.e(TAG, "到这里来了");
            // replaceData swaps the adapter's whole list for the new one, so a refresh does not
            // append onto earlier items.
            adapter.replaceData(list);
      }
      @Override
      protected BasePresenter createPresenter() {
            return null;
      }

      @Override
      public int getLayoutResId() {
            return R.layout.ac_guanzhudezhuangxiuhuati;
      }

      private void showMsg(String msg) {
            ToastUtil.showMessage(this, msg);
      }

      @Override
      public void initVariable() {

      }

      @Override
      public void onError(Object o, String msg) {

      }

      @Override
      public void onEmpty(Object o) {

      }
}
