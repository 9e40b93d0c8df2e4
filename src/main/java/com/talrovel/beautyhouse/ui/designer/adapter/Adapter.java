/*
 * Binds one designer entry to each list row: a round avatar, the nickname, the charge, the
 * word-of-mouth count and three labelled counters as text, a horizontal strip of impression tags,
 * and up to three rounded cover images. On every bind, convert builds a new horizontal layout
 * manager and tag adapter for the row's nested RecyclerView and fills it from the item's
 * impression list. The context given to the second constructor is used for the tag strip's layout
 * manager and for the cover image loads. The avatar load uses the ImageView's own context instead.
 */
package com.talrovel.beautyhouse.ui.designer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shejishi.adapter.shejishiList_bq_Adapter;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesugnerListBean;
import com.privarex.library.base.utils.GlideTools;

public class Adapter extends BaseQuickAdapter<DesugnerListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private String TAG = "De";
    /**
     * Both fields are overwritten on every bind, so they hold the tag adapter and RecyclerView of
     * the most recently bound row, not those of any particular row.
     */
    private shejishiList_bq_Adapter shejishi_bq_adapter;
    private RecyclerView rv_bq;

    public Adapter() {
        super(R.layout.item_designer);
    }

    public Adapter(Context context) {
        super(R.layout.item_designer);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesugnerListBean.DataBean.ListBean item) {
        ImageView avatar = helper.getView(R.id.item_headimg_iv);
        GlideTools.loadCircleImg(avatar.getContext(), item.getAvatar(), avatar);
        // Concatenating with an empty string passes a String to setText whatever type the getter
        // returns, so the value is shown as text. A null value shows as the text "null".
        helper.setText(R.id.item_title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.item_money_tv, "" + item.getService_charge());
        helper.setText(R.id.tv_koubei_num, "" + item.getWord_mouth_num());
        // Each count is wrapped in a label and a unit; for example, a whole-house count of 5 shows
        // as 整屋案例：5套.
        helper.setText(R.id.tv_01 , "整屋案例：" + item.getWholeHouse_num()+"套");
        helper.setText(R.id.tv_02 , "装修日记：" +item.getSet_num()+"套");
        helper.setText(R.id.tv_03 ,"粉丝数：" +item.getAttention_num());

        // Row views are recycled, so each bind replaces the nested list's layout manager and
        // adapter. A LayoutManager can belong to only one RecyclerView, which is why a new one is
        // built here rather than shared between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shejishi_bq_adapter = new shejishiList_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(shejishi_bq_adapter);
        // replaceData swaps in this item's impression tags, so tags from the item that the
        // recycled row showed before do not remain.
        shejishi_bq_adapter.replaceData(item.getImpression());

        // One to three covers show that many slots. INVISIBLE keeps the empty slots' space, so the
        // row layout stays fixed. More than three covers show the first three.
        if (item.getCover_imgs().size() > 0) {
            if (item.getCover_imgs().size() == 1) {
                helper.getView(R.id.item_iv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_iv2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.item_iv3).setVisibility(View.INVISIBLE);
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(0).getPath(), (ImageView) helper.getView(R.id.item_iv1));
            } else if (item.getCover_imgs().size() == 2) {
                helper.getView(R.id.item_iv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_iv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_iv3).setVisibility(View.INVISIBLE);
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(0).getPath(), (ImageView) helper.getView(R.id.item_iv1));
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(1).getPath(), (ImageView) helper.getView(R.id.item_iv2));
            } else if (item.getCover_imgs().size() >= 3) {
                helper.getView(R.id.item_iv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_iv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_iv3).setVisibility(View.VISIBLE);
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(0).getPath(), (ImageView) helper.getView(R.id.item_iv1));
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(1).getPath(), (ImageView) helper.getView(R.id.item_iv2));
                GlideTools.loadBorderRadiusImg(context, item.getCover_imgs().get(2).getPath(), (ImageView) helper.getView(R.id.item_iv3));
            }
        } else {
            // With no covers, all three slots are hidden but still take up their space. No load is
            // made, so the images they held before stay hidden rather than cleared.
            helper.getView(R.id.item_iv1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_iv2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_iv3).setVisibility(View.INVISIBLE);
        }
    }

}
