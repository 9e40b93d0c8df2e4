/*
 * Offers four hard-coded labels and returns the tapped one to the calling activity. initView shows
 * a titled toolbar in place of the base top bar, builds the adapter and registers the click
 * handler, and initData then needs that adapter to show the strings. A tap puts the label in the
 * result intent under "DATA", sets RESULT_OK and finishes. Leaving through the up arrow finishes
 * without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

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
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FangWuZhuangTaiType_Select extends BaseActivity {
    private String TAG = FangWuZhuangTaiType_Select.class.getSimpleName();
    /**
     * Backs the adapter; each initData call appends the four labels to this same list, growing it
     * by four.
     */
    private List<String> list = new ArrayList<>();
    Adapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Public constant for callers; each selector in this package defines its own value (137, 130,
     * 129, 147).
     */
    public static final int FANGWUZHUANGTAIYPE_SELECT = 137;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    public void initVariable() {

    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initView() {
        toolbar.setTitle("房屋状态");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // Valid only after setSupportActionBar above; before that getSupportActionBar returns
        // null.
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
                // The listener's raw adapter parameter shadows the typed field, so getData()
                // yields plain Objects and the String cast is required; position indexes the list
                // last passed to replaceData.
                String paixizheng = (String) adapter.getData().get(position);
                Intent i = new Intent();
                i.putExtra("DATA", paixizheng);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status and navigation icons over a white navigation bar, with 0.2f as the fallback
        // alpha where dark icons are unsupported; keyboardEnable lets the layout adjust when the
        // soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//解决状态栏和布局重叠问题
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initData() {
        list.add("毛坯");
        list.add("精装");
        list.add("旧房重装");
        list.add("旧房改造");
        adapter.replaceData(list);
    }

    @Override
    public void onError(Object tag, String errorMsg) {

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
            helper.setText(R.id.item_tv, item);
        }
    }

}
