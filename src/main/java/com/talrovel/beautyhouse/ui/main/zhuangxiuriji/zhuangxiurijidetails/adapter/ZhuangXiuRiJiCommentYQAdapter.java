/*
 * Binds construction-requirement groups. A heading is set from the type code, then a horizontal
 * nested list is filled with the videos gathered from every entry of the group. A new video
 * adapter is made on each bind, and tapping a cover opens that video's details by id.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.yqBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.yqBean02;
import com.talrovel.beautyhouse.utils.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuRiJiCommentYQAdapter extends BaseQuickAdapter<yqBean02, BaseViewHolder> {
    public static final String TAG = "ZhuangXiuRiJiCommentAdapter";
    /**
     * Holds the current row's list during convert and is overwritten on the next bind.
     */
    private RecyclerView rv_yq;
    protected Context context = null;

    public ZhuangXiuRiJiCommentYQAdapter(Context context) {
        super(R.layout.item_riji_yq);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, yqBean02 item) {

        rv_yq = helper.getView(R.id.rv_yq);

        // Codes "0" to "4" map to five trade headings. Any other code leaves the text as it was,
        // which in a recycled row is the previous group's heading.
        if (item.getType().equals("0")) {
            helper.setText(R.id.tv_yq, "泥工施工要求");
        } else if (item.getType().equals("1")) {
            helper.setText(R.id.tv_yq, "木工施工要求");
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_yq, "水电施工要求");
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.tv_yq, "油漆施工要求");
        } else if (item.getType().equals("4")) {
            helper.setText(R.id.tv_yq, "其他施工要求");
        }

        rv_yq.setHasFixedSize(true);
        // Uses the base adapter's mContext rather than the context field passed to the
        // constructor.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_yq.setLayoutManager(linearLayoutManager);
        final ZhuangXiuRiJiCommentYQVideoAdapter zhuangXiuRiJiCommentYQVideoAdapter = new ZhuangXiuRiJiCommentYQVideoAdapter(mContext);
        rv_yq.setAdapter(zhuangXiuRiJiCommentYQVideoAdapter);
        // Videos are flattened across entries in order; for example, entries with 2 and 3 videos
        // give 5 cells. An empty list leaves the adapter attached but empty, with no click
        // listener.
        if (item.getList().size()>0){
            List<yqBean.VideoBean> list = new ArrayList<>();
            for (int x = 0; x < item.getList().size(); x++) {

                list.addAll(item.getList().get(x).getVideo());
            }
            zhuangXiuRiJiCommentYQVideoAdapter.replaceData(list);
            zhuangXiuRiJiCommentYQVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the flattened list held by the inner adapter, and that
                    // video's id is what gets opened.
                    LauncherUtils.toShiPinDetails(mContext,zhuangXiuRiJiCommentYQVideoAdapter.getData().get(position).getId());
                }
            });
        }

    }

}
