/*
 * Lets the user pick a city from a list grouped by first letter and hands the choice back to the
 * calling activity through setResult. initView builds an outer RecyclerView of letter groups
 * (AllCityList), and each group holds a nested RecyclerView of cities (BaseBean). The data comes
 * from the AddressManage singleton's cache, or from a network load whose completion arrives as an
 * AddressEvent in onEventBus. Tapping a letter in the LetterView smooth-scrolls the outer list to
 * that letter's group. Picking a city, or tapping tv_qg, puts "CITY" and "ID" extras on a result
 * intent and finishes.
 */
package com.talrovel.beautyhouse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.AllCityList;
import com.talrovel.beautyhouse.dbservices.address.bean.BaseBean;
import com.talrovel.beautyhouse.dbservices.address.event.AddressEvent;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.view.LetterView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ShowAllCityActivity extends BaseActivity {
    private String TAG = ShowAllCityActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.letterview)
    LetterView letterview;
    @BindView(R.id.tv_qg)
    TextView tv_qg;
    public static String FROM = "from";
    public static int GERENZHONGXIN = 1;
    public static final int GETADDRESSREQUEST = 132;
    LinearLayoutManager linearLayoutManager;
    List<AllCityList> allCityLists;
    AllCityAdapter allCityAdapter;

    /**
     * Created further down in initView, after the letter listener is registered; the listener only
     * reads it when a letter is clicked, and initView has assigned it by then.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
               .init();
    }
    @Override
    public void initVariable() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_showallcity;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // tv_qg is shown only when the "fwqy" extra is present and equals "0". If the extra is
        // missing or has any other value, the view keeps the visibility set in the layout.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("fwqy"))){
            if(getIntent().getStringExtra("fwqy").equals("0")){
               tv_qg.setVisibility(View.VISIBLE);

            }

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept as a field because letter clicks start the smooth scroll through this manager
        // rather than through the RecyclerView.
        linearLayoutManager = new LinearLayoutManager(this);


        recyclerView.setLayoutManager(linearLayoutManager);
        allCityAdapter = new AllCityAdapter();
        recyclerView.setAdapter(allCityAdapter);
        // Uses the cached city list when it has entries. If it is empty, a network load is
        // requested and the list is filled later by onEventBus when an AddressEvent arrives.
        allCityLists = AddressManage.getInstance().getAllCityLists();
        if (RuleUtils.isEmptyList(allCityLists)) {
            AddressManage.getInstance().getAddressFromNet();
        } else {
            showCityList();
        }



        letterview.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String str) {
                CL.e(TAG, "找到的数据:" + str+"postion："+getPostion(str));


                // getPostion gives the index of the first group whose ShouZiMu equals the tapped
                // letter, or 0 when none does. With groups A, B and D, tapping "D" targets index
                // 2, and tapping "C" scrolls to the top.
                smoothScroller.setTargetPosition(getPostion(str));

                linearLayoutManager.startSmoothScroll(smoothScroller);
            }

            @Override
            public void clickArrow() {

            }
        });

        // SNAP_TO_START lines the target group's top up with the list's top, instead of stopping
        // as soon as the group becomes visible.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        tv_qg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same "CITY" and "ID" extras as a city pick, with a fixed CITY string
                // and ID 0. The caller can read either result the same way.
                Intent intent = new Intent();
                intent.putExtra("CITY", "全国");
                intent.putExtra("ID", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 找到对应首字母的位置
     *
     * @param str
     * @return
     */
    private int getPostion(String str) {
        int postion = 0;
        for (int i = 0; i < allCityAdapter.getData().size(); i++) {
            if (allCityAdapter.getData().get(i).ShouZiMu.equals(str)) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    //显示城市列表
    private void showCityList() {
        CL.e(TAG, "allCityLists 总共有多少个城市？=== " + allCityLists.size());
        allCityAdapter.replaceData(allCityLists);
    }

    class AllCityAdapter extends BaseQuickAdapter<AllCityList, BaseViewHolder> {

        public AllCityAdapter() {
            super(R.layout.item_showallcity);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllCityList item) {
            helper.setText(R.id.item_shouzimu_tv, item.ShouZiMu);
            // A new CityAdapter is made on every bind. Its click listener reads from that
            // adapter's own data, so the clicked position maps to a city inside this letter group.
            CityAdapter cityAdapter = new CityAdapter();
            cityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("CITY", cityAdapter.getData().get(position).region_name);
                    intent.putExtra("ID", cityAdapter.getData().get(position).region_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            RecyclerView recyclerView = helper.getView(R.id.data_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Row views are recycled and bound again. The tag records that this nested list
            // already has its divider, so rebinding does not stack another decoration on it.
            if (recyclerView.getTag(R.id.data_rv) == null) {
                RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext,
                        0, 2, Color.parseColor("#f7f7f7"));
                recyclerView.addItemDecoration(recycleViewDivider);
                recyclerView.setTag(R.id.data_rv, recycleViewDivider);
            }
            recyclerView.setAdapter(cityAdapter);
            cityAdapter.replaceData(item.list);
        }
    }

    class CityAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

        public CityAdapter() {
            super(R.layout.item_showallcity_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseBean item) {
            CL.e(TAG, "item.region_name===" + item.region_name);
            helper.setText(R.id.item_tv, item.region_name);
        }
    }


    /**
     * Returns true so the base activity takes part in event delivery. After a network load, the
     * list is filled only through onEventBus.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null)
            return;
        if (event instanceof AddressEvent) {
            allCityLists = AddressManage.getInstance().getAllCityLists();
            showCityList();
        }
    }
    @Override
    public void initData() {
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }
}
