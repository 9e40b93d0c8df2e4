/*
 * A four-column picture grid ending in a "camera" placeholder cell, where each picture cell also
 * shows a delete control. A tap on a delete control calls adapterClick.del with that bean and its
 * position. Any other tap, which only the placeholder's image can receive, calls click(), and a
 * long press on a picture calls onLongClick. The list field holds the data: new pictures go before
 * the placeholder and each change is pushed with replaceData, while delPicList removes one entry
 * from both the list and the adapter.
 */
package com.talrovel.beautyhouse.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectPicView02 extends LinearLayout {
    private String TAG = SelectPicView02.class.getSimpleName();
    public SelectPicView02(Context context) {
        super(context);
        findView(null);
    }

    public SelectPicView02(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }

    RecyclerView recyclerView;
    PicShowAdapter picShowAdapter;

    /**
     * Runs from each constructor. list already exists because field initializers run before the
     * constructor body, and at first it holds only the placeholder.
     */
    public void findView(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_selectpic, this);

        recyclerView = (RecyclerView) findViewById(R.id.item_rv);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));

        recyclerView.addItemDecoration(new SpaceItemDecoration4(5));

        picShowAdapter = new PicShowAdapter();

        recyclerView.setAdapter(picShowAdapter);

        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete control and the placeholder's image share this child-click listener,
                // so the view id decides which callback runs. The position passed to del is the
                // adapter position, which is the index delPicList expects.
                if (view.getId()==R.id.item_delete_tv){
                    if(adapterClick!=null)adapterClick.del(picShowAdapter.getItem(position),position);
                }else if(adapterClick!=null)adapterClick.click();
            }
        });
        picShowAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press, so no tap follows it.
                if(adapterClick!=null)adapterClick.onLongClick(picShowAdapter.getData().get(position));
                return true;
            }
        });
        PicBean orderAppearanceImage = new PicBean();
        orderAppearanceImage.filePath="camera";
        list.add(orderAppearanceImage);
        picShowAdapter.replaceData(list);
    }

    List<PicBean> list = new ArrayList<>();

    /**
     * Prepends the pictures in their given order, leaving the placeholder last: [camera] plus [a,
     * b] gives [a, b, camera].
     */
    public void setRecyclerView(List<PicBean> _list) {
        list.addAll(0, _list);
        picShowAdapter.replaceData(list);
    }

    /**
     * Same effect as setRecyclerView.
     */
    public void addPicList(List<PicBean> _list) {
        list.addAll(0, _list);
        picShowAdapter.replaceData(list);
    }

    /**
     * Drops entries whose first four filePath characters are http, keeping local paths and the
     * placeholder, then refreshes the grid.
     */
    public void clearList(){
        if (list.size() == 0) return;
        Iterator<PicBean> iterator = list.iterator();
        while (iterator.hasNext()){
            PicBean picBean = iterator.next();
            if (picBean.filePath.substring(0,4).equals("http")) iterator.remove();
        }
        picShowAdapter.replaceData(list);
    }

    /**
     * pos must be a valid index, such as the position passed to del. del never fires for the
     * placeholder because its delete control is hidden.
     */
    public void delPicList(int pos){
        if (list.size() == 0) return;
        list.remove(pos);
        picShowAdapter.remove(pos);
    }
    public List<PicBean> getPicsForRV() {
        return picShowAdapter.getData();
    }

    public class PicShowAdapter extends BaseQuickAdapter<PicBean,BaseViewHolder>{
        public PicShowAdapter() {
            super(R.layout.item_sigin_iv02);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicBean item) {
            // Recycled rows clear the other branch's listener before registering their own. The
            // placeholder row hides the delete control and answers taps; picture rows show the
            // control and answer long presses.
            ImageView item_iv = helper.getView(R.id.item_iv);
            if(item.filePath.equals("camera")){
                item_iv.setOnLongClickListener(null);
                helper.addOnClickListener(R.id.item_iv);
                Glide.with(item_iv.getContext()).load(R.mipmap.jiyibi_camera).into(item_iv);
                helper.getView(R.id.item_delete_tv).setVisibility(GONE);
            }else{
                item_iv.setOnClickListener(null);
                helper.addOnLongClickListener(R.id.item_iv);
                GlideTools.loadBorderRadiusImg(item_iv.getContext(),item.filePath,item_iv);
                helper.getView(R.id.item_delete_tv).setVisibility(VISIBLE);
            }

            // Registered on every row. On the placeholder the control is GONE, so only picture
            // rows can report a delete.
            helper.addOnClickListener(R.id.item_delete_tv);
        }
    }

    /**
     * While this is null, all grid events are ignored.
     */
    adapterClick adapterClick;
    public void setAdapterClick(adapterClick adapterClick){
        this.adapterClick=adapterClick;
    }
    public interface adapterClick{
        void click();
        void onLongClick(PicBean picBean);
        void del(PicBean picBean,int postion);
    }

}
