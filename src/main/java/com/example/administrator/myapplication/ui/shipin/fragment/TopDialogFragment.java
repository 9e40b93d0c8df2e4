/*
 * Shows a dialog at the top of the screen with one tab per entry of VideoFragment's type list,
 * above a three-column grid of labels for the selected tab. Label lists are cached per tab title
 * in one of three maps on VideoFragment, and the map is picked by VideoFragment.getType(): "不限",
 * "作品" or "经验". When the cache has no entry, the grid is cleared and the labels are fetched from
 * the network and stored. Tapping a label posts a TopDialogToVideoEvent and leaves that label as
 * the grid's only checked one.
 */
package com.example.administrator.myapplication.ui.shipin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.BaseDialogFragment;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration;
import com.example.administrator.myapplication.event.TopDialogToVideoEvent;
import com.example.administrator.myapplication.ui.fragments.VideoFragment;
import com.example.administrator.myapplication.ui.main.main.HomeActivity;
import com.example.administrator.myapplication.ui.shipin.adapter.TypeAdapter;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.ui.shipin.bean.TypeDataResponse;
import com.example.administrator.myapplication.view.TabView;
import com.gyf.immersionbar.ImmersionBar;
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

/**
 * 在顶部弹出的类别选择Dialog
 */

public class TopDialogFragment extends BaseDialogFragment{
    private String TAG = TopDialogFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.menu_ll)
    LinearLayout menuLl;
    @BindView(R.id.show_type_rv)
    RecyclerView showTypeRv;
    /**
     * Tabs are kept in creation order. setTypeState walks them to clear the selection, and index 0
     * is selected when the dialog opens.
     */
    List<TabView> TabViewlist = new ArrayList<>();
    TypeAdapter typeAdapter;
    //当前选中标签的标题
    private String Title;
    @Override
    protected void initView() {
        super.initView();
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        //初始化标签
        for (TypeData typeData : VideoFragment.getTypeList()) {
            TabView tabView = new TabView(getActivity());
            tabView.setTitle(typeData.getDict_name());
            menuLl.addView(tabView);
            //宽度为0，按权重平分
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title and id here are only logged; the selection itself goes through
                    // setTypeState.
                    String title = typeData.getDict_name();
                    int id = typeData.getId();
                    CL.e(TAG,"title:"+title+"id:"+id);
                    setTypeState(tabView);
                }
            });
            TabViewlist.add(tabView);
        }
        typeAdapter = new TypeAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        showTypeRv.setLayoutManager(manager);
        //设置间距
        int spacingInPixels = GlideTools.dip2px(15);
        showTypeRv.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        //Adapter
        showTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TypeData typeData = typeAdapter.getData().get(position);
            CL.e(TAG,"点击了==="+typeData.getDict_name());
            //是否选中
            boolean isSelect = !typeData.isCheck();
            //标签的id值
            EventBus.getDefault().post(new TopDialogToVideoEvent(Title,typeData.getId(),isSelect));
            //检测当前标签值是否有选中数据了，如果有就取消掉选中效果
            setHashMapState();
            //初始化所有选中状态为false
            setAdapterState();
            typeData.setCheck(isSelect);
            //刷新数据
            typeAdapter.notifyDataSetChanged();
        });
        //设置第一个
        setTypeState(TabViewlist.get(0));
    }
    //取消选中效果
    private void setAdapterState() {
        for (TypeData typeData : typeAdapter.getData()) {
            typeData.setCheck(false);
        }
    }

    private void setHashMapState() {
        // For the current type's map, the list is looked up with the type string itself as the
        // key. The method returns early when that entry is missing or empty, and does nothing for
        // any other type value.
        switch (VideoFragment.getType()) {
            case "不限":
                if(RuleUtils.isEmptyList(VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> buXianDatas = VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType());
                for (TypeData buXianData : buXianDatas) {
                    buXianData.setCheck(false);
                }
                break;
            case "作品":
                if(RuleUtils.isEmptyList(VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> zuoPinDatas = VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType());
                for (TypeData zuopinData : zuoPinDatas) {
                    zuopinData.setCheck(false);
                }
                break;
            case "经验":
                if(RuleUtils.isEmptyList(VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> jingYanDatas = VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType());
                for (TypeData jingYanData : jingYanDatas) {
                    jingYanData.setCheck(false);
                }
                break;
        }
    }


    /**
     * 修改type的显示
     * @param typeView
     */
    private void setTypeState(TabView typeView) {
        // Deselecting every tab first leaves exactly one tab selected.
        for (TabView tabView : TabViewlist) {
            tabView.setSlect(false);
        }
        typeView.setSlect(true);
        startType(typeView);
    }

    private void startType(TabView typeView) {
        //1.ui刷新
        //2.判断缓存中是否有数据。
        String title = typeView.getTitle();
        //获取id值
        int id = getID(title);
        CL.e(TAG,"获取类别的id："+id+"title: "+title);
        // Title is updated before the cache check, so a response that arrives later is shown only
        // if its tab is still the latest one selected.
        this.Title = title;
        //根据当前类型 不限/作品/经验 查缓存
        switch (VideoFragment.getType()) {
            case "不限":
                 //判断当前的类目请求数据是否存在
                if(VideoFragment.getBuXianDataHashMap().containsKey(title)){
                    showRv(title);
                    return;
                }
                break;
            case "作品":
                //判断当前的类目请求数据是否存在
                if(VideoFragment.getZuoPinDataHashMap().containsKey(title)){
                    showRv(title);
                    return;
                }
                break;
            case "经验":
                //判断当前的类目请求数据是否存在
                if(VideoFragment.getJingYanDataHashMap().containsKey(title)){
                    showRv(title);
                    return;
                }
                break;
        }
        //3.如果没有就网络请求。
        typeAdapter.replaceData(new ArrayList<>());
        getNetData(title,id);
    }
    private void showRv(String title) {
        //不限/作品/经验
        switch (VideoFragment.getType()) {
            case "不限":
                // Only reached after containsKey succeeded, so the stored list for this title is
                // used.
                List<TypeData> typeDatas = VideoFragment.getBuXianDataHashMap().get(title);
                typeAdapter.replaceData(typeDatas);
                break;
            case "作品":
                List<TypeData> zuoPinDatas = VideoFragment.getZuoPinDataHashMap().get(title);
                typeAdapter.replaceData(zuoPinDatas);
                break;
            case "经验":
                List<TypeData> jingYanDatas = VideoFragment.getJingYanDataHashMap().get(title);
                typeAdapter.replaceData(jingYanDatas);
                break;
        }
    }
    private void getNetData(String title, int id) {
        RequestParams params = null;
        //经验 和其他不一样
        if(VideoFragment.getType().equals("作品")||VideoFragment.getType().equals("不限")){
            params = new RequestParams("https://video.example/api/Video/videoCategory");
        } else if(VideoFragment.getType().equals("经验")){
            params = new RequestParams("https://video.example/api/Video/videoExperienceCategory");
        }
        //参数就是标签
        params.addParameter("type_code",title);
        CL.e(TAG,"在这里获取类别数据"+ params.toString());
        // The callback captures title, so the response is cached under the tab that asked for it
        // even if the user has moved on.
        XHttp.get(params, TypeDataResponse.class,new RequestCallBack<TypeDataResponse>(){
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(TypeDataResponse response) {
                // Only status 1 is cached, and shown if this tab is still selected. Other statuses
                // and errors leave the cache empty for this title, so the next selection of the tab
                // requests again.
                if(response.status==1){
                    CL.e(TAG,"刷新成功 长度："+response.getData().size());
                    // getType() is read again when the response arrives, so the list goes into the
                    // map of whichever type is current at that moment.
                    switch (VideoFragment.getType()) {
                        case "作品":
                            //替换请求的数据
                            VideoFragment.getZuoPinDataHashMap().put(title,response.getData());
                            break;
                        case "不限":
                            VideoFragment.getBuXianDataHashMap().put(title,response.getData());
                            break;
                        case "经验":
                            VideoFragment.getJingYanDataHashMap().put(title,response.getData());
                            break;
                    }

                    //修改ui
                    if (title.equals(Title))
                        showRv(title);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String e) {
                // On error the grid stays as startType cleared it.
                CL.e(TAG,"请求的错误："+e);
            }
        },"https://video.example/api/Video/videoCategory");
    }

    /**
     * Linear search that returns the id of the first type whose dict_name equals the title.
     */
    private int getID(String title) {
        for (TypeData data : VideoFragment.getTypeList()) {
            if(data.getDict_name().equals(title)){
                return data.getId();
            }
        }
        return -1;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog sits at the top of the screen with the top-slide animation.
        mWindow.setGravity(Gravity.TOP);// 显示在顶部
        mWindow.setWindowAnimations(R.style.DialogTopAnim);// 设置进出动画
        // Full width and half of mHeight, so the dialog covers the upper half.
        mWindow.setLayout(mWidth, mHeight/2);
    }
    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        //重置沉浸式状态栏
        ImmersionBar.with(this).
                titleBar(toolbar).
                navigationBarWithKitkatEnable(false)
                .init();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_shipin_top;
    }

}
