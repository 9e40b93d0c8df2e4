/*
 * Binds one review row: three score labels, the nickname, time, content and avatar, plus a nested
 * three-column image grid and a horizontal tag row. Clicks on the avatar and the nickname are
 * registered as child clicks, so the host handles them through BaseQuickAdapter's child-click
 * listener rather than the row click.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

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
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class XianZhuangHouFuKouBeiAdapter extends BaseQuickAdapter<XianZhuangHouFuKouBeiBean.DataBean, BaseViewHolder> {
    private XianZhuangHouFuKouBei_bq_Adapter myKouBei_bq_adapter;
    private RecyclerView rv_bq;
    private Context context;

    public XianZhuangHouFuKouBeiAdapter(Context context) {
        super(R.layout.item_my_koubei);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuKouBeiBean.DataBean item) {

        // The left frame of the shared review layout is hidden for every item of this list.
        helper.getView(R.id._left_fl).setVisibility(View.GONE);

        // For example, a process_points of 4.5 renders as "施工工艺 4.5".
        helper.setText(R.id.zhuanye_tv, "施工工艺 " + item.getProcess_points());
        helper.setText(R.id.fuwu_tv, "真实材料 " + item.getMaterial_separation());
        helper.setText(R.id.hudong_tv, "施工工期 " + item.getPeriod_score());
        helper.setText(R.id.title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.time_tv, "" + item.getDateline());
        helper.setText(R.id.content_tv, "" + item.getContent());


        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.title_tv);

        ImageView iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(iv.getContext(), item.getAvatar(), iv);

        // Puts an empty list on the bean itself, so the image adapter below always receives a
        // non-null list.
        if (RuleUtils.isEmptyList(item.getImgs())) {
            item.setImgs(new ArrayList<>());
        }

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // The view tag marks a grid that already has its spacing decoration. Without it, each time
        // a reused row is bound another decoration would be added and the spacing would grow.
        if (recyclerView.getTag(R.id.recycleview) == null) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(5));
            recyclerView.setTag(R.id.recycleview, Boolean.TRUE);
        }
        // A new image adapter per bind replaces whatever images a reused row showed before.
        XianZhuangHouFuKouBeiImageAdapter myKouBeiImageAdapter = new XianZhuangHouFuKouBeiImageAdapter();
        recyclerView.setAdapter(myKouBeiImageAdapter);
        myKouBeiImageAdapter.replaceData(item.getImgs());


        // The tag row is rebuilt on every bind, as in the grid above, since a LayoutManager cannot
        // be shared between views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myKouBei_bq_adapter = new XianZhuangHouFuKouBei_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(myKouBei_bq_adapter);
        myKouBei_bq_adapter.replaceData(item.getImpression());
    }
}
