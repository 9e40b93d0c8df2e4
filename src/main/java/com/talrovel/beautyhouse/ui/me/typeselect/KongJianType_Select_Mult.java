/*
 * Lists every stored space-type row and lets the user check any number of them, then confirm with
 * commit_btn. Tapping a row flips its isCheck flag and redraws the list, and the adapter turns
 * that flag into the selected state of each row's container. The commit listener walks all rows
 * and joins the checked ids into one comma-separated string. It returns that string together with
 * one checked name. The check state lives only in the isCheck flags of the row objects held by the
 * adapter.
 */
package com.talrovel.beautyhouse.ui.me.typeselect;

import android.content.Intent;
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

public class KongJianType_Select_Mult extends BaseActivity {

    private String TAG = KongJianType_Select_Mult.class.getSimpleName();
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
        // This layout must provide commit_btn as well as the list, because that button is bound
        // with @BindView and used in initView.
        return R.layout.ac_type_select_mult;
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

    boolean MultSelect;
    @Override
    public void initVariable() {
        MultSelect = getIntent().getBooleanExtra("MultSelect", false);
    }

    @Override
    public void initView() {
        toolbar.setTitle("空间");
        setSupportActionBar(toolbar);
        // The inherited mTopBar is hidden so that this toolbar, as the support action bar, is the
        // only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow sets no result, so the caller gets RESULT_CANCELED.
                finish();
            }
        });

        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                KongJianTypeData twoTypeData = KongJianType_Select_Mult.this.adapter.getData().get(position);
                // A tap toggles the flag instead of returning a result. The screen only closes
                // through commit_btn or the back arrow.
                if (twoTypeData.isCheck) {
                    twoTypeData.isCheck = false;
                }else {
                    twoTypeData.isCheck = true;
                }

                // notifyDataSetChanged rebinds every visible row, so convert reads isCheck again
                // and updates the highlight. Changing only the flag would leave the row looking as
                // before.
                KongJianType_Select_Mult.this.adapter.notifyDataSetChanged();

            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This stays null until a checked row with a non-empty name is found. DATA
                // therefore carries the first non-empty name among the checked rows, not all of
                // them.
                String dict_name = null;

                StringBuilder sb = new StringBuilder();

                for (KongJianTypeData item : adapter.getData()){
                    if (item.isCheck){

                        if (TextUtils.isEmpty(dict_name)){
                            dict_name = item.dict_name;
                        }

                        // Each checked id is followed by a comma. For example, with ids 3 and 7
                        // checked, the builder ends as "3,7,".
                        sb.append(item.id).append(",");
                    }
                }

                // An empty builder means nothing was checked. In that case the tap does nothing,
                // and the screen stays open without any message.
                if (!TextUtils.isEmpty(sb)){
                    // This drops the trailing comma. For example, "3,7," has length 4, and
                    // substring(0, 3) gives "3,7".
                    String idsStr = sb.toString().substring(0, sb.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("DATA", dict_name);
                    // ID is always a String here, even when only one id is checked, for example
                    // "3".
                    intent.putExtra("ID", idsStr);
                    setResult(RESULT_OK, intent);
                    KongJianType_Select_Mult.this.finish();
                }

            }
        });

    }

    List<KongJianTypeData> selectList = new ArrayList<>();

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {

        // At least one entry in selectList is required. Otherwise only a toast is shown and no
        // result is set.
        if (selectList.size() < 1) {
            showMsg("请选择类别");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("DATA", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(KongJianType_Select_Mult.this, msg);
    }

    @Override
    public void initData() {
        try {
            // Every KongJianTypeData row is loaded without filter or ordering. Each loaded row
            // starts with whatever isCheck value it arrives with.
            List<KongJianTypeData> all = DBHelper.db.selector(KongJianTypeData.class).findAll();
            if (!RuleUtils.isEmptyList(all)) {
                // Only a non-empty result replaces the adapter data. Otherwise the list stays
                // empty on first load.
                adapter.replaceData(all);
            }
        } catch (DbException e) {
            // A database failure is only printed, so the list stays empty and nothing can be
            // committed.
            e.printStackTrace();
        }
    }


    class Adapter extends BaseQuickAdapter<KongJianTypeData, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_type_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, KongJianTypeData item) {
            helper.setText(R.id.item_tv, item.dict_name);

            // Both branches are needed because recycled row views keep the selected state of the
            // row they last showed. Setting the state on every bind keeps each highlight matched
            // to its own isCheck.
            LinearLayout item_box = helper.getView(R.id.linearlayout_ll);
            if (item.isCheck) {
                item_box.setSelected(true);
            } else {
                item_box.setSelected(false);
            }

        }
    }

    Adapter adapter;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    /**
     * Both callbacks are left empty, so no empty or error view is shown.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }
}
