/*
 * A row of six fixed image slots: setImages loads list entries into the slots by index through
 * GlideTools and hides unused slots, and a tap on a slot reports that slot's index to the
 * registered OnItemClickLister. The index reported on a tap matches the list index used when
 * loading, so slot n shows list.get(n) and a tap there reports n. Every constructor calls init,
 * which sets mContext and the six ImageView fields once. setImages then reads those fields, and
 * onClick reads only the listener. Taps made before a listener is set are dropped.
 */
package com.talrovel.beautyhouse.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

public class ImageLinearlayoutView extends LinearLayout implements View.OnClickListener{
    /**
     * Context captured in init and passed to every GlideTools load in setImages.
     */
    private Context mContext;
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
     * Slots in layout order; iv1 is index 0 and iv6 index 5, both in onClick and in setImages.
     */
    ImageView iv1,iv2,iv3,iv4,iv5,iv6;
    LinearLayout linearLayout;
    /**
     * Inflating view_imagelinearlayout with this view as parent makes its children children of
     * this LinearLayout, so the findViewById lookups must come after the inflate. Each slot gets
     * this view as its click listener, so onClick receives taps from all six.
     */
    private void init(Context context){
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.view_imagelinearlayout,this);
        linearLayout=findViewById(R.id.linearlayout_ll);
        iv1=findViewById(R.id.item_iv1);
        iv2=findViewById(R.id.item_iv2);
        iv3=findViewById(R.id.item_iv3);
        iv4=findViewById(R.id.item_iv4);
        iv5=findViewById(R.id.item_iv5);
        iv6=findViewById(R.id.item_iv6);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped slot's id to a zero-based index: item_iv1 gives 0 and item_iv4 gives 3.
        // A slot set GONE by setImages takes no taps, so a reported index is always below the size
        // of the last non-empty list given. If no listener is set, the tap is dropped.
        switch (v.getId()){
            case R.id.item_iv1:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(0);
                break;
            case R.id.item_iv2:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(1);
                break;
            case R.id.item_iv3:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(2);
                break;
            case R.id.item_iv4:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(3);
                break;
            case R.id.item_iv5:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(4);
                break;
            case R.id.item_iv6:
                if(onItemClickLister!=null)onItemClickLister.onItmeClick(5);
                break;
        }
    }

    /**
     * Fills the slots in list order. Entries past the sixth are never shown. Slots beyond the list
     * size are set GONE: three entries fill iv1 to iv3 and hide iv4 to iv6. When
     * RuleUtils.isEmptyList reports the list empty, nothing changes. Rows are reused, so every slot
     * is shown again first.
     */
    public void setImages(List<Info> list){
        if(RuleUtils.isEmptyList(list))return;
        for (View iv : new View[]{iv1, iv2, iv3, iv4, iv5, iv6}) iv.setVisibility(VISIBLE);
        // The branches differ only in how many slots load and how many trailing slots hide. A list
        // of eight takes this branch and loads indexes 0 to 5. The loads run from the highest
        // index down, which does not change the result.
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
            GlideTools.loadImg(mContext,list.get(0).getImgUrl(),iv1);
            iv6.setVisibility(GONE);
            iv5.setVisibility(GONE);
            iv4.setVisibility(GONE);
            iv3.setVisibility(GONE);
            iv2.setVisibility(GONE);
        }
    }

    /**
     * Receiver for slot taps. It stays null until setonItemClickLister is called, and each call
     * replaces the previous receiver rather than adding one.
     */
    private OnItemClickLister onItemClickLister;
    public void setonItemClickLister(OnItemClickLister l){
        onItemClickLister=l;
    }
    /**
     * Receives the zero-based slot index, which is also the index into the list last given to
     * setImages.
     */
    public interface OnItemClickLister{
        void onItmeClick(int position);
    }
}
