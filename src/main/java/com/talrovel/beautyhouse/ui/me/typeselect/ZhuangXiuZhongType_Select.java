/*
 * Lets the user pick several entries from the "装修中" category in the local database and hands them
 * back to the caller through setResult. initView wires the toolbar, the list adapter and two click
 * handlers. initData then queries TwoTypeData rows whose fatherName matches the toolbar title
 * string and loads them into that adapter, so it needs initView to have run first. Each row's
 * isCheck flag holds the selection state, which both the item binding and the commit button read.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

public class ZhuangXiuZhongType_Select extends BaseActivity {
    /**
     * Request code for this screen, kept different from the "装修前" screen's 113.
     */
    public static final int ZHUANGXIUZHONGTYPE_SELECT = 114;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    Adapter adapter;
    private String TAG = ZhuangXiuZhongType_Select.class.getSimpleName();


    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select_mult;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("装修中");
        setSupportActionBar(toolbar);
        // The inherited top bar is hidden because the toolbar above takes over as the action bar.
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
                // Changes the flag directly on the adapter's own list element, which is where
                // commit reads selections from.
                TwoTypeData data = ZhuangXiuZhongType_Select.this.adapter.getData().get(position);
                //反选
                if (data.isCheck){
                    data.isCheck = false;
                }else {
                    data.isCheck = true;
                }
                // A full refresh calls convert again for the visible rows, which updates the
                // highlight.
                ZhuangXiuZhongType_Select.this.adapter.notifyDataSetChanged();
            }
        });
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = null;
                StringBuilder strBuider = new StringBuilder();
                for (TwoTypeData item : ZhuangXiuZhongType_Select.this.adapter.getData()) {
                    if (item.isCheck){
                        // Only the first checked row's dict_name goes into DATA. Later checked
                        // rows add only their ids.
                        if (TextUtils.isEmpty(result)){
                            result = item.dict_name;
                        }
                        strBuider.append(item.id);
                        strBuider.append(",");
                    }
                }
                // An empty builder means no row was checked, so the click does nothing and the
                // activity stays open.
                if (!TextUtils.isEmpty(strBuider)){
                    // Removes the last comma. For example, checked ids 12, 15 and 20 yield
                    // "12,15,20," and then "12,15,20".
                    String id = strBuider.toString().substring(0, strBuider.toString().length()-1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA", result);
                    intent.putExtra("ID", id);
                    ZhuangXiuZhongType_Select.this.setResult(RESULT_OK, intent);
                    ZhuangXiuZhongType_Select.this.finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        try {
            List<TwoTypeData> list = DBHelper.db.selector(TwoTypeData.class)
                    .where("fatherName","=","装修中")
                    .findAll();
            // When no rows match, the adapter keeps its current, initially empty, list.
            if (!RuleUtils.isEmptyList(list)){
                adapter.replaceData(list);
            }
        } catch (DbException e) {
            // Errors are only printed, leaving the list empty with no message shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    class Adapter extends BaseQuickAdapter<TwoTypeData, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, TwoTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
            LinearLayout linearLayout = helper.getView(R.id.linearlayout_ll);
            CL.e(TAG,"item.isCheck:" + item.isCheck);
            // Setting selected explicitly in each case resets views recycled from other rows, so a
            // previously checked row's highlight does not carry over.
            if (item.isCheck){
                linearLayout.setSelected(true);
            }else {
                linearLayout.setSelected(false);
            }
        }
    }

}
