/*
 * Binds one review row: three score labels whose captions depend on a group id and on the entry's
 * stage type, the user name, time and content, a checkbox image, a round avatar, a three-column
 * image grid and a horizontal tag list. In mode "1" the group id comes from each item; in mode "0"
 * it comes from the stored "group_id" preference, and the checkbox column is shown. The image grid
 * adapter and the tag adapter are built again on every bind.
 */
package com.talrovel.beautyhouse.ui.me.wodekoubei.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.koubei.adapter.ImageAdapter;
import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class MyKouBeiAdapter extends BaseQuickAdapter<MyKouBeiBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Mode string from the activity, compared against "0" and "1" on every bind.
     */
    private String from;

    /* bq*/
    private RecyclerView rv_bq;
    /**
     * Overwritten on each bind, so both fields only hold the last bound row's list and adapter.
     */
    private MyKouBei_bq_Adapter myKouBei_bq_adapter;

    public MyKouBeiAdapter(Context context,String from) {
        super(R.layout.item_my_koubei);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKouBeiBean.DataBean item) {

        // Viewing mode hides the checkbox column and makes all three labels visible first, so a
        // recycled row does not keep labels hidden for another group.
        if(from.equals("1")){//查看口碑
            helper.getView(R.id._left_fl).setVisibility(View.GONE);
            helper.getView(R.id.zhuanye_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.fuwu_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.hudong_tv).setVisibility(View.VISIBLE);
            // Group "1" has no score labels. Group "2" sets captions only for the two stage type
            // values; any other type sets no text.
            if (item.getGroup_id().equals("1")) {
                helper.getView(R.id.zhuanye_tv).setVisibility(View.GONE);
                helper.getView(R.id.fuwu_tv).setVisibility(View.GONE);
                helper.getView(R.id.hudong_tv).setVisibility(View.GONE);
            } else if (item.getGroup_id().equals("2")) {
                if (item.getType().equals("设计阶段")) {
                    helper.setText(R.id.zhuanye_tv, "平面布置 " + item.getSatisfation_num());
                    helper.setText(R.id.fuwu_tv, "设计效果 " + item.getService_num());
                    helper.setText(R.id.hudong_tv, "服务态度 " + item.getHeat_num());
                } else if (item.getType().equals("施工阶段")) {
                    helper.setText(R.id.zhuanye_tv, "施工互动 " + item.getSatisfation_num());
                    helper.setText(R.id.fuwu_tv, "装修经验 " + item.getService_num());
                    helper.setText(R.id.hudong_tv, "设计还原 " + item.getHeat_num());
                }
            } else if (item.getGroup_id().equals("3")) {
                // Groups "3" and "4" read their own score fields instead of the three used by
                // group "2".
                helper.setText(R.id.zhuanye_tv, "施工工艺 " + item.getProcess_points());
                helper.setText(R.id.fuwu_tv, "真实材料 " + item.getMaterial_separation());
                helper.setText(R.id.hudong_tv, "施工工期 " + item.getPeriod_score());
            } else if (item.getGroup_id().equals("4")) {//材料
                helper.setText(R.id.zhuanye_tv, "材料质量 " + item.getQuality_score());
                helper.setText(R.id.fuwu_tv, "材料价格 " + item.getPrice_points());
                helper.setText(R.id.hudong_tv, "送货时间 " + item.getTime_score());
            }
        }else if(from.equals("0")){//写口碑
            helper.getView(R.id._left_fl).setVisibility(View.VISIBLE);
            // In this mode the group comes from the stored preference, not from the item, so every
            // row uses the same caption set. An unset preference reads as "" and matches no
            // branch.
            if (PreferenceHelper.getString("group_id", "").equals("1")) {
                helper.getView(R.id.zhuanye_tv).setVisibility(View.GONE);
                helper.getView(R.id.fuwu_tv).setVisibility(View.GONE);
                helper.getView(R.id.hudong_tv).setVisibility(View.GONE);
            } else if (PreferenceHelper.getString("group_id", "").equals("2")) {
                if (item.getType().equals("设计阶段")) {
                    helper.setText(R.id.zhuanye_tv, "平面布置 " + item.getSatisfation_num());
                    helper.setText(R.id.fuwu_tv, "设计效果 " + item.getService_num());
                    helper.setText(R.id.hudong_tv, "服务态度 " + item.getHeat_num());
                } else if (item.getType().equals("施工阶段")) {
                    helper.setText(R.id.zhuanye_tv, "施工互动 " + item.getSatisfation_num());
                    helper.setText(R.id.fuwu_tv, "装修经验 " + item.getService_num());
                    helper.setText(R.id.hudong_tv, "设计还原 " + item.getHeat_num());
                }
            } else if (PreferenceHelper.getString("group_id", "").equals("3")) {
                helper.setText(R.id.zhuanye_tv, "施工工艺 " + item.getProcess_points());
                helper.setText(R.id.fuwu_tv, "真实材料 " + item.getMaterial_separation());
                helper.setText(R.id.hudong_tv, "施工工期 " + item.getPeriod_score());
            } else if (PreferenceHelper.getString("group_id", "").equals("4")) {//材料
                helper.setText(R.id.zhuanye_tv, "材料质量 " + item.getQuality_score());
                helper.setText(R.id.fuwu_tv, "材料价格 " + item.getPrice_points());
                helper.setText(R.id.hudong_tv, "送货时间 " + item.getTime_score());
            }
        }

        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        helper.setText(R.id.title_tv, "" + item.getUser_nickname());
        helper.setText(R.id.time_tv, "" + item.getDateline());
        helper.setText(R.id.content_tv, "" + item.getContent());

        // The checkbox image follows the isClick flag that the activity toggles on item taps.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.checkbox_tv, R.mipmap.ic_checkbox_ok);
        } else {
            helper.setBackgroundRes(R.id.checkbox_tv, R.mipmap.ic_checkbox_cancle);
        }

        ImageView imageView = helper.getView(R.id.head_iv);
        GlideTools.loadCircleImg(imageView.getContext(), item.getAvatar(), imageView);
        // A null or empty image list is replaced with an empty list, so the grid adapter below
        // never gets null.
        if (RuleUtils.isEmptyList(item.getImgs())) {
            item.setImgs(new ArrayList<MyKouBeiBean.DataBean.ImgsBean>());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        // A fresh three-column grid manager and ImageAdapter are created on every bind, so a
        // recycled row drops its previous images.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        ImageAdapter imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.replaceData(item.getImgs());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects the path of every image in this row and opens the viewer at the tapped
                // index; a tap on the third image of five opens the viewer at position 2.
                if (imageAdapter.getData() == null || imageAdapter.getData().size() == 0) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    list.add(imageAdapter.getData().get(i).getPath());
                }
                LauncherUtils.toShowPic(context, list, position);

            }
        });

        /*bq*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        myKouBei_bq_adapter = new MyKouBei_bq_Adapter();

        rv_bq = (RecyclerView) helper.getView(R.id.rv_bq);
        rv_bq.setLayoutManager(linearLayoutManager);

        rv_bq.setAdapter(myKouBei_bq_adapter);

        // Fills the horizontal tag strip with this entry's impression tags.
        myKouBei_bq_adapter.replaceData(item.getImpression());
    }
}
