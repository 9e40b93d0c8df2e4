/*
 * Binds a mixed list of WoKanGuoDeListBean entries to one of four row layouts in a RecyclerView.
 * getItemViewType maps each entry's getType_name_id() to a view-type constant. onCreateViewHolder
 * inflates the matching layout into one of four inner holder classes, which look up their child
 * views once. onBindViewHolder then picks the fill-in branch by holder class. The list given to
 * the constructor is stored as is, so counts and lookups read its current contents.
 */
package com.talrovel.beautyhouse.ui.me.wokanguode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoImageAdapter02;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.WoKanGuoDeListBean;
import com.talrovel.beautyhouse.view.MyGridView;
import com.privarex.library.base.utils.GlideTools;

import java.util.List;

public class MyMultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = MyMultAdapter.class.getSimpleName();
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Must not be null: getItemCount calls size() on it, and both binding and type lookup index
     * into it by adapter position.
     */
    List<WoKanGuoDeListBean> listBeans;

    /**
     * View-type codes returned by getItemViewType; each equals the type_name_id value (1 to 4)
     * that selects it.
     */
    public static final int ZHENGWU = 1;//整屋案例
    public static final int ZHINAN = 2;//装修指南
    public static final int RIJI = 3;//装修日记
    public static final int ERSHOUTAO = 4;//二手淘

    /**
     * The inflater is built from the given context once and reused for all four layouts; the same
     * context is also handed to GlideTools and to the image-grid adapter during binding.
     */
    public MyMultAdapter(Context context, List<WoKanGuoDeListBean> listBeans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listBeans = listBeans;
    }

    //设置布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder; the holder constructor does the
        // findViewById lookups, so later binds only set values.
        switch (viewType) {
            case ZHENGWU://整屋案例
                View view1 = inflater.inflate(R.layout.item_zhengwuanli, parent, false);
                ZhengWuHolder zhengWuHolder = new ZhengWuHolder(view1);
                return zhengWuHolder;
            case ZHINAN://装修指南
                View view2 = inflater.inflate(R.layout.item_zhuangxiuzhinan, parent, false);
                ZhiNanHolder zhiNanHolder = new ZhiNanHolder(view2);
                return zhiNanHolder;
            case RIJI:
                View view3 = inflater.inflate(R.layout.item_zhuangxiuriji, parent, false);
                RiJiHolder riJiHolder = new RiJiHolder(view3);
                return riJiHolder;
            case ERSHOUTAO:
                View view4 = inflater.inflate(R.layout.item_ershoutao, parent, false);
                ErSouTaoHolder erSouTaoHolder = new ErSouTaoHolder(view4);
                return erSouTaoHolder;
        }
        // getItemViewType only ever returns the four constants above, so this adapter's own type
        // mapping never reaches this return.
        return null;
    }

    /**
     * Holds the grid adapter created by the most recent ERSHOUTAO bind; each such bind replaces
     * it.
     */
    private ErShouTaoImageAdapter02 erShouTaoImageAdapter;
    //设置值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class always matches the view type computed for this same position, so
        // exactly one instanceof branch runs for a non-null item; a null item binds nothing.
        WoKanGuoDeListBean item = listBeans.get(position);
        // getItemViewType gives a null entry the ZHENGWU type, so it still gets a whole-house
        // holder, whose views are left unset here.
        if (item == null) {
            return;
        }
        if (holder instanceof ZhengWuHolder) {
            ZhengWuHolder zhengWuHolder = (ZhengWuHolder) holder;
            // The cover goes through GlideTools.loadImg and the avatar through loadCircleImg.
            // Counts are appended to "" so any value becomes text: a collect count of 12 shows as
            // "12", and a null shows as "null".
            GlideTools.loadImg(context, item.getCover_img(), zhengWuHolder.item_iv);
            zhengWuHolder.item_tv.setText(item.getTitle() + "");
            zhengWuHolder.collect_num_tv.setText( item.getCollect_num()+ "");
            zhengWuHolder.comment_num_tv.setText( item.getComment_num()+ "");
            zhengWuHolder.read_num_tv.setText( item.getRead_num()+ "");
            zhengWuHolder.up_num_tv.setText( item.getUp_num()+ "");
            zhengWuHolder.item_acreage_tv.setText( item.getAcreage()+ "");
            GlideTools.loadCircleImg(context,item.getAvatar(),zhengWuHolder.headImg);
        }
        if (holder instanceof ZhiNanHolder) {
            ZhiNanHolder zhiNanHolder = (ZhiNanHolder) holder;
            // Guide rows load getCover_images() with a rounded-corner loader and show the type,
            // title, read count and collect count.
            GlideTools.loadBorderRadiusImg(context, item.getCover_images(), zhiNanHolder.imageView);
            zhiNanHolder.item_type_tv.setText(item.getType() + "");
            zhiNanHolder.item_title_tv.setText( item.getTitle()+ "");
            zhiNanHolder.item_read_num_tv.setText( item.getRead_num()+ "");
            zhiNanHolder.item_collect_num_tv.setText( item.getCollect_num()+ "");
        }
        if (holder instanceof RiJiHolder) {
            RiJiHolder riJiHolder = (RiJiHolder) holder;
            riJiHolder.item_title_tv.setText(item.getTitle() + "");
            // Diary rows wrap some values in fixed labels: the stage gets a progress prefix, the
            // diary and tally counts follow their labels, and the dateline gets a published
            // suffix. For example, a tally count of 5 renders as "记账: 5".
            riJiHolder.stage_name_tv.setText("目前进度: "+item.getStage_name());
            riJiHolder.item_nickname_tv.setText(item.getUser_nickname() + "");
            riJiHolder.item_diary_num_tv.setText("直播: "+item.getDiary_num() );
            riJiHolder.item_tally_num_tv.setText("记账: "+item.getTally_num() );
            riJiHolder.item_dateline_tv.setText(item.getDateline()+"发布");
            riJiHolder.item_city_tv.setText( item.getCity()+ "");
            riJiHolder.item_attention_num_tv.setText(item.getAttention_num()+"");
            riJiHolder.item_read_num_tv.setText( item.getRead_num()+ "");
            riJiHolder.item_collect_num_tv.setText(item.getCollect_num() + "");
            riJiHolder.item_up_num_tv.setText(item.getUp_num() + "");

        }
        if (holder instanceof ErSouTaoHolder) {
            ErSouTaoHolder erSouTaoHolder = (ErSouTaoHolder) holder;
            erSouTaoHolder.tv_nick.setText(item.getUser_nickname());
            erSouTaoHolder.tv_time.setText(item.getCreate_time());
            erSouTaoHolder.tv_content.setText(item.getTitle());
            erSouTaoHolder.tv_see_num.setText(item.getBrowse_num());
            erSouTaoHolder.tv_pl_num.setText(item.getReply_num());
            // The avatar uses the image view's own context rather than the adapter's. Each bind
            // creates a new ErShouTaoImageAdapter02 from getImgs() and sets it on the grid,
            // replacing whatever adapter this recycled holder showed before.
            GlideTools.loadCircleImg(erSouTaoHolder.iv_head.getContext(),item.getAvatar(),erSouTaoHolder.iv_head);
            erShouTaoImageAdapter = new ErShouTaoImageAdapter02(context,item.getImgs());
            erSouTaoHolder.mgv_content.setAdapter(erShouTaoImageAdapter);
        }
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        // The count follows listBeans directly, so changes to that list need a notify call before
        // the RecyclerView reflects them.
        return listBeans.size();
    }

    //返回该position的type值
    public int getItemViewType(int position) {
        // Ids are tested in the order 1, 3, 2, 4. A null entry maps to ZHENGWU, and any other id,
        // such as 0 or 5, falls back to ZHINAN. For example, type_name_id 3 returns RIJI, so
        // onCreateViewHolder inflates item_zhuangxiuriji.
        WoKanGuoDeListBean item = listBeans.get(position);
        if (item == null) {
            return ZHENGWU;
        }
        if(item.getType_name_id() == 1){
            return ZHENGWU;
        }
        if(item.getType_name_id() == 3){
            return RIJI;
        }
        if(item.getType_name_id() == 2){
            return ZHINAN;
        }
        if(item.getType_name_id() == 4){
            return ERSHOUTAO;
        }
        return ZHINAN;

    }


    /**
     * Holder for whole-house case rows in item_zhengwuanli; the avatar view is found under the id
     * item_head_iv and stored as headImg.
     */
    class ZhengWuHolder extends RecyclerView.ViewHolder {
        ImageView item_iv;
        TextView item_tv;//图片描述
        TextView collect_num_tv;//收藏数
        TextView comment_num_tv;//评论数
        TextView read_num_tv;//阅读
        TextView up_num_tv;//点赞
        TextView item_acreage_tv;//整屋面积
        ImageView headImg;//用户头像

        public ZhengWuHolder(View itemView) {
            super(itemView);
            item_iv = (ImageView) itemView.findViewById(R.id.item_iv);
            item_tv = (TextView) itemView.findViewById(R.id.item_tv);
            collect_num_tv = (TextView) itemView.findViewById(R.id.collect_num_tv);
            comment_num_tv = (TextView) itemView.findViewById(R.id.comment_num_tv);
            read_num_tv = (TextView) itemView.findViewById(R.id.read_num_tv);
            up_num_tv = (TextView) itemView.findViewById(R.id.up_num_tv);
            item_acreage_tv = (TextView) itemView.findViewById(R.id.item_acreage_tv);
            headImg = (ImageView) itemView.findViewById(R.id.item_head_iv);
        }
    }

    /**
     * Holder for guide rows in item_zhuangxiuzhinan; the cover view is found under item_iv and
     * stored as imageView.
     */
    class ZhiNanHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView item_type_tv;//类型
        TextView item_title_tv;//标题
        TextView item_read_num_tv;//阅读量
        TextView item_collect_num_tv;//收藏量

        public ZhiNanHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_iv);
            item_type_tv = (TextView) itemView.findViewById(R.id.item_type_tv);
            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            item_read_num_tv = (TextView) itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView) itemView.findViewById(R.id.item_collect_num_tv);
        }
    }

    /**
     * Holder for diary rows in item_zhuangxiuriji; each field caches one child view by id, so
     * binding needs no lookups.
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
            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            stage_name_tv = (TextView) itemView.findViewById(R.id.stage_name_tv);
            item_nickname_tv = (TextView) itemView.findViewById(R.id.item_nickname_tv);
            item_diary_num_tv = (TextView) itemView.findViewById(R.id.item_diary_num_tv);
            item_tally_num_tv = (TextView) itemView.findViewById(R.id.item_tally_num_tv);
            item_dateline_tv = (TextView) itemView.findViewById(R.id.item_dateline_tv);
            item_city_tv = (TextView) itemView.findViewById(R.id.item_city_tv);
            item_attention_num_tv = (TextView) itemView.findViewById(R.id.item_attention_num_tv);
            item_read_num_tv = (TextView) itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView) itemView.findViewById(R.id.item_collect_num_tv);
            item_up_num_tv = (TextView) itemView.findViewById(R.id.item_up_num_tv);
            item_head_iv = (ImageView) itemView.findViewById(R.id.item_head_iv);
            imageView1 = (ImageView) itemView.findViewById(R.id.item_iv1);
            imageView2 = (ImageView) itemView.findViewById(R.id.item_iv2);
            imageView3 = (ImageView) itemView.findViewById(R.id.item_iv3);
            item_guanzhu_tv = (TextView) itemView.findViewById(R.id.item_guanzhu_tv);

            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            item_read_num_tv = (TextView) itemView.findViewById(R.id.item_read_num_tv);
            item_collect_num_tv = (TextView) itemView.findViewById(R.id.item_collect_num_tv);
        }
    }
    /**
     * Holder for second-hand rows in item_ershoutao; mgv_content is the MyGridView that receives
     * each row's image adapter.
     */
    class ErSouTaoHolder extends RecyclerView.ViewHolder {

        private TextView tv_nick;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_see_num;
        private TextView tv_pl_num;
        private ImageView iv_head;
        private MyGridView mgv_content;
        public ErSouTaoHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_see_num = itemView.findViewById(R.id.tv_see_num);
            tv_pl_num = itemView.findViewById(R.id.tv_pl_num);
            mgv_content = itemView.findViewById(R.id.mgv_content);
        }
    }
}
