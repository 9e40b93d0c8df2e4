/*
 * Binds each second-hand post into an item_ershoutao row: its text fields, a circular avatar
 * loaded through GlideTools, and a grid showing at most three of its cover images. Taps on the
 * avatar and the nickname are registered as child clicks with the base adapter. A tap on any image
 * in the grid is passed, with the row's position, to the listener given to
 * setItemImageClicklistener. Every convert call builds a new image adapter for that row's grid.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoBean;
import com.talrovel.beautyhouse.view.MyGridView;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

public class ErShouTaoAdapter extends BaseQuickAdapter<ErShouTaoBean.DataBean, BaseViewHolder> {

    /**
     * Passed to each ErShouTaoImageAdapter created in convert.
     */
    private Context context;
    /**
     * Overwritten on every convert call, so it holds the grid of the row bound most recently.
     */
    private MyGridView mgv_content;
    /**
     * Replaced on every convert call, so it holds the image adapter of the row bound most
     * recently.
     */
    private ErShouTaoImageAdapter erShouTaoImageAdapter;

    public ErShouTaoAdapter(Context context) {
        super(R.layout.item_ershoutao);
        this.context = context;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds or rebinds.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ErShouTaoBean.DataBean item) {
        helper.setText(R.id.tv_nick, item.getUser_nickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_see_num,item.getBrowse_num())
                .setText(R.id.tv_pl_num,item.getReply_num())
                .setText(R.id.tv_address,item.getCity())
        ;

        // These ids are delivered to the base adapter's child-click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_nick);
        GlideTools.loadCircleImg(helper.getView(R.id.iv_head).getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));

        mgv_content = helper.getView(R.id.mgv_content);

        // Caps the grid at three images. With five covers, indices 0, 1 and 2 are copied into a
        // new list. With three or fewer, the bean's own list is handed over unchanged.
        if (item.getCover_img().size() > 3) {
            List<ErShouTaoBean.DataBean.CoverImgBean> list = new ArrayList<>();
            for (int x = 0; x < 3; x++) {
                list.add(item.getCover_img().get(x));
            }
            erShouTaoImageAdapter = new ErShouTaoImageAdapter(context, list);
            mgv_content.setAdapter(erShouTaoImageAdapter);
        } else {
            erShouTaoImageAdapter = new ErShouTaoImageAdapter(context, item.getCover_img());
            mgv_content.setAdapter(erShouTaoImageAdapter);
        }
        // Captures the holder's adapter position at bind time, so every image in the grid reports
        // the same row position.
        mgv_content.setOnItemClickListener(new itemImageClickListener(helper.getAdapterPosition()));
    }

    /**
     * Forwards grid taps as a row-level event and ignores which image was tapped.
     */
    private class itemImageClickListener implements AdapterView.OnItemClickListener {
        int m_pos;

        public itemImageClickListener(int pos) {
            m_pos = pos;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // setItemImageClicklistener must have been called first, because this field is
            // dereferenced without a check.
            itemImageClickListenerInterface.goDetail(m_pos);
        }

    }


    private itemImageClickListenerInterface itemImageClickListenerInterface;

    /**
     * Stores the single receiver for image taps; a later call replaces the earlier one.
     */
    public void setItemImageClicklistener(itemImageClickListenerInterface dynamicHomeFragmentImageClickListener) {
        itemImageClickListenerInterface = dynamicHomeFragmentImageClickListener;
    }


    /**
     * Receives the row position of a tapped post image.
     */
    public interface itemImageClickListenerInterface {

        void goDetail(int position);

    }

}
