/*
 * Binds each list row: the avatar, the nickname, three counts, a horizontal row of tags and up to
 * three gallery thumbnails. Each bind builds a new layout manager and tag adapter for the row's
 * nested RecyclerView. The rv_bq and shejishi_bq_adapter fields therefore only hold the row bound
 * most recently. Thumbnail visibility is set again on every bind, because rows are reused.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.adapter.shejishi_bq_Adapter;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuBean;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends BaseQuickAdapter<XianZhuangHouFuBean.DataBean.ListBean, BaseViewHolder> {
    private String TAG = "De";
    private RecyclerView rv_bq;
    private shejishi_bq_Adapter shejishi_bq_adapter;
    private List<String> list = new ArrayList<>();
    private Context context;

    public Adapter() {
        super(R.layout.item_xianzhuanghoufu);
    }

    public Adapter(Context context) {
        super(R.layout.item_xianzhuanghoufu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XianZhuangHouFuBean.DataBean.ListBean item) {
        ImageView iv_head = helper.getView(R.id.item_headimg_iv);
        GlideTools.loadCircleImg(iv_head.getContext(), item.getAvatar(), iv_head);
        // Concatenating with "" turns numbers or null values into text before setText.
        helper.setText(R.id.item_title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.tv_koubei_num, "" + item.getWord_mouth_num());
        // For example, a set_num of 4 renders as "装修日记：4套".
        helper.setText(R.id.tv_zxrj, "装修日记：" + item.getSet_num() + "套");
        helper.setText(R.id.tv_fs, "粉丝数：" + item.getAttention_num());

        // A LayoutManager cannot be shared between RecyclerViews, so each bind creates a fresh
        // one, and the new tag adapter replaces the one a reused row held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shejishi_bq_adapter = new shejishi_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(shejishi_bq_adapter);
        shejishi_bq_adapter.replaceData(item.getImpression());


        List<XianZhuangHouFuBean.DataBean.ListBean.CoverImgsBean> gallery = item.getCover_imgs();

        // A null gallery becomes an empty list, so the size checks below fall through to the
        // branch that hides every image.
        if (RuleUtils.isEmptyList(gallery)) {
            gallery = new ArrayList<>();
        }

        ImageView iv1 = helper.getView(R.id.item_iv1);
        ImageView iv2 = helper.getView(R.id.item_iv2);
        ImageView iv3 = helper.getView(R.id.item_iv3);

        if (!RuleUtils.isEmptyList(gallery)) {
            CL.e(TAG, "共有多少张图:" + gallery.size());
            iv1.setVisibility(View.VISIBLE);
            // Five images show the first three. Two images show iv1 and iv2 and hide iv3, and one
            // image shows only iv1. INVISIBLE keeps the row's width, and every branch resets all
            // three images so a reused row drops the images of its previous item.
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
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }
    }
}
