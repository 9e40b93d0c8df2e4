/*
 * Lays out each picture post in a two-column grid of item_my_meitulist rows, sizing every card
 * before filling it. convert sets the nickname, collect count and title, then works out the card
 * height from the item's v_width and v_height strings and the title length. It then loads the
 * cover and round avatar and shows the checkbox only while the static UserMeiTuActivity.isEdit
 * flag is set. Checkbox taps go to the adapter's child click listener.
 */
package com.talrovel.beautyhouse.ui.me.my.new_yezhu.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailMeiTuBean;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserMeiTuActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;

public class MyMeiTuAdapter  extends BaseQuickAdapter<UserDetailMeiTuBean.DataBean, BaseViewHolder> {

    private String TAG=ListAdapter.class.getSimpleName();

    //屏幕宽度 用于设置图片高度
    private int width =(Resources.getSystem().getDisplayMetrics().widthPixels-GlideTools.dip2px(3.0f)*4)/2;
    private int height=Resources.getSystem().getDisplayMetrics().heightPixels;
    public MyMeiTuAdapter() {
        super(R.layout.item_my_meitulist);
    }



    @Override
    protected void convert(final BaseViewHolder helper, final UserDetailMeiTuBean.DataBean item) {
        CL.e(TAG,"在这里赋值");

        helper.setText(R.id.item_nickname_tv,item.getUser_nickname());
        // Joining the count to a string passes a CharSequence, so the setText overload that reads
        // an int as a string resource id is not chosen.
        helper.setText(R.id.item_collect_num_tv,item.getCollect_num()==0?"0":""+item.getCollect_num());
        helper.setText(R.id.item_title_tv,""+item.getTitle());
//        根据v_width&&v_height设置图片高度
        RelativeLayout fremelayout = helper.getView(R.id.fremelayout);
        ViewGroup.LayoutParams params = fremelayout.getLayoutParams();

        String  v_width=item.getV_width();
        String  v_height=item.getV_height();
        int _height=0;
        if(!TextUtils.isEmpty(v_width)&&!TextUtils.isEmpty(v_height)){
            // Ratio of height to width. For v_width "1080", v_height "1440" and a 522px column:
            // 1.333 × 522 gives _height 696. Float division by zero gives infinity rather than an
            // exception, so the zero check comes on the next line.
            float widthToheight=Float.parseFloat(v_height)/Float.parseFloat(v_width);
            // If v_width parses to 0, the image is made square at the column width.
            _height= Float.parseFloat(v_width)!=0 ? (int) (widthToheight*width) : width;
            // The declared heights of the title and bottom bar are added below the image. Titles
            // under 11 characters add 200px, longer ones 400px, and an empty or null title adds
            // nothing.
            int bom_height = helper.getView(R.id.item_title_tv).getLayoutParams().height + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            if(!TextUtils.isEmpty(item.getTitle())){
                if(item.getTitle().length()<11){
                    bom_height=bom_height+200;
                }else{
                    bom_height=bom_height+400;
                }

            }
            params.height=_height+bom_height;
            params.width=width;
            CL.e(TAG, "宽:" + width + "，高:" + height+",_height:"+_height+"v_width="+v_width+"v_height="+v_height+"bom_height="+bom_height);
        }else{
            // With either size missing, the image is square and only the declared title and
            // bottom-bar heights are added.
            params.height=width+helper.getView(R.id.item_title_tv).getLayoutParams().height + helper.getView(R.id._bottom_ll).getLayoutParams().height;
            params.width=width;
        }
        fremelayout.setLayoutParams(params);


        // This holder is excluded from recycling, so its views are not reused for another row.
        helper.setIsRecyclable(false);
        //封面图片
        ImageView item_img_iv = helper.getView(R.id.item_img_iv);
        GlideTools.loadBorderRadiusImg(item_img_iv.getContext(),item.getCover_img(),item_img_iv);
        //头像
        ImageView item_head_iv = helper.getView(R.id.item_head_iv);
        GlideTools.loadCircleImg(item_head_iv.getContext(),item.getAvatar(),item_head_iv);


        //设置checkbox
        TextView checkbox_tv = helper.getView(R.id.checkbox_tv);
        helper.addOnClickListener(R.id.checkbox_tv);
        if(UserMeiTuActivity.isEdit){
            checkbox_tv.setVisibility(View.VISIBLE);
            if(item.isCheck()){
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            }else{
                checkbox_tv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            }

        }else{
            checkbox_tv.setVisibility(View.GONE);
        }
    }
}
