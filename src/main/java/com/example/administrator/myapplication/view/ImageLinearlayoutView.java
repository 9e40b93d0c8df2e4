/*
 * Provides a compound LinearLayout that inflates six fixed image slots and reports taps on them as
 * zero-based indexes to one optional listener. setImages fills the slots in list order through
 * GlideTools and hides the slots with no image, so the slot count caps what can be shown. The view
 * is expected to be filled by setImages and to have its listener set by setonItemClickLister; both
 * may be called again later.
 */
package com.example.administrator.myapplication.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ImageLinearlayoutView extends LinearLayout implements View.OnClickListener {

    private Context mContext;


    LinearLayout linearLayout;

    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    ImageView iv6;

    /**
     * May stay null; taps then do nothing.
     */
    private OnItemClickLister onItemClickLister;



    /**
     * Receives the zero-based slot index, so index i refers to list.get(i) from the most recent
     * setImages call.
     */
    public interface OnItemClickLister {

       void onItmeClick(int poistion);
    }


    public ImageLinearlayoutView(Context context) {
        super(context);
        init(context);
    }

    public ImageLinearlayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageLinearlayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor routes here, so a view built from code or from XML gets the same six slots
     * and listeners.
     */
    private void init(Context context){
        this.mContext = context;
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, which is why findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.view_imagelinearlayout, this);

        linearLayout = (LinearLayout) findViewById(R.id.linearlayout_ll);

        iv1 = (ImageView) findViewById(R.id.item_iv1);
        iv2 = (ImageView) findViewById(R.id.item_iv2);
        iv3 = (ImageView) findViewById(R.id.item_iv3);
        iv4 = (ImageView) findViewById(R.id.item_iv4);
        iv5 = (ImageView) findViewById(R.id.item_iv5);
        iv6 = (ImageView) findViewById(R.id.item_iv6);

        // Each slot shares this class as its handler; onClick tells them apart by view id.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Maps slot ids to indexes: item_iv1 gives 0 through item_iv6, which gives 5. Taps on any
        // other id are ignored.
        switch (v.getId()){
            case R.id.item_iv1:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(0);
                }
                break;
            case R.id.item_iv2:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(1);
                }
                break;
            case R.id.item_iv3:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(2);
                }
                break;

            case R.id.item_iv4:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(3);
                }
                break;
            case R.id.item_iv5:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(4);
                }
                break;
            case R.id.item_iv6:
                if(onItemClickLister!=null){
                    onItemClickLister.onItmeClick(5);
                }
                break;


        }
    }

    /**
     * Fills slots in list order and hides the slots past the list size with GONE. All slots are
     * first set back to VISIBLE, so a later call with a longer list shows them again.
     * A null or empty list returns with all slots unchanged.
     */
    public void setImages(List<Info> list){
        if(RuleUtils.isEmptyList(list)){
            return;
        }
        iv1.setVisibility(VISIBLE);
        iv2.setVisibility(VISIBLE);
        iv3.setVisibility(VISIBLE);
        iv4.setVisibility(VISIBLE);
        iv5.setVisibility(VISIBLE);
        iv6.setVisibility(VISIBLE);

        // More than six entries are accepted, but only the first six are shown: a list of eight
        // loads indexes 0 to 5 and ignores 6 and 7.
        if(list.size()>=6){
            GlideTools.loadImg(mContext,list.get(5).getImgUrl(),iv6);
            GlideTools.loadImg(mContext,list.get(4).getImgUrl(),iv5);
            GlideTools.loadImg(mContext,list.get(3).getImgUrl(),iv4);
            GlideTools.loadImg(mContext,list.get(2).getImgUrl(),iv3);
            GlideTools.loadImg(mContext,list.get(1).getImgUrl(),iv2);
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);
        }else if(list.size()==5){
            GlideTools.loadImg(mContext,list.get(4).getImgUrl(),iv5);
            GlideTools.loadImg(mContext,list.get(3).getImgUrl(),iv4);
            GlideTools.loadImg(mContext,list.get(2).getImgUrl(),iv3);
            GlideTools.loadImg(mContext,list.get(1).getImgUrl(),iv2);
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);

            iv6.setVisibility(GONE);
        }else if(list.size()==4){
            GlideTools.loadImg(mContext,list.get(3).getImgUrl(),iv4);
            GlideTools.loadImg(mContext,list.get(2).getImgUrl(),iv3);
            GlideTools.loadImg(mContext,list.get(1).getImgUrl(),iv2);
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);

            iv6.setVisibility(GONE);
            iv5.setVisibility(GONE);
        }else if(list.size()==3){
            GlideTools.loadImg(mContext,list.get(2).getImgUrl(),iv3);
            GlideTools.loadImg(mContext,list.get(1).getImgUrl(),iv2);
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);

            iv6.setVisibility(GONE);
            iv5.setVisibility(GONE);
            iv4.setVisibility(GONE);
        }else if(list.size()==2){
            GlideTools.loadImg(mContext,list.get(1).getImgUrl(),iv2);
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);

            iv6.setVisibility(GONE);
            iv5.setVisibility(GONE);
            iv4.setVisibility(GONE);
            iv3.setVisibility(GONE);
        }else if(list.size()==1){
            // With a single image only slot 1 stays visible, so only index 0 can reach the
            // listener.
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);

            iv6.setVisibility(GONE);
            iv5.setVisibility(GONE);
            iv4.setVisibility(GONE);
            iv3.setVisibility(GONE);
            iv2.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setonItemClickLister(OnItemClickLister l){
        this.onItemClickLister = l;
    }


}
