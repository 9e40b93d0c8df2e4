/*
 * Fills one row per ShangPinYanXuanBean.DataBean: a round avatar, nickname, word-of-mouth count,
 * service area text, a horizontal strip of impression tags and up to three cover thumbnails.
 * BaseQuickAdapter calls convert for each bound row. Each call builds a new tag adapter and layout
 * manager for that row's nested RecyclerView. The fields shejishi_bq_adapter and rv_bq are
 * overwritten on every call, so they only hold the objects of the row bound last.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinYanXuanBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends BaseQuickAdapter<ShangPinYanXuanBean.DataBean, BaseViewHolder>{
    /**
     * Set only by the one-argument constructor; convert passes it to the horizontal
     * LinearLayoutManager of the tag strip.
     */
    private Context context;
    private ShangPinYanXuan_bq_Adapter shejishi_bq_adapter;
    private RecyclerView rv_bq;
    private String TAG="De";

    public Adapter() {
        super(R.layout.item_shangpingyanxuan);
    }

    public Adapter(Context context) {
        super(R.layout.item_shangpingyanxuan);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinYanXuanBean.DataBean item){
        //设置头像
        ImageView headIv = (ImageView) helper.getView(R.id.item_headimg_iv);
        // The avatar loader takes its context from the ImageView itself, not from the context
        // field.
        GlideTools.loadCircleImg(headIv.getContext(),item.getAvatar(),headIv);

        //设计师名字
        helper.setText(R.id.item_title_tv,""+item.getUser_nickname());

        //口碑数量
        helper.setText(R.id.tv_koubei_num,""+item.getWord_mouth_num());

        //地址
        helper.setText(R.id.tv_address,""+item.getService_area());


        //设计地址
        helper.setText(R.id.item_address_tv, TextUtils.isEmpty( item.getService_area())?"未知":""+item.getService_area()
        );

        // A fresh LinearLayoutManager is needed on every bind because one LayoutManager cannot be
        // attached to two RecyclerViews at once, and each row has its own tag RecyclerView.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //标签
        shejishi_bq_adapter = new ShangPinYanXuan_bq_Adapter();
        rv_bq=helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(shejishi_bq_adapter);
        // A new tag adapter per bind means a recycled row shows only this item's impressions and
        // none from the item it held before.
        shejishi_bq_adapter.replaceData(item.getImpression());

        List<ShangPinYanXuanBean.DataBean.CoverImgsBean> gallery = item.getCover_imgs();
        // When RuleUtils.isEmptyList reports no covers, the list is swapped for a new empty list,
        // so the size checks below work on a real list.
        if (RuleUtils.isEmptyList(gallery)) {
            gallery = new ArrayList<>();
        }

        ImageView iv1=helper.getView(R.id.item_iv1);
        ImageView iv2=helper.getView(R.id.item_iv2);
        ImageView iv3=helper.getView(R.id.item_iv3);
        // Rows are recycled, so every branch sets the visibility of each slot it does not fill.
        // INVISIBLE hides a stale image but keeps its space. For example, 2 covers load iv1 and
        // iv2 and hide iv3; 5 covers show only indexes 0 to 2.
        if (!RuleUtils.isEmptyList(gallery)) {
            CL.e(TAG, "共有多少张图:" + gallery.size());
            iv1.setVisibility(View.VISIBLE);
            if (gallery.size() > 2) {

                GlideTools.loadBorderRadiusImg(iv1.getContext(), gallery.get(0).getPath(), iv1);
                GlideTools.loadBorderRadiusImg(iv2.getContext(), gallery.get(1).getPath(), iv2);
                GlideTools.loadBorderRadiusImg(iv3.getContext(), gallery.get(2).getPath(), iv3);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
            } else if (gallery.size() > 1) {
                GlideTools.loadBorderRadiusImg(iv1.getContext(), gallery.get(0).getPath(), iv1);
                GlideTools.loadBorderRadiusImg(iv2.getContext(), gallery.get(1).getPath(), iv2);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            } else if (gallery.size() > 0) {
                GlideTools.loadBorderRadiusImg(iv1.getContext(), gallery.get(0).getPath(), iv1);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no covers, all three slots are hidden but still take up room in the row.
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }
    }
}
