/*
 * Shows three three-column grids of TypeData filters, one each for the titles "房间", "风格" and "户型",
 * and turns taps on them into EventBus filter events. Each grid's list comes from the cache map
 * that VideoFragment keeps for its current type. When that map lacks the title, the list comes
 * from a network request, and the result is cached and then shown. A tap flips the tapped item's
 * check flag and posts an event chosen by the "from" argument. It then clears the marks and leaves
 * only the tapped item marked. A VideoClassSeleEvent clears the marks in all three grids.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent02;
import com.talrovel.beautyhouse.event.VideoClassSeleEvent;
import com.talrovel.beautyhouse.ui.shipin.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeDataResponse;
import com.talrovel.beautyhouse.ui.shipin.fragment.TopDialogFragment;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class Left_sjzpFragment extends Fragment {
    protected View mRootView;
    /**
     * Takes its value from TopDialogFragment's simple name, so log lines from this fragment carry
     * that tag.
     */
    private String TAG = TopDialogFragment.class.getSimpleName();
    @BindView(R.id.show_type_rv01)
    RecyclerView show_type_rv01;
    @BindView(R.id.show_type_rv02)
    RecyclerView show_type_rv02;
    @BindView(R.id.show_type_rv03)
    RecyclerView show_type_rv03;
    TypeAdapter typeAdapter;//房间
    TypeAdapter typeAdapter02;//风格
    TypeAdapter typeAdapter03;//户型
    private String Title;
    /**
     * Stays "" until onViewCreated copies the "from" argument into it. Its value decides which
     * event class the click listeners post.
     */
    private String from = "";



    /**
     * Passes from through the argument Bundle, so it is still there when the framework recreates
     * the fragment. onViewCreated reads it back from there.
     */
    public static Left_sjzpFragment newInstance(String from) {

        Bundle args = new Bundle();
        Left_sjzpFragment fragment = new Left_sjzpFragment();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_left_sjzp, container, false);
        ButterKnife.bind(this,mRootView);
        // The isRegistered guard matters because onCreateView can run again on the same instance
        // when its view is rebuilt, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so the fragment is expected to be created through
        // newInstance.
        from = getArguments().getString("from");
        into();
    }


    /**
     * Runs on the main thread because it touches the adapters. It resets the check flags in each
     * grid's current list and redraws all three grids, and it posts no event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(VideoClassSeleEvent event) {
        //清除已选的
        setAdapterState();
        typeAdapter.notifyDataSetChanged();
        setAdapterState02();
        typeAdapter02.notifyDataSetChanged();
        setAdapterState03();
        typeAdapter03.notifyDataSetChanged();

    }
    /**
     * Creates the adapters and attaches them before the three getTypeData calls. On a cache hit,
     * showRv calls replaceData on an adapter synchronously, so the adapter must already exist.
     */
    private void into() {
        typeAdapter = new TypeAdapter();
        typeAdapter02 = new TypeAdapter();
        typeAdapter03 = new TypeAdapter();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager linearLayoutManager02 = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager linearLayoutManager03 = new GridLayoutManager(getActivity(), 3);
        show_type_rv01.setLayoutManager(linearLayoutManager);
        show_type_rv02.setLayoutManager(linearLayoutManager02);
        show_type_rv03.setLayoutManager(linearLayoutManager03);

        // The same pixel spacing is shared by the SpaceItemDecoration of all three grids.
        int space = GlideTools.dip2px(8);
        show_type_rv01.addItemDecoration(new SpaceItemDecoration(space));
        show_type_rv02.addItemDecoration(new SpaceItemDecoration(space));
        show_type_rv03.addItemDecoration(new SpaceItemDecoration(space));
        show_type_rv01.setAdapter(typeAdapter);
        show_type_rv02.setAdapter(typeAdapter02);
        show_type_rv03.setAdapter(typeAdapter03);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了数据筛选
                TypeData typeData = typeAdapter.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                //判断选择/取消
                boolean check;
                if (typeData.isCheck()) {
                    check = false;
                } else {
                    check = true;
                }
                // When from is "0", posts TopDialogToVideoEvent with -1 as its third argument. Any
                // other value posts TopDialogToVideoEvent02 without that argument. The title
                // string tells receivers which grid the id belongs to.
                if (from.equals("0")) {
                    EventBus.getDefault().post(new TopDialogToVideoEvent("房间", typeData.getId(), -1, check));
                } else {
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("房间", typeData.getId(), check));
                }
                // The clears run after the event is posted and before the flag is set. This keeps
                // at most one item marked in this grid. setHashMapState also unmarks the cached
                // list stored under the current type name as its key.
                setHashMapState();//清除选中状态
                setAdapterState();//清除样式
                // Set last, because setAdapterState has just set this same item to false together
                // with the rest of the list.
                typeData.setCheck(check);
                typeAdapter.notifyDataSetChanged();
            }
        });
        typeAdapter02.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了数据筛选
                TypeData typeData = typeAdapter02.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                //判断选择/取消
                boolean check;
                if (typeData.isCheck()) {
                    check = false;
                } else {
                    check = true;
                }
                if (from.equals("0")) {
                    EventBus.getDefault().post(new TopDialogToVideoEvent("风格", typeData.getId(), -1, check));
                } else {
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("风格", typeData.getId(), check));
                }
                setHashMapState();//清除选中状态
                setAdapterState02();//清除样式
                typeData.setCheck(check);
                typeAdapter02.notifyDataSetChanged();
            }
        });
        typeAdapter03.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了数据筛选
                TypeData typeData = typeAdapter03.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                //判断选择/取消
                boolean check;
                if (typeData.isCheck()) {
                    check = false;
                } else {
                    check = true;
                }
                if (from.equals("0")) {
                    EventBus.getDefault().post(new TopDialogToVideoEvent("户型", typeData.getId(), -1, check));
                } else {
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("户型", typeData.getId(), check));
                }
                setHashMapState();//清除选中状态
                setAdapterState03();//清除样式
                typeData.setCheck(check);
                typeAdapter03.notifyDataSetChanged();
            }
        });

        // Each call either fills its grid at once from the cache or starts an asynchronous
        // request. The three grids can therefore fill in any order.
        getTypeData("房间");
        getTypeData("风格");
        getTypeData("户型");

    }
    //清除房间样式
    private void setAdapterState() {
        // Returns without change when into() has not yet created this adapter.
        if (typeAdapter == null)
            return;

        final List<TypeData> list = typeAdapter.getData();
        for (TypeData typeData : list) {
            typeData.setCheck(false);
        }
    }
    //清除风格样式
    private void setAdapterState02() {
        if (typeAdapter02 == null)
            return;

        final List<TypeData> list = typeAdapter02.getData();
        for (TypeData typeData : list) {
            typeData.setCheck(false);
        }
    }
    //清除户型样式
    private void setAdapterState03() {
        if (typeAdapter03 == null)
            return;

        final List<TypeData> list = typeAdapter03.getData();
        for (TypeData typeData : list) {
            typeData.setCheck(false);
        }
    }
    //清除存储数据的选中状态
    private void setHashMapState() {
        // Only the three listed types do anything here. The map is looked up by the type string
        // itself, not by a grid title. The method returns early when RuleUtils.isEmptyList reports
        // that list as empty.
        switch (VideoFragment.getType()) {
            case "作品":
                if (RuleUtils.isEmptyList(VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> zuoPinTypeDataList = VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType());
                for (TypeData data : zuoPinTypeDataList) {
                    data.setCheck(false);
                }
                break;
            case "不限":
                if (RuleUtils.isEmptyList(VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> buXianTypeDataList = VideoFragment.getBuXianDataHashMap().get(VideoFragment.getType());
                for (TypeData data : buXianTypeDataList) {
                    data.setCheck(false);
                }
                break;
            case "经验":
                if (RuleUtils.isEmptyList(VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())))
                    return;
                List<TypeData> jingYanTypeDataList = VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType());
                for (TypeData data : jingYanTypeDataList) {
                    data.setCheck(false);
                }
                break;

        }
    }

    /**
     * id is found by matching names in VideoFragment's type list. It is only logged here and then
     * handed to getNetData. A cached entry for the title under the current type skips the request.
     * This holds even when the cached list is empty, because only containsKey is checked.
     */
    private void getTypeData(String title) {
        int id=getID(title);
        CL.e(TAG,"获取类别的id："+id+"title: "+title);
        // Overwritten on each call, so after into() runs it holds "户型".
        this.Title=title;
        //判断是哪里
        switch(VideoFragment.getType()) {
            case "作品":
                if (VideoFragment.getZuoPinDataHashMap().containsKey(title)) {
                    showRv(VideoFragment.getType(), title);
                    return;
                }
                break;
            case "不限":
                if (VideoFragment.getBuXianDataHashMap().containsKey(title)) {
                    showRv(VideoFragment.getType(), title);
                    return;
                }
                break;
            case "经验":
                if (VideoFragment.getJingYanDataHashMap().containsKey(title)) {
                    showRv(VideoFragment.getType(), title);
                    return;
                }
                break;

        }
        // Reached when the current type is none of the three, or when its map has no entry for the
        // title.
        getNetData(title,id);

    }
    //显示
    private void showRv(String type, String title){
        // Fills the grid matching the title from the given type's cached list. Titles other than
        // the three leave every grid unchanged.
        switch(type){
            case "作品":
                switch(title){
                    case "房间":
                        List<TypeData>  typeDatas01=VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter.replaceData(typeDatas01);
                        break;
                    case "风格":
                        List<TypeData>  typeDatas02=VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter02.replaceData(typeDatas02);
                        break;
                    case "户型":
                        List<TypeData>  typeDatas03=VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter03.replaceData(typeDatas03);
                        break;
                }

                break;
            case "不限":
                switch(title){
                    case "房间":
                        List<TypeData>  typeDatas01=VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter.replaceData(typeDatas01);
                        break;
                    case "风格":
                        List<TypeData>  typeDatas02=VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter02.replaceData(typeDatas02);
                        break;
                    case "户型":
                        List<TypeData>  typeDatas03=VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter03.replaceData(typeDatas03);
                        break;
                }
                break;
            case "经验":
                switch(title){
                    case "房间":
                        List<TypeData>  typeDatas01=VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter.replaceData(typeDatas01);
                        break;
                    case "风格":
                        List<TypeData>  typeDatas02=VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter02.replaceData(typeDatas02);
                        break;
                    case "户型":
                        List<TypeData>  typeDatas03=VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter03.replaceData(typeDatas03);
                        break;
                }
                break;
        }
    }
    //请求网络
    private void getNetData(String title,final int id) {
        RequestParams params = null;
        // type is captured before the request, so the callback uses the type that was current when
        // the call was made. "作品" and "不限" share one category endpoint, and "经验" uses another.
        final String type = VideoFragment.getType();
        if (VideoFragment.getType().equals("作品") || VideoFragment.getType().equals("不限")) {
            params = new RequestParams("https://api.video.example/api/Video/videoCategory");
        } else if (VideoFragment.getType().equals("经验")) {
            params = new RequestParams("https://api.video.example/api/Video/videoExperienceCategory");
        }
        // The title travels as type_code, e.g. "风格" asks for the style categories.
        params.addParameter("type_code",title);
        CL.e(TAG, "在这里获取类别数据"+params.toString());
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                // Only status 1 caches and shows the data. Any other status, or an error, leaves
                // both the cache and the grid unchanged, so a later getTypeData for this title
                // requests again.
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功 长度：" + result.getData().size());
                    // The list is stored under the type that was current when the request was
                    // made.
                    switch (type) {
                        case "作品":
                            VideoFragment.getZuoPinDataHashMap().put(title, result.getData());
                            break;
                        case "不限":
                            VideoFragment.getBuXianDataHashMap().put(title, result.getData());
                            break;
                        case "经验":
                            VideoFragment.getJingYanDataHashMap().put(title, result.getData());
                            break;

                    }
                    // Uses the captured type. If the current type changed while the request was
                    // running, the grid still fills with the list stored under the old type.
                    showRv(type, title);

                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.video.example/api/Video/videoCategory");
    }
    //获取Id的方法
    private int getID(String title){
        // Scans the list in order and returns the id of the first entry whose dict_name equals the
        // title. If no entry matches, it returns -1, e.g. a title missing from the list gives -1.
        // getTypeList must not return null.
        List<TypeData> typeDataList=VideoFragment.getTypeList();
        for(TypeData typeData:typeDataList){
            if(typeData.getDict_name().equals(title)){
                    return typeData.getId();
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreateView. Because it runs in onDestroy and not
        // onDestroyView, events keep arriving while the view is gone but the instance still lives.
        EventBus.getDefault().unregister(this);
    }
}
