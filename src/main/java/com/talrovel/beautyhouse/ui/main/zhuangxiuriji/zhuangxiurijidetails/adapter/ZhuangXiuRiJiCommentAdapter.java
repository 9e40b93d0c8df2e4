/*
 * Binds diary comment rows. Each row shows the commenter, a like icon, an optional quoted reply,
 * the comment text, and one attachment layout chosen by zx_type. "0" is picture-and-text, with no
 * image, one image, or a 3-column grid. "1" is a whole-house card with its counts and its collect
 * and like state. "2" is a video cover. The inner PingLunImageAdapter fills the grid and opens a
 * picture viewer over all of that grid's paths, and trimEnd removes trailing blanks from the
 * quoted text.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.NewZhuangxiurijiCommentResponse;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuRiJiCommentAdapter extends BaseQuickAdapter<NewZhuangxiurijiCommentResponse.DataBean, BaseViewHolder> {
    public static final String TAG = "ZhuangXiuRiJiCommentAdapter";
    /**
     * Overwritten on each bind with the current row's grid and only read during that same convert
     * call.
     */
    private RecyclerView recycleview;
    /**
     * Used to load the single image and the video cover; other images load with the view's own
     * context.
     */
    protected Context context = null;

    public ZhuangXiuRiJiCommentAdapter(Context context) {
        super(R.layout.item_riji_comment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewZhuangxiurijiCommentResponse.DataBean item) {

        GlideTools.loadCircleImg(helper.getView(R.id.head_iv).getContext(),
                item.getAvatar(), ((ImageView) helper.getView(R.id.head_iv)));

        helper.setText(R.id.nickname_tv, item.getUser_nickname())//评论人昵称
                .setText(R.id.time_tv, item.getDateline())//评论时间
                .setText(R.id.tv_zan_num, item.getUp_num() + "")//点赞数量
        ;

        // All of these ids are sent to the adapter's child-click listener, where the hosting
        // screen tells them apart by view id.
        helper.addOnClickListener(R.id.pinglun_fl);
        helper.addOnClickListener(R.id.zan_fl);
        helper.addOnClickListener(R.id.cv_zhengwu);
        helper.addOnClickListener(R.id.shoucang_ll);
        helper.addOnClickListener(R.id.zan_ll);
        helper.addOnClickListener(R.id.head_iv);
        helper.addOnClickListener(R.id.nickname_tv);
        helper.addOnClickListener(R.id.iv_image);

        ImageView zan_iv = helper.getView(R.id.zan_iv);

        // An empty or "0" value means not liked; any other value, for example "1", selects the
        // liked icon.
        if (TextUtils.isEmpty(item.getIsUp()) || "0".equals(item.getIsUp())) {
            //未点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
        } else {
            //已点赞
            zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
        }

        // An empty reply name hides the quote block; otherwise the block is shown with the trimmed
        // name and content.
        if (item.getReply_name().equals("")) {
            helper.getView(R.id.item_oldcontent_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_oldcontent_ll).setVisibility(View.VISIBLE);
            String nickName = "";
            if (TextUtils.isEmpty(item.getReply_name())) {
                nickName = item.getReply_name();
            } else {
                nickName = item.getReply_name().trim();
            }
            String content = "";
            // Only non-empty values are trimmed. For example, "  nice  " becomes "nice", while a
            // null content is kept as is and later joins the quote as the text "null".
            if (TextUtils.isEmpty(item.getReply_content())) {
                content = item.getReply_content();
            } else {
                content = item.getReply_content().trim();
            }
            CL.e(TAG, "nickName:" + nickName + ",content:" + content);
            // The quote is built as "| name:content", trailing blanks are stripped, and then it is
            // HTML-escaped before parsing, so both parts are shown as plain text.
            helper.setText(R.id.item_oldcontent_tv,
                    Html.fromHtml(TextUtils.htmlEncode(
                            trimEnd(("| " + nickName + ":" + content).toCharArray()))));
        }

        String sss = "";

        sss = ("" + item.getComment_content());

        trimEnd(sss.toCharArray());

        helper.setText(R.id.item_newcontent_tv, item.getComment_content());//评论内容

        // Fetched now because the multi-image branch sets up this grid.
        recycleview = helper.getView(R.id.recycleview);

        // zx_type picks which attachment views are visible. A value other than "0", "1" or "2"
        // changes no visibility, so a recycled row keeps the previous layout.
        if (item.getZx_type().equals("0")) {
            //图文
            helper.getView(R.id.cv_zhengwu).setVisibility(View.GONE);
            helper.getView(R.id.ll_shipin).setVisibility(View.GONE);

            // A null or empty list hides both the grid and the single image.
            if (RuleUtils.isEmptyList(item.getImgs())) {
                helper.getView(R.id.recycleview).setVisibility(View.GONE);
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
            } else if (item.getImgs().size() == 1) {

                helper.getView(R.id.recycleview).setVisibility(View.GONE);
                helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);

                //一张图片
                GlideTools.loadBorderRadiusImg(context, item.getImgs().get(0).getPath(), (ImageView) helper.getView(R.id.iv_image));

            } else {

                helper.getView(R.id.recycleview).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
                //多张图片
                helper.getView(R.id.recycleview).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
                // A fresh grid adapter per bind keeps only this comment's images in the grid.
                PingLunImageAdapter pingLunImageAdapter = new PingLunImageAdapter();
                // Three columns, so for example 5 images fill one row of 3 and one row of 2.
                recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 3));
                int space = GlideTools.dip2px(5);
                // The tag under R.id.recycleview records that spacing was already added. Each
                // addItemDecoration call adds more spacing, so without this check a rebound row
                // would grow larger gaps every time.
                if (recycleview.getTag(R.id.recycleview) == null) {
                    recycleview.addItemDecoration(new SpaceItemDecoration(space));
                    recycleview.setTag(R.id.recycleview, Boolean.TRUE);
                }
                recycleview.setAdapter(pingLunImageAdapter);
                pingLunImageAdapter.replaceData(item.getImgs());
            }

        } else if (item.getZx_type().equals("1")) {

            // Only the whole-house card is visible; the grid, the video and the single image are
            // hidden.
            helper.getView(R.id.cv_zhengwu).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycleview).setVisibility(View.GONE);
            helper.getView(R.id.ll_shipin).setVisibility(View.GONE);
            helper.getView(R.id.iv_image).setVisibility(View.GONE);

            //整屋
            ImageView item_iv = helper.getView(R.id.item_iv);
            GlideTools.loadImg(item_iv.getContext(),
                    item.getCover_img(), item_iv);

            // Appending "" makes every count text, so a null becomes "null".
            helper.setText(R.id.item_tv, item.getTitle() + "")
                    .setText(R.id.item_name_tv, item.getPublisher_user_nickname() + "")
                    .setText(R.id.read_num_tv, item.getWhole_house_read_num() + "")
                    .setText(R.id.comment_num_tv, item.getWhole_house_comment_num() + "")
                    .setText(R.id.collect_num_tv, item.getWhole_house_collect_num() + "")
                    .setText(R.id.up_num_tv, item.getWhole_house_up_num() + "");

            ImageView head_iv = helper.getView(R.id.item_head_iv);
            GlideTools.loadCircleImg(head_iv.getContext(),
                    item.getPublisher_avatar(), (ImageView) helper.getView(R.id.item_head_iv));

            ImageView shoucang_iv = helper.getView(R.id.shoucang_iv);

            // The same rule as the like icon: empty or "0" means not collected, and anything else
            // means collected.
            if (TextUtils.isEmpty(item.getWhole_house_is_collection()) || "0".equals(item.getWhole_house_is_collection())) {
                //未收藏
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3);
            } else {
                //已收藏
                shoucang_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_3_select);
            }

            ImageView zhengwu_zan_iv = helper.getView(R.id.zhengwu_zan_iv);

            if (TextUtils.isEmpty(item.getWhole_house_is_up()) || "0".equals(item.getWhole_house_is_up())) {
                //未点赞
                zhengwu_zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4);
            } else {
                //已点赞
                zhengwu_zan_iv.setBackgroundResource(R.mipmap.ic_designerdetails_anli_4_select);
            }


        } else if (item.getZx_type().equals("2")) {
            //视频
            GlideTools.loadBorderRadiusImg(context, item.getVideo_cover_img(), (ImageView) helper.getView(R.id.iv_shipin));

            // Only the video block stays visible, and its cover was loaded just above.
            helper.getView(R.id.cv_zhengwu).setVisibility(View.GONE);
            helper.getView(R.id.recycleview).setVisibility(View.GONE);
            helper.getView(R.id.ll_shipin).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_image).setVisibility(View.GONE);

        }
    }

    /**
     * A non-static inner class that reads its own getData() when clicked, so the viewer gets
     * exactly the grid it was bound with.
     */
    class PingLunImageAdapter extends BaseQuickAdapter<NewZhuangxiurijiCommentResponse.DataBean.ImgsBean, BaseViewHolder> {


        public PingLunImageAdapter() {
            super(R.layout.item_allpinglun_image03);
        }

        @Override
        protected void convert(final BaseViewHolder helper, NewZhuangxiurijiCommentResponse.DataBean.ImgsBean item) {
            final ImageView item_iv = helper.getView(R.id.item_iv);
            GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.getPath(), item_iv);

            item_iv.setOnClickListener(new View.OnClickListener() {

                List<String> list;

                @Override
                public void onClick(View v) {
                    // The list is rebuilt on each click from the grid's current data, in grid
                    // order. The tapped cell's adapter position is its index; for example, tapping
                    // the third of five images passes index 2.
                    list = new ArrayList<>();
                    for (int x = 0; x < getData().size(); x++) {
                        list.add(getData().get(x).getPath());
                    }
                    LauncherUtils.toShowPic(item_iv.getContext(), list, helper.getAdapterPosition());
                }
            });
        }
    }


    // Strips trailing whitespace and control characters
    public String trimEnd(char[] value) {
        // Only len shrinks, while the last character is at or below ' ', and st stays 0, so only
        // the end is cut. For example, "ab \n" goes from len 4 to 2 and gives "ab". An all-blank
        // array gives "", and with nothing cut the whole array is returned as a new String.
        int len = value.length;

        int st = 0;
        char[] val = value;

        while ((st < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        return (st > 0 || len < value.length) ? new String(val).substring(st, len) : new String(val);
    }
}
