/*
 * Presents a fixed list of four house-layout names and returns the tapped name to the caller as a
 * String. initData builds the names in memory rather than reading them from the database, and the
 * adapter displays each string as it is. The item click listener reads the string at the tapped
 * position and finishes with it as the result.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

import android.content.Intent;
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

public class NewHuXingType_Select extends BaseActivity {

    private String TAG = NewHuXingType_Select.class.getSimpleName();
    public static final int NEWHUXING_SELECT = 144;//选择新户型


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The value -1 is the color int 0xFFFFFFFF, so the navigation bar is opaque white and its
        // icons are drawn dark.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(-1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true).init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("户型");
        setSupportActionBar(toolbar);
        // The inherited mTopBar is hidden so this toolbar is the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row string itself is the result. Unlike the database-backed screens, no ID
                // extra is sent, so callers get only DATA.
                String keyword = NewHuXingType_Select.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("DATA", keyword);
                // The result is set before finish so the caller sees RESULT_OK with DATA.
                setResult(RESULT_OK, intent);
                NewHuXingType_Select.this.finish();
            }
        });

    }


    /**
     * This is the backing data for the adapter. It starts empty and holds only what initData adds.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void initData() {
        // Positions follow insertion order, so a tap at position 0 returns "平层" and a tap at
        // position 2 returns "别墅".
        list.add("平层");
        list.add("复式楼");
        list.add("别墅");
        list.add("自建别墅");

        // This needs the adapter created in initView. Calling it earlier would dereference a null
        // adapter.
        adapter.replaceData(list);
    }


    /**
     * Binds each plain string straight into item_tv, with no per-row state.
     */
    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_tv, item);
        }
    }

    Adapter adapter;

    /**
     * Both callbacks are left empty, and this screen makes no request that could call them.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }
}
