/*
 * Binds each diary entry (ListBean) into an item_zhuangxiuriji row and connects its follow,
 * collect and like controls to the interaction helpers. convert fills text, the avatar, up to
 * three stage images and the state icons from the bean. Each click handler reads the bean at the
 * holder's current position and uses that bean's flag to choose an add or a remove request. On
 * success it changes the flag, and for collect and like also the count, on that same bean, then
 * asks the adapter to rebind the row. The rows therefore always redraw from the beans in
 * getData(), and a failed request only shows its message.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class RiJiAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private String TAG = Adapter.class.getSimpleName();

    /**
     * Every row uses the same item_zhuangxiuriji layout, which the base adapter inflates once for
     * each view holder it creates.
     */
    public RiJiAdapter() {
        super(R.layout.item_zhuangxiuriji);
    }

    /**
     * Runs for every bind, including the rebinds that the click callbacks trigger through
     * notifyItemChanged, so every view state below is set again from the bean on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {


        // Concatenating with "" turns the bean's values, numeric or not, into the text passed to
        // setText.
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());

        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        helper.setText(R.id.item_diary_num_tv, "直播: " + item.getDiary_num());
        helper.setText(R.id.item_tally_num_tv, "记账: " + item.getTally_num());
        helper.setText(R.id.item_dateline_tv, "" + item.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, "" + item.getCity());
        helper.setText(R.id.item_attention_num_tv, "" + item.getAttention_num());
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());

        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());

        //头像
        ImageView head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(mContext, "", head_iv);

        ImageView item_iv1 = helper.getView(R.id.item_iv1);
        ImageView item_iv2 = helper.getView(R.id.item_iv2);
        ImageView item_iv3 = helper.getView(R.id.item_iv3);

        List<String> stageimgs = item.getStage_images();
        // When isEmptyList reports the list empty, all three image views are hidden.
        if (!RuleUtils.isEmptyList(stageimgs)) {
            // The first image view is shown whenever the list has at least one entry; the branches
            // below decide only the second and third.
            item_iv1.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of every image view because holders are recycled and
            // would otherwise keep the previous row's state. For example, with 2 images only iv1
            // and iv2 are loaded and iv3 becomes INVISIBLE, which keeps its space in the layout.
            // With 5 images only the first three are shown.
            if (stageimgs.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(0), item_iv1);
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(1), item_iv2);
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(2), item_iv3);

                item_iv2.setVisibility(View.VISIBLE);
                item_iv3.setVisibility(View.VISIBLE);
            } else if (stageimgs.size() >= 2) {
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(0), item_iv1);
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(1), item_iv2);

                item_iv2.setVisibility(View.VISIBLE);
                item_iv3.setVisibility(View.INVISIBLE);
            } else {
                GlideTools.loadBorderRadiusImg(mContext, stageimgs.get(0), item_iv1);

                item_iv2.setVisibility(View.INVISIBLE);
                item_iv3.setVisibility(View.INVISIBLE);
            }
        } else {
            item_iv1.setVisibility(View.INVISIBLE);
            item_iv2.setVisibility(View.INVISIBLE);
            item_iv3.setVisibility(View.INVISIBLE);
        }

        //关注
        TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);
        // An empty follow flag or "0" means not followed and gives the first label; any other
        // value counts as followed.
        if (TextUtils.isEmpty(item.getIs_attention()) || "0".equals(item.getIs_attention())) {
            item_guanzhu_tv.setText("关注");
        } else {
            item_guanzhu_tv.setText("已关注");
        }

        // Setting a new listener on each bind replaces the one left by the row's previous item.
        // The handler looks up the item when it is clicked rather than capturing the bound item.
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at click time so the asynchronous callbacks below update
                // this exact object even if the list changes while the request is running.
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_attention()) || "0".equals(getData().get(helper.getAdapterPosition()).getIs_attention())) {
                    //未关注 点了去关注
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        // On success the flag is set to "1", so the next bind shows the followed
                        // label and the next click takes the unfollow branch.
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), successMsg);
                            bean.setIs_attention("1");

                            // The position is looked up again because items may have moved or been
                            // removed during the request. A result of -1 means the bean is no
                            // longer in the list, and then no row is refreshed.
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        // A failure changes nothing on the bean, so the label stays as it was and
                        // a new click sends the same request again.
                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), errorMsg);
                        }
                    });
                } else {
                    //已关注 点了去取消
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), successMsg);
                            // Resetting the flag to "0" makes the rebind show the unfollowed label
                            // and routes the next click to the follow request.
                            bean.setIs_attention("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), errorMsg);
                        }
                    });
                }

            }
        });
        //收藏
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // A collect flag that is empty or "0" selects the plain icon, and any other value selects
        // the _select icon; the like icon below follows the same rule.
        if (TextUtils.isEmpty(item.getIs_collect()) || "0".equals(item.getIs_collect())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        }

        //赞
        ImageView zan_iv = helper.getView(R.id.zan_iv);
        if (TextUtils.isEmpty(item.getIs_up()) || "0".equals(item.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        LinearLayout shoucang_ll = helper.getView(R.id.shoucang_ll);
        shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the collect flag is empty the click does nothing, so a request is sent only
                // when the flag is "0" or has some other value.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    return;
                }
                final ListBean bean = getData().get(helper.getAdapterPosition());
                // A flag of "0" sends the collect request with the fixed code 4 and an empty
                // string; any other value sends the removal request with the same arguments.
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_collect())) {
                    //点击收藏
                    ShouCangHelper.shoucang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(mContext, successMsg);
                            // The count changes only after the request succeeds. For example, a
                            // collect_num of 5 becomes 6, and the rebind shows "6" with the
                            // selected icon.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIs_collect("1");

                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(mContext, errorMsg);
                        }
                    });
                } else {
                    //取消收藏
                    ShouCangHelper.quxiaoShouCang(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(mContext, successMsg);
                            // The removal mirrors the collect path: 6 becomes 5 and the flag "0"
                            // brings back the plain icon.
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIs_collect("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(mContext, errorMsg);
                        }
                    });
                }

            }
        });

        //赞
        LinearLayout zan_ll = helper.getView(R.id.zan_ll);
        zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with collecting, an empty like flag makes the click a no-op.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    return;
                }
                final ListBean bean = getData().get(helper.getAdapterPosition());
                if ("0".equals(getData().get(helper.getAdapterPosition()).getIs_up())) {
                    //点击赞
                    ZanHelper.zan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(mContext, successMsg);
                            // After a successful like, up_num goes up by one (for example 10 to
                            // 11) and the flag becomes "1", so the rebind shows the selected like
                            // icon.
                            bean.setUp_num(bean.getUp_num() + 1);
                            bean.setIs_up("1");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(mContext, errorMsg);
                        }
                    });
                } else {
                    //取消赞
                    ZanHelper.quxiaoZan(mContext, 4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String successMsg) {
                            ToastUtil.showMessage(mContext, successMsg);

                            // Removing the like lowers up_num by one and sets the flag back to
                            // "0", so the next click sends a like request again.
                            bean.setUp_num(bean.getUp_num() - 1);
                            bean.setIs_up("0");
                            int pos = getData().indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String errorMsg) {
                            ToastUtil.showMessage(mContext, errorMsg);
                        }
                    });
                }

            }
        });
    }
}
