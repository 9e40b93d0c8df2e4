/*
 * Shows one saved bookkeeping entry read-only. The entry id comes from the launching intent and is
 * given to the presenter. initView sets up the toolbar and a three-column image grid, then asks
 * the presenter to load the data. The presenter answers through getData, which writes each field
 * of the returned bean into its view and swaps the grid's images. Messages go to a toast, and
 * tapping an image opens a viewer over every image path at the tapped index.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.ui.main.jizhangben.adapter.JiYiBiDetailImageAdapter;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiDetailBean;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.JiYiBiPresenter;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.contract.JiYiBiContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：记一笔详情
 */
public class JiYiBiDetailActivity extends BaseActivity<JiYiBiPresenter> implements JiYiBiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_pingpai)
    TextView tv_pingpai;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.rb_star)
    RatingBar rb_star;
    @BindView(R.id.tv_mark)
    TextView tv_mark;

    private JiYiBiDetailImageAdapter jiYiBiDetailImageAdapter;
    /**
     * Id of the entry to show, copied to the presenter in initVariable.
     */
    private String ID;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jiyibi_detail;
    }

    @Override
    protected JiYiBiPresenter createPresenter() {
        return new JiYiBiPresenter();
    }

    @Override
    protected boolean regEvent() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // getStringExtra returns null when the ID extra is missing, and that null is passed to the
        // presenter unchanged.
        ID = getIntent().getStringExtra("ID");
        presenter.setId(ID);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class top bar is hidden because this layout supplies its own toolbar as the
        // action bar, whose up arrow finishes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jiYiBiDetailImageAdapter = new JiYiBiDetailImageAdapter(this);
        // Images sit three per row with 5 dp gaps. dip2px turns the 5 dp into pixels for the
        // current screen density.
        item_rv.setLayoutManager(new GridLayoutManager(this, 3));
        int space = GlideTools.dip2px(5.0f);
        item_rv.addItemDecoration(new SpaceItemDecoration(space));
        item_rv.setAdapter(jiYiBiDetailImageAdapter);
        jiYiBiDetailImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no images there is nothing to open, so taps are ignored. Otherwise every
                // path is collected in adapter order, so the viewer can page through all of them
                // starting at the tapped one; tapping the second of four images opens index 1.
                if (jiYiBiDetailImageAdapter.getData().size() != 0){
                    List<String> list = new ArrayList<>();
                    for (int i=0;i<jiYiBiDetailImageAdapter.getData().size();i++){
                        list.add(jiYiBiDetailImageAdapter.getData().get(i).getPath());
                    }
                    LauncherUtils.toShowPic(JiYiBiDetailActivity.this, list, position);
                }
            }
        });
        // Starts the load whose result arrives in getData below.
        presenter.getData();
    }

    @Override
    public void showOneTypeData(List<JiYiBiTypeData> list) {

    }

    @Override
    public void showTwoTypeData(List<JiYiBiTypeData> list) {

    }

    @Override
    public void commit() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void getData(JiYiBiDetailBean.DataBean dataBean) {
        // The type shows as the first-level and second-level names joined by a dash, for example
        // A-B.
        tv_type.setText(dataBean.getCat_name_one() + "-" + dataBean.getCat_name_second());
        tv_pingpai.setText(dataBean.getBrand());
        // The money is shown as stored, with only the yuan sign added in front.
        tv_money.setText("￥" + dataBean.getMoney());
        tv_address.setText(dataBean.getAddress());
        tv_mark.setText(dataBean.getRemark());
        tv_pj.setText(dataBean.getEvaluate());
        rb_star.setRating(dataBean.getRecommend());
        // replaceData swaps the whole image list, so a repeated load does not append duplicates.
        jiYiBiDetailImageAdapter.replaceData(dataBean.getImgs());
    }
}
