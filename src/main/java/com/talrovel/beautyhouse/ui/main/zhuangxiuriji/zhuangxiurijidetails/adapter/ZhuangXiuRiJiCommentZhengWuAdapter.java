/*
 * Binds whole-house case cards: cover, title, author, read, comment, collect and like counts, and
 * a circular avatar. A checkbox background shows the item's isClick flag. The adapter only reads
 * that flag and never changes it, so selection shows up only after the item is changed and the row
 * is rebound.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.CommentZhengWuBean;
import com.privarex.library.base.utils.GlideTools;

public class ZhuangXiuRiJiCommentZhengWuAdapter extends BaseQuickAdapter<CommentZhengWuBean.DataBean, BaseViewHolder> {

    public ZhuangXiuRiJiCommentZhengWuAdapter() {
        super(R.layout.item_zhuangxiuriji_comment_zhengwuanli);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentZhengWuBean.DataBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        GlideTools.loadImg(item_iv.getContext(), item.getCover_img(), item_iv);
        // Each value is joined to "" before display, so numbers become text and a null becomes
        // "null".
        helper.setText(R.id.item_tv, "" + item.getTitle());
        helper.setText(R.id.item_name_tv, "" + item.getUser_nickname());
        helper.setText(R.id.read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.comment_num_tv, "" + item.getComment_num());
        helper.setText(R.id.collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.up_num_tv, "" + item.getUp_num());

        ImageView headImg=helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(headImg.getContext(),
                item.getAvatar(), headImg);

        // Both branches set a background, so a recycled row never keeps the previous card's
        // checkbox state.
        if (item.isClick()){
            helper.setBackgroundRes(R.id.checkbox_tv,R.mipmap.ic_checkbox_ok);
        }else {
            helper.setBackgroundRes(R.id.checkbox_tv,R.mipmap.ic_checkbox_cancle);
        }
    }
}
