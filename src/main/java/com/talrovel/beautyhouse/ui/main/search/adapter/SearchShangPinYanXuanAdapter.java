/*
 * Renders search results as cards showing a round avatar, nickname, the getWord_mouth_num() count
 * and the service area. Each card also has a horizontal strip of impression tags and up to three
 * gallery thumbnails. Each convert builds a new horizontal LinearLayoutManager and a new
 * SearchShangPinYanXuan_bq_Adapter for the row's rv_bq and fills that adapter with
 * item.getImpression(). The thumbnails come from item.getCover_imgs().
 */
package com.talrovel.beautyhouse.ui.main.search.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class SearchShangPinYanXuanAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, and
     * convert passes it directly to LinearLayoutManager.
     */
    private Context context;
    /**
     * These two fields are overwritten on every convert, so they only refer to the most recently
     * bound row's strip.
     */
    private RecyclerView rv_bq;
    private SearchShangPinYanXuan_bq_Adapter shejishi_bq_adapter;
    private String TAG = "De";


    public SearchShangPinYanXuanAdapter() {
        super(R.layout.item_shangpingyanxuan);

    }

    public SearchShangPinYanXuanAdapter(Context context) {
        super(R.layout.item_shangpingyanxuan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        //图片
        ImageView item_headimg_iv = helper.getView(R.id.item_headimg_iv);
        GlideTools.loadCircleImg(item_headimg_iv.getContext(), item.getAvatar(), item_headimg_iv);
        helper.setText(R.id.item_title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.tv_koubei_num, "" + item.getWord_mouth_num());
        helper.setText(R.id.tv_address, "" + item.getService_area());
        // item_address_tv shows "未知" when the area is null or empty. tv_address above uses "" +
        // the value instead, which yields the text "null" for a null area.
        helper.setText(R.id.item_address_tv, TextUtils.isEmpty(item.getService_area()) ? "未知" : item.getService_area() + "");

        // A new manager is needed for each bind because a RecyclerView refuses a LayoutManager
        // that is already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  //参数就是水平或者水平方向

        shejishi_bq_adapter = new SearchShangPinYanXuan_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(shejishi_bq_adapter);
        shejishi_bq_adapter.replaceData(item.getImpression());

        List<SearchBean.DataBean.CoverImgsBean> gallery = item.getCover_imgs();
        // A gallery that RuleUtils.isEmptyList reports as empty is replaced by a new ArrayList, so
        // the code below takes its else branch.
        if (RuleUtils.isEmptyList(gallery)) {
            gallery = new ArrayList<>();
        }

        ImageView item_iv1 = helper.getView(R.id.item_iv1);
        ImageView item_iv2 = helper.getView(R.id.item_iv2);
        ImageView item_iv3 = helper.getView(R.id.item_iv3);
        if (!RuleUtils.isEmptyList(gallery)) {
            CL.e(TAG, "共有多少张图:" + gallery.size());
            // Three or more images fill all three slots, and any beyond the third are ignored; two
            // images hide the third slot, and one image hides the second and third. INVISIBLE
            // keeps each hidden slot's space, so the first thumbnail keeps the same size and
            // position.
            if (gallery.size() > 2) {
                GlideTools.loadBorderRadiusImg(item_iv1.getContext(), gallery.get(0).getPath(), item_iv1);
                GlideTools.loadBorderRadiusImg(item_iv2.getContext(), gallery.get(1).getPath(), item_iv2);
                GlideTools.loadBorderRadiusImg(item_iv3.getContext(), gallery.get(2).getPath(), item_iv3);
                item_iv2.setVisibility(View.VISIBLE);
                item_iv3.setVisibility(View.VISIBLE);
            } else if (gallery.size() > 1) {
                GlideTools.loadBorderRadiusImg(item_iv1.getContext(), gallery.get(0).getPath(), item_iv1);
                GlideTools.loadBorderRadiusImg(item_iv2.getContext(), gallery.get(1).getPath(), item_iv2);
                item_iv2.setVisibility(View.VISIBLE);
                item_iv3.setVisibility(View.INVISIBLE);
            } else if (gallery.size() > 0) {
                GlideTools.loadBorderRadiusImg(item_iv1.getContext(), gallery.get(0).getPath(), item_iv1);
                item_iv2.setVisibility(View.INVISIBLE);
                item_iv3.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no images, the first slot is cleared so a recycled holder does not keep the
            // previous row's picture; its visibility is left as it was.
            item_iv1.setImageDrawable(null);
            item_iv2.setVisibility(View.INVISIBLE);
            item_iv3.setVisibility(View.INVISIBLE);
        }
    }



}
