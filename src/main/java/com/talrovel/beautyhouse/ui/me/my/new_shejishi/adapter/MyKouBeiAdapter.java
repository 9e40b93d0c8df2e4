/*
 * Fills one rating row: three score labels, author nickname, date, text, a circular avatar, a
 * three-column photo grid and a horizontal strip of impression tags. The `from` code given to the
 * constructor picks which three score getters and label texts are shown. For code "2" the item's
 * own type also decides the labels. Each bind builds fresh child adapters for the photo grid
 * (MyKouBeiImageAdapter) and the tag strip (MyKouBei_bq_Adapter).
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.MyKouBeiResponse;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;

public class MyKouBeiAdapter extends BaseQuickAdapter<MyKouBeiResponse.DataBean, BaseViewHolder> {


    private Context context;
    /**
     * Must not be null, since convert calls from.equals on it for every row. Values other than
     * "2", "3" and "4" leave the three score views untouched.
     */
    private String from;

    /**
     * Both this field and the next are overwritten on each convert call, so they only refer to the
     * most recently bound row's tag list and adapter.
     */
    private RecyclerView rv_bq;
    private MyKouBei_bq_Adapter myKouBei_bq_adapter;

    public MyKouBeiAdapter(Context context,String from) {
        super(R.layout.item_my_koubei);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiResponse.DataBean item) {
        // The left block is hidden for every row, whatever the from code is.
        helper.getView(R.id._left_fl).setVisibility(View.GONE);
        // Example: with from "2" and type "1", zhuanye_tv shows the first label followed by
        // getSatisfation_num(), fuwu_tv shows getService_num() and hudong_tv shows getHeat_num().
        // A type other than "1" or "2" sets no score text at all.
        if (from.equals("2")) {
            if (item.getType().equals("1")) {// 1	平面布置
                helper.setText(R.id.zhuanye_tv, "平面布置 " + item.getSatisfation_num());
                helper.setText(R.id.fuwu_tv, "设计效果 " + item.getService_num());
                helper.setText(R.id.hudong_tv, "服务态度 " + item.getHeat_num());
            } else if (item.getType().equals("2")) {//2	施工互动
                helper.setText(R.id.zhuanye_tv, "施工互动 " + item.getSatisfation_num());
                helper.setText(R.id.fuwu_tv, "装修经验 " + item.getService_num());
                helper.setText(R.id.hudong_tv, "设计还原 " + item.getHeat_num());
            }

        } else if (from.equals("3")) {
            helper.setText(R.id.zhuanye_tv, "施工工艺 " + item.getProcess_points());
            helper.setText(R.id.fuwu_tv, "真实材料 " + item.getMaterial_separation());
            helper.setText(R.id.hudong_tv, "施工工期 " + item.getPeriod_score());
        }else if (from.equals("4")) {
            helper.setText(R.id.zhuanye_tv, "材料质量 " + item.getQuality_score());
            helper.setText(R.id.fuwu_tv, "材料价格 " + item.getPrice_points());
            helper.setText(R.id.hudong_tv, "送货时间 " + item.getTime_score());
        }


        // Prefixing "" turns a null field into the text "null" instead of passing null to setText.
        helper.setText(R.id.title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.time_tv, "" + item.getDateline());
        helper.setText(R.id.content_tv, "" + item.getContent());
        ImageView head_iv = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(head_iv.getContext(), item.getAvatar(), head_iv);

        // An empty image list is replaced on the item itself with a new empty ArrayList before it
        // is handed to the grid adapter.
        if (RuleUtils.isEmptyList(item.getImgs())) {
            item.setImgs(new ArrayList<>());
        }
        //获得recyclerView
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        //给recyclerView设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // A new adapter and GridLayoutManager are created on every bind, so the grid never keeps
        // images from a recycled row.
        MyKouBeiImageAdapter imageAdapter = new MyKouBeiImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.replaceData(item.getImgs());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myKouBei_bq_adapter = new MyKouBei_bq_Adapter();
        rv_bq = helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);
        rv_bq.setAdapter(myKouBei_bq_adapter);
        // The impression list is passed as is, without the empty-list substitution applied to the
        // images above.
        myKouBei_bq_adapter.replaceData(item.getImpression());
    }
}
