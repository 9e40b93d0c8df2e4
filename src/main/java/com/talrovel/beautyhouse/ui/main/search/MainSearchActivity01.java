/*
 * Lets the user type a keyword before any search runs: each edit copies the text into the
 * right-hand side of nine category rows. Tapping a row or the tv_ss view opens MainSearchActivity
 * with the trimmed keyword and a tab index, then finishes. A row tap passes the row's index as the
 * tab, while tv_ss always passes 0. Neither action goes ahead on a blank keyword; a toast asks for
 * input instead.
 */
package com.talrovel.beautyhouse.ui.main.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.MainSearchBean;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity01 extends BaseActivity {


    private String TAG = MainSearchActivity01.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.tv_ss)
    TextView tv_ss;
    private SearchAdapter searchAdapter;

    /**
     * Holds the same nine rows in the same order as MainSearchActivity's tabs, so a row's index is
     * a valid tab index there.
     */
    private List<MainSearchBean> mainSearchBeanList = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_main_search01;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An emptied box also closes the keyboard; both branches then copy the text, so
                // the rows show nothing after clearing. The rows get the text untrimmed, while the
                // launches below send it trimmed.
                if (editable.toString().equals("")) {

                    hideInput();
                    setSearchDate(editable.toString());

                } else {

                    setSearchDate(editable.toString());

                }

            }
        });

        // Rows reach the screen only after intoSearchData fills the shared list; until the first
        // edit their right-hand text is empty.
        searchAdapter = new SearchAdapter(R.layout.item_main_search, mainSearchBeanList);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only spaces count as blank: "  sofa " passes and is sent as "sofa", while "   "
                // shows the toast and the screen stays open.
                if (!et_search.getText().toString().trim().equals("")) {
                    hideInput();
                    Bundle bundle = new Bundle();
                    bundle.putString("ss_text", et_search.getText().toString().trim());
                    // The row index becomes the tab to open, so row 1 opens the second page in
                    // MainSearchActivity.
                    bundle.putInt("pos", position);
                    Launcher.openActivity(MainSearchActivity01.this, MainSearchActivity.class, bundle);
                    // finish() drops this screen from the back stack, so pressing back from the
                    // results does not return to it.
                    finish();
                } else {
                    ToastUtil.showMessage(MainSearchActivity01.this, "请输入搜索内容");
                }

            }
        });

        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!et_search.getText().toString().trim().equals("")) {
                    hideInput();
                    Bundle bundle = new Bundle();
                    bundle.putString("ss_text", et_search.getText().toString().trim());
                    // The search button always opens the first tab, index 0.
                    bundle.putInt("pos", 0);
                    Launcher.openActivity(MainSearchActivity01.this, MainSearchActivity.class, bundle);
                    finish();
                } else {
                    ToastUtil.showMessage(MainSearchActivity01.this, "请输入搜索内容");
                }

            }
        });


    }

    /**
     * Writes text into every row's right-hand side and redraws; an empty list is left as it is
     * apart from the redraw.
     */
    private void setSearchDate(String text) {

        for (int x = 0; x < mainSearchBeanList.size(); x++) {
            mainSearchBeanList.get(x).setRight(text);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard using the decor view's window token and does nothing when no decor view
     * exists yet.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {

        intoSearchData();

    }


    /**
     * Nine rows in the tab order of MainSearchActivity; their right-hand text starts empty.
     */
    private void intoSearchData() {

        mainSearchBeanList.add(new MainSearchBean("在「 用户 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 美图 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 视频 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 团购 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 二手淘 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 整屋案例 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 装修日记 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 上品严选 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 先装后付 」中搜索", ""));

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }


    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }
}
