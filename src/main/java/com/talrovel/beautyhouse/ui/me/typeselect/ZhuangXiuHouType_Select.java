/*
 * Multi-select list of the TwoTypeData rows whose fatherName equals the title string. Tapping a
 * row flips its isCheck flag and redraws the row as selected or not. The commit button gathers the
 * checked rows in list order. It returns the first checked row's dict_name as "DATA" and all
 * checked ids, joined with commas, as "ID". If nothing is checked, the button does nothing.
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

public class ZhuangXiuHouType_Select extends BaseActivity {
    public static final int ZHUANGXIUHOUTYPE_SELECT = 115;
    private String TAG = ZhuangXiuHouType_Select.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("装修后");
        setSupportActionBar(toolbar);
        // Hides the base class's top bar so that only the toolbar above stays visible.
        mTopBar.setVisibility(View.GONE);
        // Only valid after setSupportActionBar, because before that call getSupportActionBar has
        // no toolbar to return.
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
                TwoTypeData item = ZhuangXiuHouType_Select.this.adapter.getData().get(position);
                // The selection is held only in each bean's isCheck field. No separate list is
                // kept, so the commit button reads the flags back from the adapter data.
                if (item.isCheck) {
                    item.isCheck=false;
                }else {
                    item.isCheck=true;
                }
                ZhuangXiuHouType_Select.this.adapter.notifyDataSetChanged();
            }
        });
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mainstr = null;
                StringBuilder str = new StringBuilder();
                for (TwoTypeData item : ZhuangXiuHouType_Select.this.adapter.getData()) {
                    if (item.isCheck) {
                        // Only the first checked row in list order supplies the display name.
                        // Later checked rows add just their ids.
                        if (TextUtils.isEmpty(mainstr)) {
                            mainstr=item.dict_name;
                        }
                        // Every id is followed by a comma. The trailing comma is removed below.
                        str.append(item.id+",");
                    }
                }
                // An empty builder means no row is checked, so the screen neither sets a result
                // nor closes.
                if (!TextUtils.isEmpty(str)) {
                    // Drops the last character, which is the trailing comma. For example, checked
                    // ids 3 and 7 build "3,7,", which becomes "3,7".
                    String substring = str.toString().substring(0, str.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA", mainstr);
                    intent.putExtra("ID", substring);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Loads only the rows whose fatherName equals the toolbar title string. An empty
            // result or a DbException, which is only printed, leaves the list empty.
            List<TwoTypeData> twoTypeDataList = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", "装修后").findAll();
            if (!RuleUtils.isEmptyList(twoTypeDataList)){
                adapter.replaceData(twoTypeDataList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    class Adapter extends BaseQuickAdapter<TwoTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, TwoTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
            LinearLayout linearlayout_ll = helper.getView(R.id.linearlayout_ll);
            CL.e(TAG, "item.isCheck:"+item.isCheck);
            // The row container's selected state follows isCheck, so the layout's selector can
            // show the checked look. The list is refreshed after every toggle.
            if (item.isCheck) {
                linearlayout_ll.setSelected(true);
            }else {
                linearlayout_ll.setSelected(false);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select_mult;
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
        // Keeps top_ll clear of the status bar, with dark icons on a white navigation bar, and
        // adjusts the layout for the keyboard.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }
}
