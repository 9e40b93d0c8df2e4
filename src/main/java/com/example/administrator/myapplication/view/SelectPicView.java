/*
 * Shows a four-column grid of picked pictures whose last cell is always an add-picture entry, a
 * PicBean with filePath "camera". New pictures are inserted at the front of the backing list,
 * which is then pushed to PicShowAdapter, so the entry stays last. Taps reach the adapterClick
 * callback only from that entry, as click(), and long presses only from the pictures, as
 * onLongClick with the bean. This follows from the listeners convert registers for each kind of
 * cell.
 */
package com.example.administrator.myapplication.view;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration4;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格，最后一项为添加图片入口
 */

public class SelectPicView extends LinearLayout {

    private String TAG = SelectPicView.class.getSimpleName();
    RecyclerView recyclerView;
    PicShowAdapter picShowAdapter;


    /**
     * Backing list that holds the add-picture entry from construction on; the methods here only
     * add to it.
     */
    List<PicBean> list = new ArrayList<>();


    public SelectPicView(Context context) {
        super(context);
        findView(null);
    }

    public SelectPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }

    public void findView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_selectpic, this);
        recyclerView = findViewById(R.id.item_rv);

        // Four columns means that with seven pictures plus the entry, the grid shows two full
        // rows.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.addItemDecoration(new SpaceItemDecoration4(5));

        picShowAdapter = new PicShowAdapter();
        recyclerView.setAdapter(picShowAdapter);

        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // click() carries no position, since only the add-picture entry registers a child
                // click.
                if (adapterClick != null) {
                    adapterClick.click();
                }
            }
        });
        picShowAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapterClick != null) {
                    // position indexes the adapter's data, which includes the add-picture entry as
                    // its last item.
                    adapterClick.onLongClick((PicBean) picShowAdapter.getData().get(position));
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });

        PicBean picBean = new PicBean();
        // This marker value is what convert tests for; a real picture whose path is exactly
        // "camera" would be drawn as the add entry.
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }


    /**
     * 更新显示
     */
    public void setRecyclerView(List<PicBean> addList) {
        // Insertion at index 0 keeps the order of addList ahead of earlier pictures, so adding
        // [A,B] and then [C] gives [C,A,B,camera]. Duplicates are kept.
        list.addAll(0, addList);
        picShowAdapter.replaceData(list);
    }

    /**
     * 刷新页面
     */
    public void addPicList(List<PicBean> dataList) {
        // Works like setRecyclerView: the new batch goes first, and the add-picture entry stays
        // last.
        list.addAll(0, dataList);
        picShowAdapter.replaceData(list);
    }

    /**
     * 获取
     */
    public List<PicBean> getPicsForRV() {
        // The result includes the add-picture entry as its last element, so the picture count is
        // size minus one.
        return picShowAdapter.getData();
    }


    adapterClick adapterClick;

    public void setAdapterClick(SelectPicView.adapterClick click) {
        this.adapterClick = click;
    }


    /**
     * click is called for the add-picture cell, and onLongClick for a picture cell with that
     * picture's bean.
     */
    public interface adapterClick {
        void click();

        void onLongClick(PicBean bean);
    }

    public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

        public PicShowAdapter() {
            super(R.layout.item_sigin_iv);

        }

        @Override
        protected void convert(BaseViewHolder helper, PicBean item) {
            ImageView imageView = helper.getView(R.id.item_iv);
            // filePath must be non-null for every item, since equals is called on it directly.
            if (item.filePath.equals("camera")) {
                // Cells are recycled, so each branch clears the listener that the other kind of
                // cell sets. Without this, a reused cell could keep the wrong listener.
                imageView.setOnLongClickListener(null);
                helper.addOnClickListener(R.id.item_iv);
                Glide.with(imageView.getContext()).load(R.mipmap.jiyibi_camera).into(imageView);
            } else {
                imageView.setOnClickListener(null);
                helper.addOnLongClickListener(R.id.item_iv);
                // Real pictures are loaded from their file path with rounded borders.
                GlideTools.loadBorderRadiusImg(imageView.getContext(), item.filePath, imageView);
            }
        }

    }

}
