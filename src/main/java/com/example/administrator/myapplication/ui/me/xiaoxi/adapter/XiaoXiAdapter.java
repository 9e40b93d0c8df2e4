/*
 * Fills each message row from item_xiaoxi: the avatar is loaded into a circular image and the
 * content text is shown beside it.
 */
package com.example.administrator.myapplication.ui.me.xiaoxi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.xiaoxi.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;

public class XiaoXiAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {


  public XiaoXiAdapter() {
    super(R.layout.item_xiaoxi);
  }

  @Override
  protected void convert(BaseViewHolder helper, ListBean item) {
    ImageView item_head_iv = helper.getView(R.id.item_head_iv);

    GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);

    // Adding an empty string always passes a String, even when content is null, in which case the
    // text null is shown.
    helper.setText(R.id.item_nickname_tv, item.getContent() + "");


  }
}
