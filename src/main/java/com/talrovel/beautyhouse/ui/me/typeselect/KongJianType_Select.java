/*
 * Shows every space-type row stored in the local database as a single-choice list and returns the
 * tapped row to the calling activity. initView sets up the toolbar and the adapter, and initData
 * fills that adapter from DBHelper.db. The item click listener then turns the chosen row into a
 * result Intent and closes the screen. The adapter field is shared by these steps, and initData
 * writes into the adapter that initView creates, so initView has to run first.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianTypeData;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class KongJianType_Select extends BaseActivity {

    private String TAG = KongJianType_Select.class.getSimpleName();
    public static final int KONGJIANTYPE_SELECT = 145;//选择空间


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the top_ll bar clear of the status bar. The value -1 is the color int
        // 0xFFFFFFFF, which makes the navigation bar opaque white, so dark icons and a dark
        // status-bar font are requested to stay readable on it.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(-1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true).init();
    }

    boolean MultSelect;
    @Override
    public void initVariable() {
        MultSelect = getIntent().getBooleanExtra("MultSelect", false);
    }

    @Override
    public void initView() {
        toolbar.setTitle("空间");
        setSupportActionBar(toolbar);
        // The inherited mTopBar is hidden so that this toolbar, set as the support action bar, is
        // the only title bar on screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back arrow sets no result, so the caller receives RESULT_CANCELED
                // with no extras.
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position through the outer adapter field. For example, a
                // tapped row with id 5 comes back with DATA set to its dict_name and ID set to 5.
                String keyword = KongJianType_Select.this.adapter.getData().get(position).dict_name;
                Intent intent = new Intent();
                intent.putExtra("DATA", keyword);
                intent.putExtra("ID", KongJianType_Select.this.adapter.getData().get(position).id);
                // The result is set before finish, so the caller's onActivityResult receives
                // RESULT_OK together with both extras.
                setResult(RESULT_OK, intent);
                KongJianType_Select.this.finish();
            }
        });

    }

    List<KongJianTypeData> selectList = new ArrayList<>();

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {

        // At least one entry is required. With none, only a toast is shown and no result is set,
        // so the screen stays open.
        if (selectList.size() < 1) {
            showMsg("请选择类别");
            return;
        }

        Intent intent = new Intent();
        // The cast selects the Serializable overload of putExtra. With it, DATA carries a list
        // here, whereas the item click puts a String under the same key.
        intent.putExtra("DATA", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(KongJianType_Select.this, msg);
    }

    @Override
    public void initData() {
        try {
            // Every KongJianTypeData row is loaded with no filter or ordering, so rows appear in
            // the order the query returns them.
            List<KongJianTypeData> all = DBHelper.db.selector(KongJianTypeData.class).findAll();
            if (!RuleUtils.isEmptyList(all)) {
                // Only a non-empty result replaces the adapter contents. Otherwise the list keeps
                // its previous data, which is empty on first load.
                adapter.replaceData(all);
            }
        } catch (DbException e) {
            // A database failure is only printed, so the list stays empty and the screen remains
            // open.
            e.printStackTrace();
        }
    }


    /**
     * Binds each row's dict_name into item_tv of item_type_select. Rows show no selection state in
     * this single-choice screen.
     */
    class Adapter extends BaseQuickAdapter<KongJianTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, KongJianTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
        }
    }

    Adapter adapter;

    /**
     * Both BaseActivity callbacks are left empty, so no empty or error view is ever shown.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }
}
