/*
 * Binds review rows (DataBean) into item_my_koubei. Each row shows a stage label with three
 * stage-specific score captions, the reviewer's name, time and text, a three-column grid of review
 * images and a horizontal strip of impression tags. Every bind builds fresh inner adapters,
 * DesignerDetailKouBeiImageAdapter and DesignerDetailKouBei_bq_Adapter, for that row's nested
 * RecyclerViews. Clicks on head_iv and title_tv are registered as child clicks for whoever owns
 * this adapter.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class DesignerDetailKouBeiAdapter extends BaseQuickAdapter<DesignerDetailsKouBeiResponse.DataBean, BaseViewHolder> {

    /**
     * Holds only the tag adapter of the most recently bound row; each convert call overwrites it,
     * and it overwrites rv_bq the same way.
     */
    private DesignerDetailKouBei_bq_Adapter myKouBei_bq_adapter;

    private RecyclerView rv_bq;

    private Context context;

    public DesignerDetailKouBeiAdapter(Context context) {
        super(R.layout.item_my_koubei);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsKouBeiResponse.DataBean item) {

        // Every row hides _left_fl and shows the stage label tv_jd.
        helper.getView(R.id._left_fl).setVisibility(View.GONE);
        helper.getView(R.id.tv_jd).setVisibility(View.VISIBLE);

        // Type "1" and type "2" each pick one set of captions for the same three scores. Any other
        // type leaves whatever text the recycled view already held, and a null type throws
        // NullPointerException at equals.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_jd, "设计阶段");
            helper.setText(R.id.zhuanye_tv, "" + "平面布置 " + item.getSatisfation_num());
            helper.setText(R.id.fuwu_tv, "" + "设计效果 " + item.getService_num());
            helper.setText(R.id.hudong_tv, "" + "服务态度 " + item.getHeat_num());
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_jd, "施工阶段");
            helper.setText(R.id.zhuanye_tv, "" + "施工互动 " + item.getSatisfation_num());
            helper.setText(R.id.fuwu_tv, "" + "装修经验 " + item.getService_num());
            helper.setText(R.id.hudong_tv, "" + "设计还原 " + item.getHeat_num());
        }


        helper.setText(R.id.title_tv, "" + item.getUser_nickname())
                .setText(R.id.time_tv, "" + item.getDateline())
                .setText(R.id.content_tv, "" + item.getContent());

        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.title_tv);

        ImageView imageView = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);

        // When isEmptyList reports the list as empty, it is replaced on the item itself with a new
        // ArrayList, so replaceData below receives a non-null list.
        if (RuleUtils.isEmptyList(item.getImgs())) {
            item.setImgs(new ArrayList<>());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        // A new three-span GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));

        // The decoration is added only once per RecyclerView. Row views are recycled, so adding it
        // on every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(5));
        }

        DesignerDetailKouBeiImageAdapter imageAdapter = new DesignerDetailKouBeiImageAdapter();
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.replaceData(item.getImgs());

        LinearLayoutManager ll2 = new LinearLayoutManager(context);
        ll2.setOrientation(LinearLayoutManager.HORIZONTAL);

        myKouBei_bq_adapter = new DesignerDetailKouBei_bq_Adapter();

        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(ll2);
        rv_bq.setAdapter(myKouBei_bq_adapter);
        // Impressions are passed as they are, with no empty-list substitution.
        myKouBei_bq_adapter.replaceData(item.getImpression());

    }

}
