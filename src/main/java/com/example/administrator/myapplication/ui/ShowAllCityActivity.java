/*
 * Shows the cities grouped by first letter and returns the tapped city to the caller. initView
 * sets up the outer adapter. It then uses the list cached in AddressManage, or asks AddressManage
 * to fetch it when that cache is empty. An AddressEvent arriving later in onEventBus re-reads the
 * cache and fills the adapter through showCityList. Each outer row holds a nested RecyclerView
 * with its own CityAdapter for that letter's cities, and a tap there sets the result and finishes.
 * The side LetterView scrolls the outer list so the first group for the tapped letter lands at the
 * top.
 */
package com.example.administrator.myapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.address.AddressManage;
import com.example.administrator.myapplication.dbservices.address.bean.AllCityList;
import com.example.administrator.myapplication.dbservices.address.bean.BaseBean;
import com.example.administrator.myapplication.dbservices.address.event.AddressEvent;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.view.LetterView;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ShowAllCityActivity extends BaseActivity  {


    private String TAG=ShowAllCityActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Kept as a field because each letter tap starts its smooth scroll on this layout manager.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * A snapshot taken from AddressManage, replaced on every AddressEvent before it is pushed into
     * the adapter.
     */
    List<AllCityList>allCityLists;

    public static final int GETADDRESSREQUEST=132;
    @BindView(R.id.letterview)
    LetterView letterview;
    public static String FROM="from";
    public static int GERENZHONGXIN=1;

    /**
     * One scroller is reused for every letter tap, and its target position is set again before
     * each start.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    AllCityAdapter allCityAdapter;
    @Override
    public int getLayoutResId() {
        return R.layout.ac_showallcity;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                //状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .init();
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The toolbar installed above takes the place of the base activity's top bar, so that bar
        // is hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        allCityAdapter=new AllCityAdapter();
        recyclerView.setAdapter(allCityAdapter);

        // If the cache is already filled, the list shows at once and no fetch is started.
        allCityLists= AddressManage.getInstance().getAllCityLists();



        if (RuleUtils.isEmptyList(allCityLists)){

            // 列表由 AddressEvent 到达后再显示，字母索引仍需初始化
            AddressManage.getInstance().getAddressFromNet();

        }else {
            showCityList();
        }


        // The listener reads smoothScroller only when a letter is tapped, which is after initView
        // has assigned it further down.
        letterview.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(final String letter) {
                CL.e(TAG,"找到的数据:"+letter+"postion："+getPostion(letter));
                // getPostion searches the adapter's current data, so before any data arrives every
                // letter resolves to 0.
                smoothScroller.setTargetPosition(getPostion(letter));
                linearLayoutManager.startSmoothScroll(smoothScroller);
            }

            @Override
            public void clickArrow() {


            }
        });


        // SNAP_TO_START brings the target row's top edge to the top of the list, instead of
        // scrolling only until the row is visible.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

    }

    /**
     * Linear search for the first group whose ShouZiMu equals the letter exactly. With groups A,
     * B, D, tapping "B" gives 1.
     */
    private int getPostion(String letter) {
        for (int i = 0; i <allCityAdapter.getData().size() ; i++) {
            if (allCityAdapter.getData().get(i).ShouZiMu.equals(letter)){
                return i;

            }
        }


        // No match, for example "C" in the case above, falls back to 0 and scrolls to the top.
        return 0;
    }

    private void showCityList() {

        CL.e(TAG, "allCityLists 总共有多少个城市？=== " + allCityLists.size());

        // replaceData swaps the whole data set, so a repeated event does not append duplicate
        // groups.
        allCityAdapter.replaceData(allCityLists);

    }


    @Override
    public void initData() {

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object request, String message) {

    }

    @Override
    public void onEmpty(Object request) {

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (null == event) {
            return;
        }

        // The event carries no list to read; any AddressEvent triggers a reload from the
        // AddressManage cache.
        if (event instanceof AddressEvent) {
            allCityLists = AddressManage.getInstance().getAllCityLists();

            showCityList();

        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }



    /**
     * Outer adapter with one row per letter group; the row shows the letter and nests that group's
     * cities.
     */
    class AllCityAdapter extends BaseQuickAdapter<AllCityList,BaseViewHolder>{

        public AllCityAdapter() {
            super(R.layout.item_showallcity);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllCityList item) {
            helper.setText(R.id.item_shouzimu_tv,item.ShouZiMu);
            // A new CityAdapter is made on every bind, so the click listener below captures this
            // row's adapter, and its position indexes only this letter's cities.
            final CityAdapter cityAdapter=new CityAdapter();

            cityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // The caller reads the chosen city under the CITY and ID extras once this
                    // activity finishes with RESULT_OK.
                    intent.putExtra("CITY",cityAdapter.getData().get(position).region_name);
                    intent.putExtra("ID",cityAdapter.getData().get(position).region_id);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            RecyclerView dataRv = helper.getView(R.id.data_rv);
            dataRv.setLayoutManager(new LinearLayoutManager(dataRv.getContext()));
            // Row views are recycled, so the tag records that the divider was already added. A row
            // rebound for another letter keeps a single divider instead of stacking a new one each
            // time.
            if (dataRv.getTag(R.id.data_rv) == null) {
                dataRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#f7f7f7")));
                dataRv.setTag(R.id.data_rv, Boolean.TRUE);
            }
            dataRv.setAdapter(cityAdapter);
            // The nested list takes the group's list of BaseBean cities as its data.
            cityAdapter.replaceData(item.list);


        }
    }

    /**
     * Inner adapter that shows one city name per row.
     */
    class CityAdapter extends BaseQuickAdapter<BaseBean,BaseViewHolder>{

        public CityAdapter() {
            super(R.layout.item_showallcity_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseBean item) {
            CL.e(TAG,"item.region_name==="+item.region_name);

            helper.setText(R.id.item_tv,item.region_name);


        }
    }
}
