/*
 * Binds one ledger category group per row. Each row shows the group's category name and total,
 * then builds a vertical nested list of the group's tally entries. A line view on the left is
 * stretched to match the number of entries. Tapping an entry opens the detail screen for that
 * entry's id.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiYiBiDetailActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsJZBResponse;
import com.privarex.library.base.utils.DensityUtil;
import com.privarex.library.base.utils.RuleUtils;

public class JiZhangBenAdapter extends BaseQuickAdapter<ZhuangxiurijiDetailsJZBResponse.DataBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used to build and start the detail Intent, so it must be a
     * context that can start activities.
     */
    private Context context;
    private JiZhangBenItemAdapter itemAdapter;

    public JiZhangBenAdapter(Context context) {
        super(R.layout.item_rijidetails_jizhangben);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuangxiurijiDetailsJZBResponse.DataBean item) {
        helper.setText(R.id.item_weekend_tv, item.getCat_name_one());
        helper.setText(R.id.tv_one_pric, "￥" + item.getOne_money());
        // A new inner adapter is made on every bind, so a recycled row never shows the previous
        // group's entries. The field only ever refers to the most recently bound row's adapter.
        itemAdapter = new JiZhangBenItemAdapter();
        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(itemAdapter);
        // With an empty or missing list, the inner adapter gets no data and the line is sized
        // for zero entries.
        if (!RuleUtils.isEmptyList(item.getTally_list())) {
            itemAdapter.replaceData(item.getTally_list());
            TextView left_line_tv = helper.getView(R.id.left_line_tv);
            ViewGroup.LayoutParams lp = left_line_tv.getLayoutParams();
            // The line is 50dp per entry plus one extra 50dp. For example, 3 entries give 50 × 4 =
            // 200dp, converted to pixels.
            lp.height = DensityUtil.dip2px(50) * (item.getTally_list().size() + 1);
            left_line_tv.setLayoutParams(lp);
        } else {
            TextView left_line_tv = helper.getView(R.id.left_line_tv);
            ViewGroup.LayoutParams lp = left_line_tv.getLayoutParams();
            lp.height = DensityUtil.dip2px(50);
            left_line_tv.setLayoutParams(lp);
        }
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, JiYiBiDetailActivity.class);
                // The position indexes the same tally_list that was handed to the inner adapter,
                // taken from the item captured at bind time. The entry id is passed under the key
                // "ID".
                intent.putExtra("ID", item.getTally_list().get(position).getId());
                context.startActivity(intent);
            }
        });
    }
}
