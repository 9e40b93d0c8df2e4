/*
 * Binds one search result per row to a card with a round avatar, nickname, word-of-mouth count,
 * diary-set count, fan count, a horizontal strip of impression tags and up to three cover
 * thumbnails. Each convert call builds a new tag adapter and horizontal layout manager for the
 * row's nested RecyclerView and fills it from the item's impression list. The size of the cover
 * list decides how many of the three fixed image views load and show, and the rest are made
 * invisible.
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchXianZhuagHouFuAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    private String TAG = "De";
    /**
     * Overwritten on every bind, so it holds only the tag adapter of the row bound last; each
     * row's nested RecyclerView keeps the instance it was given.
     */
    private SearchXianZhuangHouFu_bq_Adapter shejishi_bq_adapter;
    private RecyclerView rv_bq;
    private List<String> list = new ArrayList<>();
    ;
    /**
     * Set only by the one-argument constructor; convert passes it to the tag strip's layout
     * manager.
     */
    private Context context;

    public SearchXianZhuagHouFuAdapter() {
        super(R.layout.item_xianzhuanghoufu);
    }

    public SearchXianZhuagHouFuAdapter(Context context) {
        super(R.layout.item_xianzhuanghoufu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.item_headimg_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);
        helper.setText(R.id.item_title_tv, item.getUser_nickname() + "");
        helper.setText(R.id.tv_koubei_num, item.getWord_mouth_num() + "");
        helper.setText(R.id.tv_zxrj, "装修日记：" + item.getSet_num() + "套");
        helper.setText(R.id.tv_fs, "粉丝数：" + item.getAttention_num());

        //印象标签
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shejishi_bq_adapter = new SearchXianZhuangHouFu_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(shejishi_bq_adapter);
        // replaceData swaps in the whole tag list, so a recycled row shows only this item's
        // impressions.
        shejishi_bq_adapter.replaceData(item.getImpression());


        List<SearchBean.DataBean.CoverImgsBean> gallery = item.getCover_imgs();
        // A null cover list becomes an empty one, so the image views below are hidden.
        if (RuleUtils.isEmptyList(gallery)) {
            gallery = new ArrayList<>();
        }
        ImageView iv1 = helper.getView(R.id.item_iv1);
        ImageView iv2 = helper.getView(R.id.item_iv2);
        ImageView iv3 = helper.getView(R.id.item_iv3);
        // Worked case: four covers take the first branch and show only the first three; two covers
        // fill iv1 and iv2 and hide iv3; INVISIBLE keeps each hidden view's space in the layout.
        if (!RuleUtils.isEmptyList(gallery)) {
            CL.e(TAG, "共有多少张图:" + gallery.size());
            // iv1 is shown in every non-empty case, so each branch below only sets iv2 and iv3.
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
            // Each branch sets every view's visibility because a recycled holder may still carry
            // the state left by an earlier item.
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }
    }
}
