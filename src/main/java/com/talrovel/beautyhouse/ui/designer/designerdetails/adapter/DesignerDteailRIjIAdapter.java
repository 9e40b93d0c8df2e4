/*
 * Binds each diary entry into an item_zhuangxiuriji row: text fields, the avatar, up to three
 * thumbnails, and three toggles for follow, collect and like. Each toggle reads its flag from the
 * item in the adapter's list at click time and calls the matching helper's do or undo request. On
 * success it changes that same DataBean and calls refreshItem, so convert redraws the row from the
 * changed data. A flag counts as off when it is null, empty or "0" and as on otherwise. On failure
 * a toast is shown and the data is left as it was.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsRiJiResponse;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.List;

public class DesignerDteailRIjIAdapter extends BaseQuickAdapter<DesignerDetailsRiJiResponse.DataBean, BaseViewHolder> {

    private String TAG = DesignerDteailRIjIAdapter.class.getSimpleName();
    /**
     * Set only by the one-argument constructor; convert reads it to resolve the follow button's
     * text colours.
     */
    private Context context;

    public DesignerDteailRIjIAdapter(){
        super(R.layout.item_zhuangxiuriji);
    }

    public DesignerDteailRIjIAdapter(Context context) {
        super(R.layout.item_zhuangxiuriji);
        this.context=context;
    }

    /**
     * Finds the bean's current position with indexOf on the live list, so a row that moved while a
     * request was pending is still the one redrawn. If the bean has been removed, indexOf gives -1
     * and nothing is notified.
     */
    private void refreshItem(DesignerDetailsRiJiResponse.DataBean bean) {
        int index = getData().indexOf(bean);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Listeners are set again on every bind because rows are recycled, and each set replaces the
     * one left from the previous item. The "" prefixes turn each value into a string, so the
     * CharSequence overload of setText is used whatever type the getter returns.
     */
    @Override
    protected void convert(BaseViewHolder helper, DesignerDetailsRiJiResponse.DataBean item) {
        helper.setText(R.id.item_title_tv, "" + item.getTitle());
        helper.setText(R.id.stage_name_tv, "目前进度: " + item.getStage_name());
        helper.setText(R.id.item_nickname_tv, "" + item.getUser_nickname());
        helper.setText(R.id.item_diary_num_tv, "回复： " + item.getComment_num());
        helper.setText(R.id.item_tally_num_tv, "已花费： " + item.getMoney());
        helper.setText(R.id.item_dateline_tv, item.getDateline() + "发布");
        helper.setText(R.id.item_city_tv, "" + item.getArea());
        helper.setText(R.id.item_attention_num_tv, item.getConcern_num() + "人围观");
        helper.setText(R.id.item_read_num_tv, "" + item.getRead_num());
        helper.setText(R.id.item_collect_num_tv, "" + item.getCollect_num());
        helper.setText(R.id.item_up_num_tv, "" + item.getUp_num());
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        // mContext is the adapter's own context from the base class, not the field set by the
        // constructor.
        GlideTools.loadCircleImg(mContext, item.getAvatar(), item_head_iv);
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);
        // With three or more images only the first three are shown; with two, the third slot is
        // hidden; with one, the second and third are. INVISIBLE keeps their layout space. A null
        // or empty list hides all three.
        List<DesignerDetailsRiJiResponse.DataBean.ImgsBean> imglist = item.getImgs();
        if (!RuleUtils.isEmptyList(imglist)) {
            imageView1.setVisibility(View.VISIBLE);
            if (imglist.size() >= 3) {
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(2).getPath(), imageView3);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
            } else if(imglist.size() >= 2){
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(1).getPath(), imageView2);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            }else{
                GlideTools.loadBorderRadiusImg(mContext, imglist.get(0).getPath(), imageView1);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }



        //关注人 按钮状态变化
        TextView item_guanzhu_tv = helper.getView(R.id.item_guanzhu_tv);
        // TextUtils.isEmpty also covers null. For example, "1" shows 已关注 on the green background
        // with white text, while null, "" or "0" shows 关注 in grey.
        if (!TextUtils.isEmpty(item.getFollow()) && !"0".equals(item.getFollow())) {
            item_guanzhu_tv.setText("已关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.green_circle_commit_btn);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // 未关注
            item_guanzhu_tv.setText("关注");
            item_guanzhu_tv.setBackgroundResource(R.drawable.designer_guanzhu_bg);
            item_guanzhu_tv.setTextColor(context.getResources().getColor(R.color.main_gray_select));
        }
        item_guanzhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured once so the callbacks change this object even if the list
                // shifts before the response arrives. Later lookups in this method use the
                // position as it stands at click time.
                final DesignerDetailsRiJiResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                // This is the display rule inverted: an off flag sends a follow request, and any
                // other value sends an unfollow request.
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getFollow()) || "0".equals(getData().get(helper.getAdapterPosition()).getFollow())) {
                    //点击调用关注接口
                    GuanZhuHelper.guanzhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //刷新关注状态
                            //1.修改数据
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // Only the local flag changes; notifyItemChanged rebinds the row so
                            // the button picks up the new text, background and colour. The
                            // item's row is looked up again when the response arrives.
                            bean.setFollow("1");
                            //2.刷新数据
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                } else {
                    //点击取消关注接口
                    GuanZhuHelper.quxiaoGuanZhuZhuangXiuRiJi(item_guanzhu_tv.getContext(), getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            //刷新关注状态
                            //1.修改数据
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), toastStr);
                            // The flag is reset to "0", which the display rule above reads as not
                            // followed.
                            bean.setFollow("0");
                            //2.刷新数据
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(item_guanzhu_tv.getContext(), faildStr);
                        }
                    });
                }
            }
        });


        //点击收藏
        ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);
        // The collect icon follows the same on/off rule as the follow button; only the background
        // image changes.
        if (!TextUtils.isEmpty(item.getIsCollection()) && !"0".equals(item.getIsCollection())) {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
        } else {
            shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
        }

        ImageView zan_iv = helper.getView(R.id.zan_iv);
        // The like icon uses the same rule for its own flag.
        if (!TextUtils.isEmpty(item.getIsUp()) && !"0".equals(item.getIsUp())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        }

        LinearLayout shoucangLl = helper.getView(R.id.shoucang_ll);
        // Unlike the follow button, an empty collect flag makes a tap do nothing. Only "0" sends a
        // collect request, and any other value, such as "1" or "2", sends an un-collect request.
        shoucangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DesignerDetailsRiJiResponse.DataBean bean = getData().get(helper.getAdapterPosition());
                if (TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsCollection())){
                    return;
                }

                if ("0".equals(getData().get(helper.getAdapterPosition()).getIsCollection())) {
                    //进行收藏
                    ShouCangHelper.shoucang(mContext,4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // The visible count is changed locally instead of being fetched again,
                            // so 12 becomes 13 after a successful collect. The "1" flag then
                            // switches the icon to its selected image on rebind.
                            bean.setCollect_num(bean.getCollect_num() + 1);
                            bean.setIsCollection("1");
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });

                } else {
                    //取消收藏
                    ShouCangHelper.quxiaoShouCang(mContext,4, getData().get(helper.getAdapterPosition()).getId(), "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(mContext, toastStr);
                            // This mirrors the collect branch: a count of 13 drops to 12 and the
                            // flag returns to "0".
                            bean.setCollect_num(bean.getCollect_num() - 1);
                            bean.setIsCollection("0");
                            refreshItem(bean);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(mContext, faildStr);
                        }
                    });
                }
            }
        });

        LinearLayout zanLl=helper.getView(R.id.zan_ll);
        // The like toggle follows the same path as collect: an empty flag ignores the tap, "0"
        // likes, and any other value unlikes.
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        final DesignerDetailsRiJiResponse.DataBean bean = getData().get(helper.getAdapterPosition());
        if(TextUtils.isEmpty(getData().get(helper.getAdapterPosition()).getIsUp())){
            return;
        }

        if("0".equals(getData().get(helper.getAdapterPosition()).getIsUp())){
            //Up
            ZanHelper.zan(mContext,4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                @Override
                public void jiaohuOK(String toastStr) {
                    ToastUtil.showMessage(mContext, toastStr);
                    // The like count shown beside the icon rises by one on success, for example 4
                    // to 5, and the selected icon appears after the rebind.
                    bean.setUp_num(bean.getUp_num() + 1);
                    bean.setIsUp("1");
                    refreshItem(bean);
                }

                @Override
                public void jiaohuFaild(String faildStr) {
                    ToastUtil.showMessage(mContext, faildStr);
                }
            });
        }else{
            //down
            ZanHelper.quxiaoZan(mContext,4, getData().get(helper.getAdapterPosition()).getId(), new JiaoHuResultCallBack() {
                @Override
                public void jiaohuOK(String toastStr) {
                    ToastUtil.showMessage(mContext, toastStr);
                    // This reverses the like branch: the count drops by one and the flag goes back
                    // to "0".
                    bean.setUp_num(bean.getUp_num() - 1);
                    bean.setIsUp("0");
                    refreshItem(bean);
                }

                @Override
                public void jiaohuFaild(String faildStr) {
                    ToastUtil.showMessage(mContext, faildStr);
                }
            });
        }
            }
        });
    }



}
