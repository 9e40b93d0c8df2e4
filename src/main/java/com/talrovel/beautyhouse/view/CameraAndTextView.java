/*
 * A compound view that shows a text label and a four-column grid of picture thumbnails whose first
 * cell starts as a camera placeholder, and it reports taps to one listener. findView inflates the
 * layout, wires the grid and its adapter, then seeds the list with a PicBean whose filePath is the
 * marker "camera". The view keeps its own String tag and passes it with every callback, so a
 * screen holding several of these views can tell which one was touched.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义相机和评价
 */

public class CameraAndTextView extends LinearLayout {
    LinearLayout linearlayout_ll;
    TextView item_tv;
    RecyclerView recyclerView;
    PicShowAdapter picShowAdapter;

    private String TAG = CameraAndTextView.class.getSimpleName();
    private String tag;
    /**
     * Backing list given to the adapter; replacePicList clears and refills this same instance.
     */
    List<PicBean> list = new ArrayList<>();

    /**
     * A single listener receives all three callbacks; while it is null, taps are ignored.
     */
    adapterClick adapterClick;

    public CameraAndTextView(Context context) {
        super(context);
        findView(null);
    }


    public CameraAndTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }


    public void findView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cameraandtext, this);
        linearlayout_ll = (LinearLayout) findViewById(R.id.linearlayout_ll);
        item_tv = (TextView) findViewById(R.id.item_tv);
        recyclerView = (RecyclerView) findViewById(R.id.item_rv);
        // Four thumbnails per row, spaced by SpaceItemDecoration4 with 5 passed in.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.addItemDecoration(new SpaceItemDecoration4(5));
        picShowAdapter = new PicShowAdapter();
        recyclerView.setAdapter(picShowAdapter);


        linearlayout_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClick != null) {
                    // getTag here is the String override below, so the listener gets the value set
                    // through setTag(String), or null if none was set.
                    adapterClick.tagClick(getTag());
                }
            }
        });

        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_iv:
                        //查看大图
                        if (adapterClick != null) {
                            // position indexes the adapter's current data, so tapping the camera
                            // cell delivers the placeholder PicBean with filePath "camera".
                            adapterClick.click(picShowAdapter.getData().get(position), getTag());
                        }

                        break;
                    case R.id.item_delete_tv:
                        if (adapterClick != null) {
                            // The delete label is hidden on the camera cell, so this branch fires
                            // only for real pictures.
                            adapterClick.deletePic(picShowAdapter.getData().get(position), getTag());
                        }
                        break;
                }
            }
        });

        // Without this seed the grid would show no camera cell until replacePicList is called.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);

    }

    public void setText(String text) {
        item_tv.setText(text);
    }

    public void replacePicList(List<PicBean> _list) {
        // The camera placeholder is cleared as well, so callers must include a "camera" PicBean in
        // _list to keep it.
        list.clear();
        list.addAll(_list);
        picShowAdapter.replaceData(list);
    }

    public String getTextForET() {
        return item_tv.getText().toString();
    }

    public List<PicBean> getPicsForRV() {
        // The returned list includes the camera placeholder when present, so callers must skip it
        // to get only real pictures.
        return picShowAdapter.getData();
    }

    public class PicShowAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

        public PicShowAdapter() {
            super(R.layout.item_sigin_iv);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicBean item) {
            ImageView item_iv = helper.getView(R.id.item_iv);
            helper.addOnClickListener(R.id.item_iv);
            helper.addOnLongClickListener(R.id.item_iv);
            TextView deleteTv = helper.getView(R.id.item_delete_tv);
            helper.addOnClickListener(R.id.item_delete_tv);
            // filePath must be non-null because equals is called on it; "camera" loads the bundled
            // camera icon and hides the delete label.
            if (item.filePath.equals("camera")) {
                //相机标记
                Glide.with(item_iv.getContext()).load(Integer.valueOf(R.mipmap.jiyibi_camera)).into(item_iv);
                deleteTv.setVisibility(GONE);
            } else {
                GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.filePath, item_iv);
                deleteTv.setVisibility(VISIBLE);
            }
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public interface adapterClick {
        void click(PicBean picBean, String tag);

        void tagClick(String tag);

        void deletePic(PicBean picBean, String tag);
    }

    public void setAdapterClick(CameraAndTextView.adapterClick adapterClick) {
        this.adapterClick = adapterClick;
    }
}
