/*
 * Shows type categories as rows, each with an "all" label and a horizontal nested list of child
 * options built with MeiTuChildTypeAdapter. Taps on a child option in the first two rows go to the
 * registered itemClickListenerInterface with the category number, the option and its row. Taps on
 * the "all" label are reported to the host as child clicks.
 */
package com.talrovel.beautyhouse.ui.main.meituku.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuTypeData;

import java.util.List;

public class MeiTuTypeAdapter extends BaseQuickAdapter<MeiTuTypeData.DataBean,BaseViewHolder> {

    private RecyclerView rv_type;
    private TextView tv_all;
    private MeiTuChildTypeAdapter meiTuChildTypeAdapter;
    private Context context;
    private itemClickListenerInterface itemClickListenerInterface;
    /**
     * This is the same list given to the base adapter. Click handling looks up the tapped child
     * option in it by row index.
     */
    private List<MeiTuTypeData.DataBean> data;

    public MeiTuTypeAdapter(Context context, int layoutResId, List<MeiTuTypeData.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    public interface itemClickListenerInterface{
        /**
         * cdi 选中类型的id，pos 类别(1或2)，itemposition 选中的位置，index 所在的行
         */
        public void  doSele(int cdi,int pos,int itemposition,int index,String name);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeiTuTypeData.DataBean item) {
        rv_type = helper.getView(R.id.rv_type);
        tv_all = helper.getView(R.id.tv_all);
        helper.addOnClickListener(R.id.tv_all);

        if(item.isCheck())
            tv_all.setBackgroundResource(R.drawable.normal_circle_commit_btn);
        else
            tv_all.setBackgroundResource(0);

        LinearLayoutManager typelinearLayoutManager = new LinearLayoutManager(mContext);
        typelinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(typelinearLayoutManager);

        // A new child adapter is built on every bind, so each row shows the current check flags of
        // its item.
        meiTuChildTypeAdapter = new MeiTuChildTypeAdapter(context,R.layout.item_type_zhengwu,item.getChild());
        rv_type.setAdapter(meiTuChildTypeAdapter);

        // Scrolls to each checked child in turn, so when several are checked the last one ends up
        // in view.
        for(int x=0;x<item.getChild().size();x++){
            if(item.getChild().get(x).isCheck()){
                rv_type.scrollToPosition(x);
            }
        }

        // The row position is taken at bind time and used later to pick the row in data.
        meiTuChildTypeAdapter.setOnItemClickListener(new itemClickListener(helper.getPosition()));
    }

    public void setItemClicklistener(itemClickListenerInterface itemClickListenerInterface) {
        this.itemClickListenerInterface = itemClickListenerInterface;
    }

    private class itemClickListener implements OnItemClickListener{
        int m_pos;
        private itemClickListener(int p_pos) {
            m_pos= p_pos;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Row 0 reports category 1 and row 1 reports category 2; taps in any other row are
            // ignored. A listener must be set with setItemClicklistener before a tap in these
            // rows, because it is called without a null check.
            if(m_pos == 0){
                itemClickListenerInterface.doSele( data.get(m_pos).getChild().get(position).getId(),1,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }else if(m_pos == 1){
                itemClickListenerInterface.doSele( data.get(m_pos).getChild().get(position).getId(),2,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }
        }
    }
}
