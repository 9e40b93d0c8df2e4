/*
 * Shows a list of WoKanGuoDeListBean as three kinds of card. getItemViewType maps each bean's
 * getType_name_id to ZHENGWU, ZHINAN or RIJI. onCreateViewHolder then inflates the matching layout
 * and holder, and onBindViewHolder checks the holder's class and fills only the views that card
 * has. The list passed to the constructor is kept by reference and read by position in every
 * callback, so a null list fails with a NullPointerException at getItemCount. One inflater is made
 * from the constructor's context and reused for every holder.
 */
package com.example.administrator.myapplication.ui.me.wokanguode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.WoKanGuoDeListBean;
import com.privarex.library.base.utils.GlideTools;

import java.util.List;

public class MyMultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = MyMultAdapter.class.getSimpleName();
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * These three values are both the RecyclerView view types and the ids compared against
     * getType_name_id, so changing one changes which beans get which card.
     */
    public static final int ZHENGWU = 1;
    public static final int ZHINAN = 2;
    public static final int RIJI = 3;

    List<WoKanGuoDeListBean> listBeans;

    /**
     * The context is kept for the GlideTools image loads in onBindViewHolder and is also used to
     * create the shared inflater.
     */
    public MyMultAdapter(Context context, List<WoKanGuoDeListBean> listBeans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listBeans = listBeans;
    }

    /**
     * 用来判断布局是什么样子，type是集合里面的类型，type就是什么
     * @param viewGroup
     * @param type
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Each case inflates with attachToRoot false because RecyclerView attaches the item view
        // itself; the parent is passed only so the layout's params resolve.
        switch (type) {
            case ZHENGWU:
                //设置整屋案例的布局
                View view1 = inflater.inflate(R.layout.item_zhengwuanli, viewGroup, false);
                return new ZhengWuHolder(view1);
            case ZHINAN:
                //设置装修指南布局
                View view2 = inflater.inflate(R.layout.item_zhuangxiuzhinan, viewGroup, false);
                return new ZhiNanHolder(view2);
            case RIJI:
                //设置装修日记布局
                View view3 = inflater.inflate(R.layout.item_zhuangxiuriji, viewGroup, false);
                return new RiJiHolder(view3);
        }
        // getItemViewType only ever returns 1, 2 or 3, so this line is reached only if that
        // mapping changes.
        return null;
    }

    /**
     *一个参数是holder
     * 一个参数是position用来获取listBeans集合里对象
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null entry returns before any view is set, so the holder keeps whatever it last
        // showed; getItemViewType already gave that position the ZHENGWU layout.
        WoKanGuoDeListBean bean = listBeans.get(position);
        if (bean == null) {
            return;
        }
        // The branches test the holder class, not the bean's type id; they agree because the
        // holder for this position was created from getItemViewType. Each "" + value turns numbers
        // into text, and a null field shows as the text "null".
        if (viewHolder instanceof ZhengWuHolder) {
            ZhengWuHolder zhengWuHolder = (ZhengWuHolder) viewHolder;
            // The case card loads its cover plainly and the author avatar as a circle, both
            // through GlideTools with the adapter's context.
            GlideTools.loadImg(context, bean.getCover_img(), zhengWuHolder.item_iv);
            zhengWuHolder.item_tv.setText("" + bean.getTitle());
            zhengWuHolder.collect_num_tv.setText("" + bean.getCollect_num());
            zhengWuHolder.comment_num_tv.setText("" + bean.getComment_num());
            zhengWuHolder.read_num_tv.setText("" + bean.getRead_num());
            zhengWuHolder.up_num_tv.setText("" + bean.getUp_num());
            zhengWuHolder.item_acreage_tv.setText("" + bean.getAcreage());
            GlideTools.loadCircleImg(context, bean.getAvatar(), zhengWuHolder.headImg);

        }
        if (viewHolder instanceof ZhiNanHolder) {
            ZhiNanHolder zhiNanHolder = (ZhiNanHolder) viewHolder;
            // The guide card reads getCover_images rather than getCover_img and loads it with
            // rounded corners.
            GlideTools.loadBorderRadiusImg(context, bean.getCover_images(), zhiNanHolder.imageView);
            zhiNanHolder.item_type_tv.setText("" + bean.getType());
            zhiNanHolder.item_title_tv.setText("" + bean.getTitle());
            zhiNanHolder.item_read_num_tv.setText("" + bean.getRead_num());
            zhiNanHolder.item_collect_num_tv.setText("" + bean.getCollect_num());
        }
        if (viewHolder instanceof RiJiHolder) {
            RiJiHolder riJiHolder = (RiJiHolder) viewHolder;
            riJiHolder.item_title_tv.setText("" + bean.getTitle());
            // The diary card adds fixed Chinese labels around the values; for example, a stage
            // name X is shown as "目前进度: X", and a dateline D is shown as "D发布".
            riJiHolder.stage_name_tv.setText("目前进度: " + bean.getStage_name());
            riJiHolder.item_nickname_tv.setText("" + bean.getUser_nickname());
            riJiHolder.item_diary_num_tv.setText("直播: " + bean.getDiary_num());
            riJiHolder.item_tally_num_tv.setText("记账: " + bean.getTally_num());
            riJiHolder.item_dateline_tv.setText(bean.getDateline()+"发布");
            riJiHolder.item_city_tv.setText(""+bean.getCity());
            riJiHolder.item_attention_num_tv.setText("" + bean.getAttention_num());
            riJiHolder.item_read_num_tv.setText("" + bean.getRead_num());
            riJiHolder.item_collect_num_tv.setText("" + bean.getCollect_num());
            riJiHolder.item_up_num_tv.setText("" + bean.getUp_num());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so if the list is changed the caller must notify
        // the adapter.
        return listBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: a null bean gives ZHENGWU; id 1 gives ZHENGWU; id 3 gives RIJI; id 2 and any
        // other id give ZHINAN. For example, a bean with type_name_id 5 is shown as a guide card.
        WoKanGuoDeListBean bean = listBeans.get(position);
        if (bean == null) {
            return ZHENGWU;
        }
        if (bean.getType_name_id() == ZHENGWU) {
            return ZHENGWU;
        }
        if (bean.getType_name_id() == RIJI) {
            return RIJI;
        }
        if (bean.getType_name_id() == ZHINAN) {
            return ZHINAN;
        }
        return ZHINAN;
    }


    /**
     * Holds the views of item_zhengwuanli, looked up once when the holder is created so that
     * binding needs no further findViewById calls.
     */
    class ZhengWuHolder extends RecyclerView.ViewHolder {
        ImageView item_iv;
        TextView item_tv;
        TextView collect_num_tv;
        TextView comment_num_tv;
        TextView read_num_tv;
        TextView up_num_tv;
        TextView item_acreage_tv;
        ImageView headImg;

        public ZhengWuHolder(View itemView) {
            super(itemView);
            item_iv = (ImageView)itemView.findViewById(R.id.item_iv);
            item_tv = (TextView)itemView.findViewById(R.id.item_tv);
            collect_num_tv = (TextView)itemView.findViewById(R.id.collect_num_tv);
            comment_num_tv = (TextView)itemView.findViewById(R.id.comment_num_tv);
            read_num_tv = (TextView)itemView.findViewById(R.id.read_num_tv);
            up_num_tv = (TextView)itemView.findViewById(R.id.up_num_tv);
            item_acreage_tv = (TextView)itemView.findViewById(R.id.item_acreage_tv);
            // The avatar comes from item_head_iv and is bound as a circular image.
            headImg = itemView.findViewById(R.id.item_head_iv);
        }
    }

    /**
     * Holds the views of item_zhuangxiuzhinan. Its cover uses the id item_iv, the same id name as
     * the case card's cover but in a different layout.
     */
    class ZhiNanHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView item_type_tv;
        TextView item_title_tv;
        TextView item_read_num_tv;
        TextView item_collect_num_tv;

        public ZhiNanHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.item_iv);
            item_type_tv = (TextView)itemView.findViewById(R.id.item_type_tv);
            item_title_tv = (TextView)itemView.findViewById(R.id.item_title_tv);
            item_read_num_tv = (TextView)itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView)itemView.findViewById(R.id.item_collect_num_tv);
        }
    }
    /**
     * Holds the views of item_zhuangxiuriji. Binding fills only the text views listed here; the
     * lookups below are made once per holder.
     */
    class RiJiHolder extends RecyclerView.ViewHolder {
        TextView item_title_tv;
        TextView stage_name_tv;
        TextView item_nickname_tv;
        TextView item_diary_num_tv;
        TextView item_tally_num_tv;
        TextView item_dateline_tv;
        TextView item_city_tv;
        TextView item_attention_num_tv;
        TextView item_read_num_tv;
        TextView item_collect_num_tv;
        TextView item_up_num_tv;
        ImageView item_head_iv;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView item_guanzhu_tv;

        public RiJiHolder(View itemView) {
            super(itemView);
            item_title_tv = (TextView)itemView.findViewById(R.id.item_title_tv);
            stage_name_tv = (TextView)itemView.findViewById(R.id.stage_name_tv);
            item_nickname_tv = (TextView)itemView.findViewById(R.id.item_nickname_tv);
            item_diary_num_tv = (TextView)itemView.findViewById(R.id.item_diary_num_tv);
            item_tally_num_tv = (TextView)itemView.findViewById(R.id.item_tally_num_tv);
            item_dateline_tv = (TextView)itemView.findViewById(R.id.item_dateline_tv);
            item_city_tv = (TextView)itemView.findViewById(R.id.item_city_tv);
            item_attention_num_tv = (TextView)itemView.findViewById(R.id.item_attention_num_tv);
            item_read_num_tv = (TextView)itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView)itemView.findViewById(R.id.item_collect_num_tv);
            item_up_num_tv = (TextView)itemView.findViewById(R.id.item_up_num_tv);
            item_head_iv = (ImageView)itemView.findViewById(R.id.item_head_iv);
            imageView1 = (ImageView)itemView.findViewById(R.id.item_iv1);
            imageView2 = (ImageView)itemView.findViewById(R.id.item_iv2);
            imageView3 = (ImageView)itemView.findViewById(R.id.item_iv3);
            item_guanzhu_tv = (TextView)itemView.findViewById(R.id.item_guanzhu_tv);

            item_title_tv = (TextView)itemView.findViewById(R.id.item_title_tv);
            item_read_num_tv = (TextView)itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView)itemView.findViewById(R.id.item_collect_num_tv);
        }
    }

}
