/*
 * Shows a multi-select list of the database rows filed under "装修后" and returns the user's picks.
 * Tapping a row flips the isCheck flag on that row's data object and redraws the list. The commit
 * button walks the rows in list order and returns the first checked name as "DATA" and every
 * checked id, comma-joined, as "ID". With nothing checked, commit does nothing and the screen
 * stays open.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.app.Activity;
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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * 描述：装修后
 */
public class ZhuangXiuHouType_Select extends BaseActivity {
    private String TAG = ZhuangXiuHouType_Select.class.getSimpleName();


    @BindView(R.id.toolbar)
    Toolbar     toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * List adapter, created in initView rather than bound from the layout.
     */
    Adapter      adapter;
    @BindView(R.id.commit_btn)
    Button       commit_btn;

    /**
     * 标识：类别（装修后）：
     */
    public static final int ZHUANGXIUHOUTYPE_SELECT = 0x73;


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
        // This layout, unlike the single-pick one, provides the commit button bound above.
        return R.layout.ac_type_select_mult;
    }

    @Override
    public void initView() {
        toolbar.setTitle("装修后");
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
                TwoTypeData data = (TwoTypeData) ZhuangXiuHouType_Select.this.adapter.getData().get(position);
                // The check state is stored on the data object, so it survives redraws for as long
                // as the loaded list lives.
                if (data.isCheck) {
                    data.isCheck = false;
                } else {
                    data.isCheck = true;
                }
                // A full refresh redraws every row's selected state.
                ZhuangXiuHouType_Select.this.adapter.notifyDataSetChanged();
            }
        });
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                // Only the first checked row's name is kept; later checked rows add only their
                // ids. If the first checked name is empty, the next non-empty name takes its
                // place.
                String dict_name = null;
                for (TwoTypeData data :  adapter.getData()) {
                    if (data.isCheck){
                        if (TextUtils.isEmpty(dict_name)){
                            dict_name = data.dict_name;
                        }
                        // Each id is followed by a comma, which is trimmed once the loop ends.
                        sb.append(data.id).append(",");
                    }
                }
                // An empty builder means no row was checked, so the tap is ignored without a
                // message.
                if (!TextUtils.isEmpty(sb)){
                    // Drops the trailing comma. For example, checked ids 4 and 9 build "4,9," and
                    // return "4,9".
                    String id = sb.toString().substring(0,sb.toString().length()-1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA", dict_name);
                    intent.putExtra("ID", id);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        try {
            // Only rows whose fatherName equals the literal "装修后" are listed.
            List<TwoTypeData> data = DBHelper.db.selector(TwoTypeData.class).where("fatherName","=","装修后").findAll();
            if (!RuleUtils.isEmptyList(data)) {
                // On an empty result the list is left as it was.
                adapter.replaceData(data);
            }
        } catch (DbException e) {
            // Errors are only printed, which leaves an empty list whose commit does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object requestCode, String errorInfo) {
    }

    @Override
    public void onEmpty(Object requestCode) {
    }

    class Adapter extends BaseQuickAdapter<TwoTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, TwoTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
            LinearLayout linearlayout_ll = helper.getView(R.id.linearlayout_ll);
            // Logs the check state on every bind.
            CL.e(TAG,"item.isCheck:" +item.isCheck);
            // The row container's selected state reflects isCheck.
            if (item.isCheck){
                linearlayout_ll.setSelected(true);
            }else {
                linearlayout_ll.setSelected(false);
            }

        }
    }
}
