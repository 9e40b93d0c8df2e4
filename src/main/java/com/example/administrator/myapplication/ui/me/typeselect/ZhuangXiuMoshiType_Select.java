/*
 * Offers a single choice from three fixed decoration modes and returns the picked string. initData
 * fills the list in memory without touching the database. Tapping a row puts its text in a "DATA"
 * extra, sets RESULT_OK and closes the screen.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：装修模式
 */
public class ZhuangXiuMoshiType_Select extends BaseActivity {
    private String TAG = ZhuangXiuMoshiType_Select.class.getSimpleName();


    @BindView(R.id.toolbar)
    Toolbar     toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    BottomDialogView bottomDialogView;
    private File tempFile;

    /**
     * 标识：类别（装修模式）：
     */
    public static final int ZHUANGXIUMOSHITYPE_SELECT = 0x83;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public int getLayoutResId() {
        // Shares the single-pick layout with the hard-decoration category screen.
        return R.layout.ac_type_select;
    }

    @Override
    public void initView() {
        toolbar.setTitle("装修模式");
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
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The returned value is the display string itself. Unlike the other pickers, no
                // "ID" extra is sent.
                String name = (String) ZhuangXiuMoshiType_Select.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("DATA", name);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void initData() {
        // The three options are fixed in code and listed in this order.
        List<String> list = new ArrayList<>();
        list.add("半包");
        list.add("全包");
        list.add("清包");
        adapter.replaceData(list);
    }

    @Override
    public void onError(Object requestCode, String errorInfo) {
    }

    @Override
    public void onEmpty(Object requestCode) {
    }

    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows only the option text and has no selected state.
            helper.setText(R.id.item_tv, item);

        }
    }

}
