/*
 * Shows a top-anchored dialog for choosing video categories: a row of tabs from VideoFragment's
 * type list and a three-column grid of sub-categories. Selecting a tab shows that tab's
 * sub-categories from a VideoFragment cache, chosen by VideoFragment.getType() and keyed by tab
 * title. On a cache miss it fetches them over HTTP and caches them on success. Tapping a
 * sub-category toggles it, clears all other flags and posts a TopDialogToVideoEvent with the
 * current tab title. The Title field lets a late response for an earlier tab be cached without
 * being shown.
 */
package com.talrovel.beautyhouse.ui.shipin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseDialogFragment;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent;
import com.talrovel.beautyhouse.ui.fragments.VideoFragment;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.ui.shipin.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeDataResponse;
import com.talrovel.beautyhouse.view.TabView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class TopDialogFragment extends BaseDialogFragment {
    private String TAG=TopDialogFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.menu_ll)
    LinearLayout menuLl;
    @BindView(R.id.show_type_rv)
    RecyclerView showTypeRv;

    TypeAdapter typeAdapter;

    /**
     * Holds one tab per entry of VideoFragment.getTypeList(), in the same order. setTypeState
     * walks this list to leave exactly one tab selected.
     */
    List<TabView> TabViewlist = new ArrayList<>();
    //顶部点击菜单
    private String Title;

    @Override
    public void onStart() {
        // Anchors the window to the top with width mWidth and half of mHeight, using the top slide
        // animation style.
        super.onStart();
        mWindow.setGravity(Gravity.TOP);
        mWindow.setWindowAnimations(R.style.DialogTopAnim);
        mWindow.setLayout(mWidth, mHeight / 2);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_shipin_top;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        toolbar.setNavigationOnClickListener(view -> {
            dismiss();
        });

        // Builds the tab row, where zero width with weight 1 makes all tabs share the row equally.
        // The type list must not be empty, because the first tab is selected once the loop ends.
        for (TypeData typeData : VideoFragment.getTypeList()) {
            TabView tabView = new TabView(getActivity());
            tabView.setTitle(typeData.getDict_name());
            menuLl.addView(tabView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tabView.setLayoutParams(lp);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = typeData.getDict_name();
                    int id = typeData.getId();
                    CL.e(TAG,"title:"+title+"id:"+id);
                    setTypeState(tabView);
                }
            });
            TabViewlist.add(tabView);
        }

        typeAdapter = new TypeAdapter();
        // Three columns with 15 dp of spacing between sub-category cells.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        showTypeRv.setLayoutManager(linearLayoutManager);
        int space = GlideTools.dip2px(15);
        showTypeRv.addItemDecoration(new SpaceItemDecoration(space));
        showTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeData typeData = typeAdapter.getData().get(position);
                CL.e(TAG,"点击了==="+typeData.getDict_name());
                // The new state is read before any flags are cleared, because setAdapterState
                // would also reset this item's own flag. A tap on a checked item therefore leaves
                // no item checked.
                boolean isCheck;

                if (typeData.isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                //发送事务
                EventBus.getDefault().post(new TopDialogToVideoEvent(Title, typeData.getId(), -1, isCheck));

                // Clears the flags in the cached list and in the adapter list before setting this
                // item's flag. This way, the refresh below shows at most one checked cell.
                setHashMapState();
                setAdapterState();
                typeData.setCheck(isCheck);
                typeAdapter.notifyDataSetChanged();
            }
        });

        //默认选中第一个
        setTypeState(TabViewlist.get(0));

    }

    private void setAdapterState() {
        for (TypeData typeData : typeAdapter.getData()) {
            typeData.setCheck(false);
        }
    }

    private void setHashMapState() {
        // Only the three known type strings are handled, so any other type leaves the flags
        // untouched. A list that RuleUtils.isEmptyList reports empty returns early.
        switch (VideoFragment.getType()) {
            case "作品":
                if (RuleUtils.isEmptyList(VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())))
                    return;
                for (TypeData typeData : VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())) {
                    typeData.setCheck(false);
                }
                break;
            case "经验":
                if (RuleUtils.isEmptyList(VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())))
                    return;
                for (TypeData typeData : VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())) {
                    typeData.setCheck(false);
                }
                break;
            case "不限":
                if (RuleUtils.isEmptyList(VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType())))
                    return;
                for (TypeData typeData : VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType())) {
                    typeData.setCheck(false);
                }
                break;
        }
    }

    /**
     * 含设置标题的状态
     *
     * @param tabView
     */
    private void setTypeState(TabView tabView) {
        //以前状态清空
        for (TabView view : TabViewlist) {
            view.setSlect(false);

        }
        // Exactly one tab is selected after this, and then its sub-categories are loaded.
        tabView.setSlect(true);
        getTypeData(tabView);
    }

    private void getTypeData(TabView tabView) {
        // getID matches the title against the type list. The resulting id, or -1, is logged and
        // passed on to getNetData.
        String title = tabView.getTitle();
        int id = getID(title);
        CL.e(TAG,"获取类别的id："+id+"title: "+title);
        // Set before the lookup, so a response that arrives later can tell whether its tab is
        // still selected.
        Title = title;
        // A cache hit for the current type shows the stored list and skips the network. A miss, or
        // a type outside these three cases, falls through to the request.
        switch (VideoFragment.getType()) {
            case "作品":
                if (VideoFragment.getZuoPinDataHashMap().containsKey(title)) {
                    showRv(title);
                    return;
                }
                break;
            case "经验":
                if (VideoFragment.getJingYanDataHashMap().containsKey(title)) {
                    showRv(title);
                    return;
                }
                break;
            case "不限":
                if (VideoFragment.getBuXianDataHashMap().containsKey(title)) {
                    showRv(title);
                    return;
                }
                break;
        }

        // Empties the grid so the previous tab's cells do not stay visible while the request runs.
        typeAdapter.replaceData(new ArrayList<>());
        getNetData(title, id);
    }

    private void showRv(String title) {
        // Loads the cached list for title from the map that matches the current type. Callers
        // reach here only after the key was found or just stored.
        switch (VideoFragment.getType()) {
            case "作品":
                List<TypeData> dataList = VideoFragment.getZuoPinDataHashMap().get(title);
                typeAdapter.replaceData(dataList);
                break;
            case "经验":
                List<TypeData> dataList2 = VideoFragment.getJingYanDataHashMap().get(title);
                typeAdapter.replaceData(dataList2);
                break;
            case "不限":
                List<TypeData> dataList3 = VideoFragment.getBuXianDataHashMap().get(title);
                typeAdapter.replaceData(dataList3);
                break;
        }
    }

    /**
     * 获取请求数据
     *
     * @param title
     * @param id
     */
    private void getNetData(String title, int id) {
        RequestParams params = null;

        // 作品 and 不限 share the category endpoint, while 经验 uses the experience endpoint. The tab
        // title is sent as type_code in both cases.
        if (VideoFragment.getType().equals("作品") || VideoFragment.getType().equals("不限")) {         //作品二级菜单
            params = new RequestParams("https://api.example/api/Video/videoCategory");
        } else if (VideoFragment.getType().equals("经验")) {
            params = new RequestParams("https://api.example/api/Video/videoExperienceCategory");
        }
        params.addParameter("type_code", title);
        CL.e(TAG, "在这里获取类别数据" + params.toString());

        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                // Only status 1 is cached, and shown if this tab is still selected. Other statuses
                // and errors cache nothing, so selecting the tab again repeats the request.
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功 长度：" + result.getData().size());
                    switch (VideoFragment.getType()) {
                        case "作品":
                            // Stored under the tab title, which is the key getTypeData checks the
                            // next time this tab is selected.
                            VideoFragment.getZuoPinDataHashMap().put(title, result.getData());
                            break;
                        case "经验":
                            VideoFragment.getJingYanDataHashMap().put(title, result.getData());
                            break;
                        case "不限":
                            VideoFragment.getBuXianDataHashMap().put(title, result.getData());
                            break;
                    }
                    if (title.equals(Title)) {
                        showRv(title);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are only logged, so the grid stays empty as getTypeData left it.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoCategory");

    }

    /**
     * Linear search by dict_name, where the first match wins when names repeat. Returns -1 when no
     * type has this title.
     */
    private int getID(String title) {
        for (TypeData typeData : VideoFragment.getTypeList()) {
            if (typeData.getDict_name().equals(title)) {
                return typeData.getId();
            }
        }
        return -1;
    }

}
