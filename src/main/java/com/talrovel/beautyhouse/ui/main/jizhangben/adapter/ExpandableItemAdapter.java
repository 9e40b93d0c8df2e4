/*
 * Binds a two-level category picker. Each parent row shows its title and an up or down arrow, and
 * reveals a four-column grid of its children when its is_expandable flag is set. Every bind builds
 * a fresh child adapter for that row's grid. Child taps come back through
 * OnItemClickListenerInterface as a parent position and child position pair.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiTypeBean;

import java.util.List;

public class ExpandableItemAdapter  extends BaseQuickAdapter<JiYiBiTypeBean.DataBean, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * These fields are overwritten on every bind, so they only refer to the grid and adapter of
     * the most recently bound row.
     */
    private ExpandableItemLV1Adapter expandableItemLV1Adapter;
    private Context context;
    private RecyclerView rv_lv1;

    private OnItemClickListenerInterface onCItemClickListener;
    public ExpandableItemAdapter(List<JiYiBiTypeBean.DataBean> data, Context context) {
        super(R.layout.item_expandable_lv0, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final JiYiBiTypeBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getDict_name());
        // Taps on the ll_p header go to the base adapter's item-child-click listener, not to
        // OnItemClickListenerInterface.
        helper.addOnClickListener(R.id.ll_p);
        if (item.isIs_expandable()) {
            helper.setImageResource(R.id.iv_up_down,R.mipmap.jishiben_icon_up);
            helper.getView(R.id.ll_c).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_up_down,R.mipmap.jishiben_icon_down);
            helper.getView(R.id.ll_c).setVisibility(View.GONE);
        }
        rv_lv1 = helper.getView(R.id.rv_lv1);
        expandableItemLV1Adapter = new ExpandableItemLV1Adapter(context);
        GridLayoutManager manager = new GridLayoutManager(context,4);
        rv_lv1.setLayoutManager(manager);
        rv_lv1.setAdapter(expandableItemLV1Adapter);
        expandableItemLV1Adapter.replaceData(item.getChild());
        // The parent position is read now, at bind time, and kept in the listener, so a row that
        // moves without a rebind reports its old position.
        expandableItemLV1Adapter.setOnItemClickListener(new OnCItemClickListener(helper.getAdapterPosition()));

    }


    public interface OnItemClickListenerInterface {
        void getName(int parentPosition, int childPosition);
    }
    private class OnCItemClickListener implements OnItemClickListener {
        private int m_pos;
        public OnCItemClickListener(int pos) {
            m_pos = pos;
        }
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view,
                int position) {
            // onCItemClickListener is called with no null check, so setOnCItemClickListener must
            // run before any child can be tapped.
            onCItemClickListener.getName(m_pos, position);
        }
    }
    public void  setOnCItemClickListener(OnItemClickListenerInterface onCItemClickListener){
        this.onCItemClickListener=onCItemClickListener;
    }

}
