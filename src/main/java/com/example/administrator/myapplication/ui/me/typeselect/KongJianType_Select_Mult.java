/*
 * Reads every KongJianTypeData row from the local database into a list and lets the user tick any
 * number of rows, then returns the ticked rows to the calling screen. initView sets up the
 * toolbar, the adapter and the click handlers, and initData then fills that adapter, so the
 * adapter must exist before initData runs. Each row's isCheck flag holds the selection: a tap
 * flips it, convert draws it, and the commit button reads it back. The commit button returns
 * RESULT_OK with the first checked name under DATA and all checked ids, joined by commas, under
 * ID.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.kongjian.bean.KongJianTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 空间类别选择(多选)
 */
public class KongJianType_Select_Mult extends BaseActivity {

    private String TAG = KongJianType_Select_Mult.class.getSimpleName();
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    /**
     * 当前状态是多选还是单选
     */
    boolean MultSelect;
    /**
     * 传递给上一个界面的选中对象
     */
    List<KongJianTypeData> selectList = new ArrayList<>();
    //请求码
    public static final int KONGJIANTYPE_SELECT = 145;

    /**
     * Created in initView and then used by initData and every click handler, so it stays null
     * until initView has run.
     */
    Adapter adapter;

    @Override
    public void initVariable() {
        //获取当前的状态(多选or单选)
        MultSelect = getIntent().getBooleanExtra("MultSelect", false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                //标题栏布局id
                .titleBar(R.id.top_ll)
                //导航栏颜色
                .navigationBarColorInt(Color.WHITE)
                //状态栏字体颜色变成黑色
                .statusBarDarkFont(true, 0.2f)
                //导航栏图标颜色变成黑色
                .navigationBarDarkIcon(true, 0.2f)
                //解决软件盘挡住部分页面
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        toolbar.setTitle("空间");
        setSupportActionBar(toolbar);
        // Hides the inherited top bar, so the toolbar installed as the action bar is the only
        // title bar on screen.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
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
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Flips the flag on the shared data object itself. The change lasts across rebinds
                // because convert reads isCheck again each time. All rows are refreshed, although
                // only one changed.
                KongJianTypeData data = (KongJianTypeData) adapter.getData().get(position);
                if (data.isCheck) {
                    data.isCheck = false;
                } else {
                    data.isCheck = true;
                }
                adapter.notifyDataSetChanged();
            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the rows in list order. chooseText keeps only the first checked name, and
                // sb gets each checked id followed by a comma. With rows A (id 3) and B (id 7)
                // checked, sb is "3,7," and DATA is "A".
                StringBuilder sb = new StringBuilder();
                String chooseText = null;
                for (KongJianTypeData data : adapter.getData()) {
                    if (data.isCheck) {
                        // isEmpty also treats an empty dict_name as unset, so a later checked
                        // row's name can take its place.
                        if (TextUtils.isEmpty(chooseText)) {
                            chooseText = data.dict_name;
                        }
                        sb.append(data.id)
                                .append(",");
                    }
                }
                // If nothing is checked, sb stays empty, the button does nothing and the screen
                // stays open. Otherwise the last character is cut off, so "3,7," becomes "3,7".
                if (!TextUtils.isEmpty(sb)) {
                    String substring = sb.toString().substring(0, sb.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA",chooseText);
                    intent.putExtra("ID",substring);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Queries on the calling thread. When RuleUtils reports the result empty, the adapter keeps
     * what it had. A DbException is only printed, and the list stays as it was.
     */
    @Override
    public void initData() {
        try {
            List<KongJianTypeData> kongJianTypeDataList = DBHelper.db.selector(KongJianTypeData.class).findAll();
            if (!RuleUtils.isEmptyList(kongJianTypeDataList)) {
                adapter.replaceData(kongJianTypeDataList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * No presenter is used, because this screen reads the database directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_type_select_mult;
    }


    /**
     * Needs at least one entry in selectList; with none it shows a toast and stays open. The cast
     * works because the list is an ArrayList, which implements Serializable.
     */
    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        if (selectList.size() < 1) {
            showMsg("请选择类别");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("DATA", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showMsg(String message) {
        ToastUtil.showMessage(this, message);
    }


    /**
     * Each row shows dict_name and mirrors isCheck onto the selected state of linearlayout_ll.
     * Both branches are needed because a recycled row view would otherwise keep the previous
     * item's state.
     */
    class Adapter extends BaseQuickAdapter<KongJianTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, KongJianTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);
            LinearLayout linearLayout_ll = (LinearLayout) helper.getView(R.id.linearlayout_ll);
            if (item.isCheck) {
                linearLayout_ll.setSelected(true);
            } else {
                linearLayout_ll.setSelected(false);
            }
        }
    }
}
