/*
 * Shows a fixed list of nine stage labels and returns the one the user taps to the activity that
 * started it. initView sets up the toolbar and a RecyclerView with a one-line adapter, and
 * initData then fills that adapter. Tapping an item puts its label into the result intent under
 * the key "DATA" with RESULT_OK and then finishes. Leaving through the toolbar's back arrow
 * finishes without setting a result, so the caller sees the default cancelled result.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JinDuType_Select extends BaseActivity {

    Adapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private File tempFile;

    private String TAG = JinDuType_Select.class.getSimpleName();

    BottomDialogView bottomDialogView;

    public static final int JINDU_SELECT = 135;

    @Override
    protected BasePresenter createPresenter() {

        // The list is built locally, so no presenter is created.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(R.id.top_ll) pads that view below the status bar; dark fonts and icons are
        // requested because the navigation bar is set to white.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {


        toolbar.setTitle("装修进度");
        setSupportActionBar(toolbar);
        // mTopBar comes from the base class and is hidden so that only this toolbar serves as the
        // action bar.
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
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The outer field is named explicitly because the callback parameter of the same
                // name shadows it. position indexes the adapter's data list, which initData fills.
                String s = JinDuType_Select.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("DATA", s);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void initData() {
        // The adapter created in initView must already exist here. replaceData swaps in these
        // labels and refreshes the list, and their order is both the order shown and the index
        // that onItemClick reads.
        List<String> list = new ArrayList<>();
        list.add("设计阶段");
        list.add("房屋拆改阶段");
        list.add("水电基础阶段");
        list.add("铺砖阶段");
        list.add("木工阶段");
        list.add("油漆阶段");
        list.add("安装阶段");
        list.add("扫尾阶段");
        list.add("已入住");
        adapter.replaceData(list);
    }

    /**
     * Left empty because this class makes no request that could report an error or an empty
     * result.
     */
    @Override
    public void onError(Object tag, String message) {
    }

    @Override
    public void onEmpty(Object tag) {

    }


    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows only the label text, and that same text is the value returned to the
            // caller.
            helper.setText(R.id.item_tv, item);
        }
    }

}
