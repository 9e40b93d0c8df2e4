/*
 * Single-choice picker over three fixed strings built in initData, with nothing read from the
 * database. Tapping a row puts that row's string under "DATA", sets RESULT_OK and closes the
 * screen. The back arrow closes the screen without setting a result. initData fills the adapter
 * that initView creates.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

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

public class ZhuangXiuMoshiType_Select extends BaseActivity {
    public static final int ZHUANGXIUMOSHITYPE_SELECT = 131;
    private String TAG = ZhuangXiuMoshiType_Select.class.getSimpleName();
    private File tempFile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    BottomDialogView bottomDialogView;
    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("装修模式");
        setSupportActionBar(toolbar);
        // Hides the base class's top bar, leaving this toolbar as the only title bar.
        mTopBar.setVisibility(View.GONE);
        // Requires the setSupportActionBar call above to have run first, so the action bar exists.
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
                // Row data is the plain string, so the same text that is shown is what goes back
                // to the caller.
                String item = ZhuangXiuMoshiType_Select.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("DATA", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The choices are hard-coded, and their order here is the order they appear on screen.
        List<String> list = new ArrayList<>();
        list.add("半包");
        list.add("全包");
        list.add("清包");
        adapter.replaceData(list);
    }

    /**
     * Binds each string to item_tv with no selected state, because a tap ends the screen right
     * away.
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

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places top_ll below the status bar, uses dark icons on a white navigation bar, and
        // allows keyboard adjustment.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }
}
