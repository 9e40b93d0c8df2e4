/*
 * Shows the TwoZuoPinTypeData rows whose fatherName equals "户型", read from the local xUtils
 * database, and sends the chosen one back to the caller. initView titles the toolbar, hides the
 * base top bar, builds the adapter and attaches the click handler. initData then fills that
 * adapter from the query, which requires initView to have run first. Tapping a row returns its
 * dict_name as "DATA" and its id as "ID" with RESULT_OK, then finishes; the up arrow closes the
 * screen without a result.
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
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

public class HuXingType_Select extends BaseActivity {
    private String TAG = HuXingType_Select.class.getSimpleName();
    Adapter adapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Public constant exposed for callers; every selector in this package has its own distinct
     * value.
     */
    public static final int HUXINGTYPE_SELECT = 129;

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
        toolbar.setTitle("户型");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // Depends on the setSupportActionBar call above, without which getSupportActionBar returns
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
                // The raw adapter parameter hides the typed field, so each element must be cast
                // back to TwoZuoPinTypeData; position refers to the list given to replaceData.
                String paixizheng = ((TwoZuoPinTypeData) adapter.getData().get(position)).dict_name;
                Intent i = new Intent();
                // The name goes back as a String, and the id added next is the database key, so
                // the caller must read it with the getter matching the id field's type.
                i.putExtra("DATA", paixizheng);
                //数据库id
                i.putExtra("ID", ((TwoZuoPinTypeData) adapter.getData().get(position)).id);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
        try {
            // A row whose fatherName is "风格" is excluded here and shown by FenggeType_Select
            // instead; only exact "户型" matches are listed.
            List<TwoZuoPinTypeData> list = DBHelper.db.selector(TwoZuoPinTypeData.class).where("fatherName", "=", "户型").findAll();
            // Only a non-empty result replaces the adapter data, so the screen stays empty on
            // first load when nothing matches; a DbException is just printed.
            if (!RuleUtils.isEmptyList(list)) {
                adapter.replaceData(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    class Adapter extends BaseQuickAdapter<TwoZuoPinTypeData, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_type_select);

        }

        @Override
        protected void convert(BaseViewHolder helper, TwoZuoPinTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
        }
    }

}
