/*
 * A four-column grid of picture thumbnails whose last cell is a placeholder entry with filePath
 * "camera", drawn as a camera icon. Tapping the placeholder calls adapterClick.click(), and
 * long-pressing a picture calls adapterClick.onLongClick with that picture's PicBean. The list
 * field holds the data: findView adds the placeholder once, later pictures are inserted ahead of
 * it, and each change is pushed to the adapter with replaceData.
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

public class SelectPicView extends LinearLayout {
    private String TAG = SelectPicView.class.getSimpleName();
    public SelectPicView(Context context) {
        super(context);
        findView(null);
    }

    public SelectPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }

    RecyclerView recyclerView;
    PicShowAdapter picShowAdapter;

    /**
     * Called from both constructors. It builds the grid and seeds list with the placeholder, so
     * the camera cell shows before any picture is added.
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
                // Only the placeholder row registers a child click (see convert), so this callback
                // needs no position.
                if(adapterClick!=null)adapterClick.click();
            }
        });
        picShowAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press, so it is not also handled as a tap.
                if(adapterClick!=null)adapterClick.onLongClick(picShowAdapter.getData().get(position));
                return true;
            }
        });
        PicBean orderAppearanceImage = new PicBean();
        orderAppearanceImage.filePath="camera";
        list.add(orderAppearanceImage);
        picShowAdapter.replaceData(list);
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when
     * findView adds the placeholder from a constructor. The placeholder stays last because inserts
     * go to index 0.
     */
    List<PicBean> list = new ArrayList<>();

    /**
     * Inserts the pictures at index 0 in their given order, keeping the placeholder last: [camera]
     * plus [a, b] gives [a, b, camera]. A later call puts its beans before the earlier ones.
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
     * Removes every entry whose filePath starts with http and keeps local paths and the
     * placeholder, then refreshes the grid: [http entry, local path, camera] leaves [local path,
     * camera]. Every filePath must be non-null.
     */
    public void clearList(){
        if (list.size() == 0) return;
        Iterator<PicBean> iterator = list.iterator();
        while (iterator.hasNext()){
            PicBean picBean = iterator.next();
            if (picBean.filePath.startsWith("http")) iterator.remove();
        }
        picShowAdapter.replaceData(list);
    }


    /**
     * Returns the adapter's data, which still holds the placeholder as its last entry.
     */
    public List<PicBean> getPicsForRV() {
        return picShowAdapter.getData();
    }

    public class PicShowAdapter extends BaseQuickAdapter<PicBean,BaseViewHolder>{
        public PicShowAdapter() {
            super(R.layout.item_sigin_iv);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicBean item) {
            ImageView item_iv = helper.getView(R.id.item_iv);
            if(item.filePath.equals("camera")){
                item_iv.setOnLongClickListener(null);
                helper.addOnClickListener(R.id.item_iv);
                Glide.with(item_iv.getContext()).load(R.mipmap.jiyibi_camera).into(item_iv);
            }else{
                item_iv.setOnClickListener(null);
                helper.addOnLongClickListener(R.id.item_iv);
                GlideTools.loadBorderRadiusImg(item_iv.getContext(),item.filePath,item_iv);
            }
        }
    }

    /**
     * Receiver for grid events; while it is null, taps and long presses are ignored.
     */
    adapterClick adapterClick;
    public void setAdapterClick(adapterClick adapterClick){
        this.adapterClick=adapterClick;
    }
    public interface adapterClick{
        void click();
        void onLongClick(PicBean picBean);
    }

}
