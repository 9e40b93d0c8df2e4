/*
 * Binds review rows from ShangPinKouBeiBean.DataBean: three labelled scores, nickname, time, text,
 * a round avatar, a three-column grid of review photos and a horizontal tag strip. Each bind
 * builds new nested adapters for the photos and tags. Taps on a photo open a picture viewer with
 * all of that review's photos. Taps on the avatar or nickname are registered as child clicks,
 * which the host receives through this adapter's item-child-click listener. The fields
 * myKouBei_bq_adapter and rv_bq only hold the last bound row's objects.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class ShangPinYanXuanKouBeiAdapter extends BaseQuickAdapter<ShangPinKouBeiBean.DataBean, BaseViewHolder> {
    /**
     * Set by the constructor and used only for the tag strip's LinearLayoutManager.
     */
    private Context context;
    private ShangPinYanXuanKouBei_bq_Adapter myKouBei_bq_adapter;
    private RecyclerView rv_bq;

    public ShangPinYanXuanKouBeiAdapter(Context context) {
        super(R.layout.item_my_koubei);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinKouBeiBean.DataBean item) {
        // The left frame is hidden unconditionally on every bind of this adapter.
        helper.getView(R.id._left_fl).setVisibility(View.GONE);

        // Each score is appended to a fixed label; string concatenation turns a null value into
        // the text null.
        helper.setText(R.id.zhuanye_tv, "材料质量 " + item.getQuality_score());
        helper.setText(R.id.fuwu_tv, "材料价格 " + item.getPrice_points());
        helper.setText(R.id.hudong_tv, "送货时间 " + item.getTime_score());
        helper.setText(R.id.title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.time_tv, "" + item.getDateline());
        helper.setText(R.id.content_tv, "" + item.getContent());
        // Child-click registration: BaseQuickAdapter routes taps on these views to its
        // item-child-click listener instead of the row click.
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.title_tv);
        ImageView view = (ImageView) helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(view.getContext(), item.getAvatar(), view);

        // An empty image list is replaced by a new list stored back into the item, so the item
        // itself is changed and replaceData below always gets a list.
        if (RuleUtils.isEmptyList(item.getImgs())) {
            item.setImgs(new ArrayList<>());
        }
        final ShangPinYanXuanKouBeiImageAdapter imageAdapter;
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        // A new three-column grid manager per bind, since each row has its own photo RecyclerView.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        imageAdapter = new ShangPinYanXuanKouBeiImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.replaceData(item.getImgs());

        // The listener reads the photo adapter's data at tap time, collects every path and passes
        // the tapped index. For example, with 4 photos, tapping the third sends 4 URLs and
        // position 2. The size check means nothing is launched when there are no photos.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (imageAdapter.getData().size() > 0) {
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        urls.add(imageAdapter.getData().get(i).getPath());
                    }
                    LauncherUtils.toShowPic(mContext, urls, position);
                }
            }
        });

        // As with the grid, a LayoutManager cannot be shared between RecyclerViews, so each row
        // gets its own.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //标签
        myKouBei_bq_adapter = new ShangPinYanXuanKouBei_bq_Adapter();
        rv_bq=helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(myKouBei_bq_adapter);
        // Replacing the data of a fresh tag adapter leaves no tags from a recycled row behind.
        myKouBei_bq_adapter.replaceData(item.getImpression());
    }
}
