/*
 * Shows one row per top-level category (DataBean), each with an "all" label and a horizontal
 * nested list of its child entries. convert highlights the row's label when the row is checked,
 * fills a fresh child adapter, and scrolls the nested list to a checked child. It also attaches a
 * listener that remembers the row index. A child tap is forwarded to the
 * itemClickListenerInterface with the child's id, a number derived from the row, the child index,
 * the row index and the child's name.
 */
package com.talrovel.beautyhouse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuTypeDataResponse;

import java.util.List;

public class ZhengWuAnLiTypeAdapter extends BaseQuickAdapter<ZhengWuTypeDataResponse.DataBean, BaseViewHolder> {

    private Context context;
    private TextView tv_all;
    private RecyclerView rv_type;
    private itemClickListenerInterface itemClickListenerInterface;
    private List<ZhengWuTypeDataResponse.DataBean> data;

    public ZhengWuAnLiTypeAdapter(Context p_context, int layoutResId, List<ZhengWuTypeDataResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = p_context;
        // This is the same list handed to the superclass; the click listener indexes into it by
        // row to find the tapped child.
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengWuTypeDataResponse.DataBean item) {

        rv_type = helper.getView(R.id.rv_type);
        tv_all = helper.getView(R.id.tv_all);
        // Taps on tv_all go to the BaseQuickAdapter child-click listener that the caller sets, not
        // to itemClickListenerInterface.
        helper.addOnClickListener(R.id.tv_all);

        if (item.isCheck()){

            tv_all.setBackgroundResource(R.drawable.normal_circle_commit_btn);
        }else {
            tv_all.setBackgroundResource(0);
        }

        LinearLayoutManager typelinearLayoutManager = new LinearLayoutManager(mContext);
        typelinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(typelinearLayoutManager);

        zhengWuAnLiChildTypeAdapter = new ZhengWuAnLiChildTypeAdapter(context, R.layout.item_type_zhengwu);
        rv_type.setAdapter(zhengWuAnLiChildTypeAdapter);
        zhengWuAnLiChildTypeAdapter.replaceData(item.getChild());

        // Scrolls to each checked child in turn, so if several are checked the last one ends up
        // targeted; if none is checked the nested list does not scroll.
        for(int i=0;i<item.getChild().size();i++){
            if (item.getChild().get(i).isCheck()){
                rv_type.scrollToPosition(i);
            }
        }
        // The row position is captured at bind time and is later used as the index into data.
        zhengWuAnLiChildTypeAdapter.setOnItemClickListener(new itemClickListener(helper.getAdapterPosition()));
    }

    private ZhengWuAnLiChildTypeAdapter zhengWuAnLiChildTypeAdapter;

    /**
     * itemClickListener calls this interface directly, so it has to be set before any child can be
     * tapped.
     */
    public void setItemClicklistener(itemClickListenerInterface itemclick) {
        this.itemClickListenerInterface = itemclick;
    }

    private class itemClickListener implements BaseQuickAdapter.OnItemClickListener {
        int m_pos;
        private itemClickListener(int p_pos) {
            this.m_pos = p_pos;

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Rows 0 to 3 pass check values 1 to 4. For example, tapping child 2 in row 1 calls
            // doSele(childId, 2, 2, 1, name). Taps in rows 4 and above forward nothing.
            if(m_pos==0){
                itemClickListenerInterface.doSele(data.get(m_pos).getChild().get(position).getId(), 1,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }else if(m_pos==1){
                itemClickListenerInterface.doSele(data.get(m_pos).getChild().get(position).getId(), 2,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }else if(m_pos==2){
                itemClickListenerInterface.doSele(data.get(m_pos).getChild().get(position).getId(), 3,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }else if(m_pos==3){
                itemClickListenerInterface.doSele(data.get(m_pos).getChild().get(position).getId(), 4,position,m_pos,data.get(m_pos).getChild().get(position).getDict_name());
            }

        }
    }

    /**
     * Parameters in order: the child's id, the row-based check value, the child index, the row
     * index and the child's dict name.
     */
    public interface itemClickListenerInterface {
        void doSele(int id, int check,int pos,int pid,String name);
    }
}
