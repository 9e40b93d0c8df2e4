/*
 * Shows three grids of selectable category chips, one each for the titles "装修前", "装修中" and "装修后",
 * and reports each tap to other screens over EventBus. When the view is created, into() sets up
 * the grids and loads each title's list. It reads the list from the per-type caches kept by
 * VideoFragment, or fetches it from the network, caches the reply and then shows it. A tap keeps
 * at most one chip checked per grid. A VideoClassSeleEvent clears the checks in all three grids.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class Left_zxjyFragment extends Fragment {
    protected View mRootView;
    private String TAG = TopDialogFragment.class.getSimpleName();
    @BindView(R.id.show_type_rv01)
    RecyclerView show_type_rv01;

    @BindView(R.id.show_type_rv02)
    RecyclerView show_type_rv02;

    @BindView(R.id.show_type_rv03)
    RecyclerView show_type_rv03;

    /**
     * Adapters for the three grids, in title order. All three are created in into(), which runs
     * from onViewCreated.
     */
    TypeAdapter typeAdapter;
    TypeAdapter typeAdapter02;
    TypeAdapter typeAdapter03;

    private String Title;

    /**
     * Stores "from" in the arguments so that onViewCreated can read it back. The value "0" makes
     * taps post TopDialogToVideoEvent; any other value makes them post TopDialogToVideoEvent02.
     */
    public static Left_zxjyFragment newInstance(String from) {
        Bundle args = new Bundle();
        Left_zxjyFragment fragment = new Left_zxjyFragment();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds "" until onViewCreated overwrites it from the arguments. The fragment is expected to
     * come from newInstance, so that both the arguments and this key exist before the tap handlers
     * call equals on it.
     */
    private String from = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_left_sjzp, container, false);
        ButterKnife.bind(this, mRootView);
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber. A re-created view would attempt one while the fragment stays registered
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before into(), because the tap handlers compare this value on every click.
        from = getArguments().getString("from");
        into();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(VideoClassSeleEvent event) {
        // Each grid's flags are cleared before it is redrawn, so no chip stays highlighted in any
        // of the three grids after this event.
        setAdapterState();
        typeAdapter.notifyDataSetChanged();
        setAdapterState02();
        typeAdapter02.notifyDataSetChanged();
        setAdapterState03();
        typeAdapter03.notifyDataSetChanged();
    }

    private void into() {
        typeAdapter = new TypeAdapter();
        typeAdapter02 = new TypeAdapter();
        typeAdapter03 = new TypeAdapter();
        // GridLayoutManager extends LinearLayoutManager; each grid shows three chips per row, with
        // an 8dp gap converted to pixels.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),3);
        LinearLayoutManager linearLayoutManager02 = new GridLayoutManager(getActivity(),3);
        LinearLayoutManager linearLayoutManager03 = new GridLayoutManager(getActivity(),3);

        show_type_rv01.setLayoutManager(linearLayoutManager);
        show_type_rv02.setLayoutManager(linearLayoutManager02);
        show_type_rv03.setLayoutManager(linearLayoutManager03);

        int space = GlideTools.dip2px(8.0f);
        show_type_rv01.addItemDecoration(new SpaceItemDecoration(space));
        show_type_rv02.addItemDecoration(new SpaceItemDecoration(space));
        show_type_rv03.addItemDecoration(new SpaceItemDecoration(space));

        show_type_rv01.setAdapter(typeAdapter);
        show_type_rv02.setAdapter(typeAdapter02);
        show_type_rv03.setAdapter(typeAdapter03);

        // A tap toggles the tapped chip and unchecks the others. Example: A is checked and B is
        // tapped, so isCheck becomes true, every flag is cleared, and then only B is set. Tapping
        // B again computes false, so no chip is left checked.
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeData typeData = typeAdapter.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                boolean isCheck;
                if (typeData.isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                // The event carries the grid's title, the chip's id and the new state. The first
                // event class also gets a fixed -1.
                if(from.equals("0"))
                    EventBus.getDefault().post(new TopDialogToVideoEvent("装修前", -1, typeData.getId(), isCheck));
                else
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("装修前", typeData.getId(), isCheck));

                // Clears check flags held in VideoFragment's map for the current type, so a
                // selection recorded there does not survive the tap.
                setHashMapState();
                // Clearing has to happen before setCheck, because the loop would otherwise wipe
                // the value just assigned to the tapped chip.
                setAdapterState();
                typeData.setCheck(isCheck);
                typeAdapter.notifyDataSetChanged();
            }
        });

        // Same flow as the first grid, applied to the second adapter and the title "装修中".
        typeAdapter02.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeData typeData = typeAdapter02.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                boolean isCheck;
                if (typeData.isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                if(from.equals("0"))
                    EventBus.getDefault().post(new TopDialogToVideoEvent("装修中", -1, typeData.getId(), isCheck));
                else
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("装修中", typeData.getId(), isCheck));

                setHashMapState();
                setAdapterState02();
                typeData.setCheck(isCheck);
                typeAdapter02.notifyDataSetChanged();
            }
        });

        // Same flow again, for the third adapter and the title "装修后".
        typeAdapter03.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeData typeData = typeAdapter03.getData().get(position);
                CL.e(TAG, "点击了===" + typeData.getDict_name());
                boolean isCheck;
                if (typeData.isCheck()) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                if(from.equals("0"))
                    EventBus.getDefault().post(new TopDialogToVideoEvent("装修后", -1, typeData.getId(), isCheck));
                else
                    EventBus.getDefault().post(new TopDialogToVideoEvent02("装修后", typeData.getId(), isCheck));

                setHashMapState();
                setAdapterState03();
                typeData.setCheck(isCheck);
                typeAdapter03.notifyDataSetChanged();
            }
        });

        // Each call either fills its grid right away from the cache or fills it later when the
        // network reply arrives.
        getTypeData("装修前");
        getTypeData("装修中");
        getTypeData("装修后");
    }

    /**
     * Unchecks every entry in the first grid without redrawing it; callers call
     * notifyDataSetChanged themselves. It returns without doing anything before into() has created
     * the adapter.
     */
    private void setAdapterState() {
        if (typeAdapter == null) return;
        for (TypeData typeData : typeAdapter.getData()) {
            typeData.setCheck(false);
        }
    }

    private void setAdapterState02() {
        if (typeAdapter02 == null) return;
        for (TypeData typeData : typeAdapter02.getData()) {
            typeData.setCheck(false);
        }
    }

    private void setAdapterState03() {
        if (typeAdapter03 == null) return;
        for (TypeData typeData : typeAdapter03.getData()) {
            typeData.setCheck(false);
        }
    }

    /**
     * Picks the map that belongs to the current type, looks up the list stored under the type
     * string itself, and unchecks each entry. It returns early when that list is empty, and a type
     * other than the three changes nothing.
     */
    private void setHashMapState() {
        switch (VideoFragment.getType()) {
            case "作品":
                //1.通过Type找到对应的HashMap
                if (RuleUtils.isEmptyList(VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())))
                    return;
                for (TypeData typeData : VideoFragment.getZuoPinDataHashMap().get(VideoFragment.getType())) {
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
            case "经验":
                if (RuleUtils.isEmptyList(VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())))
                    return;
                for (TypeData typeData : VideoFragment.getJingYanDataHashMap().get(VideoFragment.getType())) {
                    typeData.setCheck(false);
                }
                break;
        }
    }

    /**
     * Loads one grid: a cache hit for the current type shows it at once; otherwise a request is
     * made.
     */
    private void getTypeData(String title) {
        // Looked up by display name; -1 when VideoFragment's type list has no entry with this
        // title.
        int id = getID(title);
        CL.e(TAG, "获取类别的id：" + id + "title: " + title);
        Title = title;

        //1.先判断本地有没有缓存数据
        switch (VideoFragment.getType()) {
            // A key that is present counts as cached even if its list is empty, so no request is
            // made for it.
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

        // Reached on a cache miss, or when the type matches none of the three cases.
        getNetData(title, id);
    }

    /**
     * Puts the cached list for this title into the matching grid. The "作品", "不限" and "经验" types are
     * handled here.
     */
    private void showRv(String type, String title) {
        List<TypeData> showList;
        // The title chooses the grid: "装修前" goes to the first, "装修中" to the second and "装修后" to
        // the third. Any other title or type leaves every grid unchanged.
        switch (type) {
            case "作品":
                switch (title) {
                    case "装修前":
                        showList = VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter.replaceData(showList);
                        break;
                    case "装修中":
                        showList = VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter02.replaceData(showList);
                        break;
                    case "装修后":
                        showList = VideoFragment.getZuoPinDataHashMap().get(title);
                        typeAdapter03.replaceData(showList);
                        break;
                }
                break;
            case "不限":
                switch (title) {
                    case "装修前":
                        showList = VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter.replaceData(showList);
                        break;
                    case "装修中":
                        showList = VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter02.replaceData(showList);
                        break;
                    case "装修后":
                        showList = VideoFragment.getBuXianDataHashMap().get(title);
                        typeAdapter03.replaceData(showList);
                        break;
                }
                break;
            case "经验":
                switch (title) {
                    case "装修前":
                        showList = VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter.replaceData(showList);
                        break;
                    case "装修中":
                        showList = VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter02.replaceData(showList);
                        break;
                    case "装修后":
                        showList = VideoFragment.getJingYanDataHashMap().get(title);
                        typeAdapter03.replaceData(showList);
                        break;
                }
                break;
        }
    }

    /**
     * Fetches the category list for one title and, on success, caches it and shows it.
     */
    private void getNetData(String title, int id) {
        RequestParams params = null;

        // "作品" and "不限" share the video category endpoint, while "经验" uses the experience category
        // endpoint.
        if (VideoFragment.getType().equals("作品") || VideoFragment.getType().equals("不限")) {
            params = new RequestParams("https://video.example/api/Video/videoCategory");
        } else if (VideoFragment.getType().equals("经验")) {
            params = new RequestParams("https://video.example/api/Video/videoExperienceCategory");
        }

        // The title itself is sent as the category code.
        params.addParameter("type_code", title);

        CL.e(TAG, "在这里获取类别数据" + params.toString());
        final String type = VideoFragment.getType();
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                // Only status 1 is cached and shown. With any other status nothing is stored, so
                // the next getTypeData for this title asks again.
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功 长度：" + result.getData().size());
                    //存入本地
                    switch (type) {
                        // The type was read when the request started, so the list is stored
                        // under the type it was requested for.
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
                    // Uses the captured type, so the list lands in the grid of the type it was
                    // fetched for.
                    showRv(type, title);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are only logged, so the grid stays as it was and nothing is cached.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://video.example/api/Video/videoCategory");
    }

    /**
     * Linear scan that returns the id of the first entry whose dict name equals the title, or -1
     * when no entry matches.
     */
    private int getID(String title) {
        for (TypeData typeData : VideoFragment.getTypeList()) {
            if (typeData.getDict_name().equals(title)) {
                return typeData.getId();
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
