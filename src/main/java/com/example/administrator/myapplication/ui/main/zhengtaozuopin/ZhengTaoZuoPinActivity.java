/*
 * Shows the works of one topic in a two-column staggered grid, with pull-to-refresh, paged load
 * more and a collect toggle for the topic. The topic comes from the TITLE extra, and getStr strips
 * its surrounding '#' to form both the topic_name request field and the collect key. initData
 * starts an automatic refresh. loadData fetches a page; on refresh it replaces the list and reads
 * the collect count and state, and on load more it appends. The page, is_collect and collectShu
 * fields are shared by the refresh listener, the request callbacks and the collect click handler.
 */
package com.example.administrator.myapplication.ui.main.zhengtaozuopin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.StaggeredDividerItemDecoration;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.main.zhengtaozuopin.bean.ZhengTaoZuoPinResponse;
import com.example.administrator.myapplication.ui.shipin.adapter.Adapter;
import com.example.administrator.myapplication.ui.shipin.bean.Data;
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
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.PageActivity;

public class ZhengTaoZuoPinActivity extends BaseActivity {


    /**
     * These fields are package-private so ZhengTaoZuoPinActivity_ViewBinding can assign them. They
     * are null before binding and after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucang_ll;
    private String TAG=ZhengTaoZuoPinActivity.class.getSimpleName();
    /**
     * Empty until initVariable runs; while it stays empty the collect button does nothing.
     */
    String title="";
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers top_ll as the title bar for ImmersionBar, with a white navigation bar and dark
        // status and navigation icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true,0.2f).navigationBarDarkIcon(true,0.2f).init();
    }

    @Override
    public void initVariable() {
        // Requires the launching intent to carry extras with a non-null TITLE string, because
        // getStr and the collect handler both read it.
        title=getIntent().getExtras().getString("TITLE");
        title_tv.setText(""+title);
    }

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @Override
    public void initView() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Hides the base activity's own top bar so this layout's toolbar serves as the action bar;
        // its up arrow finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves before the request. If the load fails, onError moves it back,
                // e.g. 3 becomes 4 and then returns to 3.
                page++;
                loadData(false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Goes back to the first page, so the next load more asks for page 2.
                page=1;
                loadData(true);
            }
        });
    adapter=new Adapter();
    //创建并设置Adapter
    StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recycleview.setLayoutManager(manager);
    StaggeredDividerItemDecoration decoration=new StaggeredDividerItemDecoration(mContext,4);
    recycleview.addItemDecoration(decoration);
    // With no item animator, replacing or appending items shows the new layout at once.
    recycleview.setItemAnimator(null);
    recycleview.setAdapter(adapter);
    // Inflated against the list's parent for its layout params but not attached. It is shown
    // through setEmptyView only when a refresh returns no items.
    notDataView= this.getLayoutInflater().inflate(R.layout.base_nodata,(ViewGroup) recycleview.getParent(),false);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle=new Bundle();
                // Hands over the adapter's whole current list, cast to Serializable, plus the
                // tapped position under the key POSTION and play mode 4. The receiving activity
                // must read these same keys.
                bundle.putSerializable("DATA", (Serializable) adapter.getData());
                bundle.putSerializable("POSTION",position);
                bundle.putInt(PageActivity.PLAYMODE,4);
                Launcher.openActivity(ZhengTaoZuoPinActivity.this, PageActivity.class,bundle);

            }
        });


        shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_collect is set only by a successful refresh, so taps before then are ignored.
                if(is_collect==null){return;}
                if(title.equals("")){return;}


                // Only "0" counts as not collected; any other value takes the uncollect branch.
                if(is_collect.equals("0")){
                    ShouCangHelper.shoucang(ZhengTaoZuoPinActivity.this,9,0,getStr(title), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            // State, count and icon change only on success and are updated
                            // locally, not fetched again: a count of 12 becomes 13. On failure
                            // only a message is shown.
                            is_collect="1";
                            collectShu++;
                            shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_shoucang);
                            shoucangshuTv.setText(""+collectShu);
                        }
                        @Override
                        public void jiaohuFaild(String errorInfo) {
                            showMsg(errorInfo);
                        }
                    });
                }else{
                    ShouCangHelper.quxiaoShouCang(ZhengTaoZuoPinActivity.this, 9, 0,getStr(title), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            is_collect="0";
                            // Mirrors the collect branch: 13 goes back to 12 and the icon returns
                            // to the uncollected image.
                            collectShu--;
                            shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_weishoucang);
                            shoucangshuTv.setText(""+collectShu);
                        }

                        @Override
                        public void jiaohuFaild(String errorInfo) {
                            showMsg(errorInfo);
                        }
                    });
                }
            }
        });


    }
    private void showMsg(String reuslt){
        ToastUtil.showMessage(ZhengTaoZuoPinActivity.this,reuslt);

    }
    Adapter adapter;


    /**
     * 1-based page shared by both refresh-layout callbacks and by loadData's error handler.
     */
    private int page=1;
    private int pagesize=20;
    /**
     * The collect flag is text, compared against "0" and "1"; it stays null until the first
     * successful refresh, and collectShu stays 0 until then.
     */
    String is_collect;
    int collectShu;
    /**
     * Posts the stripped topic, page and pagesize as body fields, and adds the user token through
     * addParameter only when a user is logged in. isRefresh decides whether the result replaces or
     * extends the list, and which spinner onFinish stops.
     */
    private void loadData(final boolean isRefresh) {

        RequestParams params=new RequestParams("https://sp.server.example/api/video/TopicSet");
        params.addBodyParameter("topic_name",getStr(title));
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("pagesize",""+pagesize);
        if(UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }

        CL.e(TAG,"获取整套作品:"+getStr(title)+" page="+page);


        XHttp.post(params, ZhengTaoZuoPinResponse.class, new RequestCallBack<ZhengTaoZuoPinResponse>() {
            @Override
            public void onSuccess(ZhengTaoZuoPinResponse response) {
                // Skips all view updates once the activity is finishing, since the response can
                // arrive after the user has left.
                if(!isFinishing()){
                    // Any other status leaves the list and collect state unchanged, and onFinish
                    // still stops the spinner.
                    if(response.status==1){
                        List<Data> list=response.getData().getList();

                        // Only a refresh reads the collect count and state, so load more never
                        // overwrites changes made by the collect button.
                        if(isRefresh){
                            collectShu=response.getData().getCollect_num();
                            shoucangshuTv.setText(""+collectShu);
                            is_collect=response.getData().getIs_collect();
                            if(is_collect.equals("1")){
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_shoucang);
                            }else{
                                shoucangIv.setBackgroundResource(R.mipmap.ic_zhengtao_weishoucang);
                            }


                            // An empty first page clears the list and shows notDataView; otherwise
                            // the whole list is replaced.
                            if( RuleUtils.isEmptyList(list)){
                                adapter.setNewData(null);
                                adapter.setEmptyView(notDataView);
                            }else{
                                adapter.replaceData(list);
                            }
                        }else {
                            // Load more appends the page after the existing items.
                            adapter.addData(list);
                        }

                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

                // Only a failed load more is undone, and the page>1 guard keeps the page from
                // dropping below 1.
                if(!isRefresh && page>1){
                    page--;
                }
                ToastUtil.showMessage(ZhengTaoZuoPinActivity.this,""+errorInfo);
            }

            @Override
            public void onFinish() {

                // Runs after both success and error, stopping whichever spinner this request
                // started.
                if (!isFinishing()){
                    if(isRefresh){
                        smartRefreshLayout.finishRefresh();
                    }else{
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });


    }

    private View notDataView;

    // Strips one leading and one trailing '#' from a topic title
    private String getStr(String title){

        // title must be non-null. For example, "#summer#" gives "summer", "##a" gives "#a", and
        // "#" gives "" because removing the leading mark leaves nothing to end with '#'.
        String tit_=title;
        if(title.startsWith("#")){
            tit_= title.substring(1);
        }else{
            tit_=title;
        }
        if(tit_.endsWith("#")){
            tit_=tit_.substring(0,tit_.length()-1);
        }

        return tit_;

    }

    @Override
    public void initData() {
        // Starting the refresh in code runs onRefresh, which loads page 1 and the collect state.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String error) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengtaozuopin;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes its requests directly in loadData.
        return null;
    }

}
