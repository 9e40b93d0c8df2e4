/*
 * A compound view with a clickable text row above a four-column grid of picture thumbnails. The
 * grid always starts with one placeholder entry whose filePath is "camera"; the adapter draws that
 * entry as a camera icon without a delete button. Clicks on the row, on a thumbnail or on a delete
 * button are forwarded to the registered adapterClick listener together with the String tag. That
 * tag lets one listener tell several instances of this view apart.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration4;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

public class CameraAndTextView extends LinearLayout {

    private String TAG = CameraAndTextView.class.getSimpleName();
    LinearLayout linearlayout_ll;
    TextView item_tv;
    PicShowAdapter picShowAdapter;
    RecyclerView recyclerView;
    /**
     * Backing list for the grid; it is also what replacePicList copies into before handing it to
     * the adapter.
     */
    List<PicBean> list = new ArrayList<>();
    private String tag;
    /**
     * Optional callback; every forwarding site checks it for null, so clicks are silently ignored
     * until setAdapterClick is called.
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

    /**
     * Both constructors call this, so inflation, grid setup and the camera placeholder happen
     * exactly once per instance.
     */
    public void findView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cameraandtext, this);
        linearlayout_ll = findViewById(R.id.linearlayout_ll);
        item_tv = findViewById(R.id.item_tv);
        recyclerView = findViewById(R.id.item_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        //设置图片间距
        recyclerView.addItemDecoration(new SpaceItemDecoration4(5));
        picShowAdapter = new PicShowAdapter();
        recyclerView.setAdapter(picShowAdapter);

        linearlayout_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClick != null) {
                    // getTag() here is the String override below, so the listener receives
                    // whatever was passed to setTag(String), or null if it was never set.
                    adapterClick.tagClick(getTag());
                }
            }
        });

        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The position indexes the adapter's current data, so the placeholder entry at
                    // its slot is also reported through click.
                    case R.id.item_iv:
                        if (adapterClick != null) {
                            adapterClick.click((PicBean) picShowAdapter.getData().get(position), getTag());
                        }
                        break;
                    case R.id.item_delete_tv:
                        if (adapterClick != null) {
                            adapterClick.deletePic((PicBean) picShowAdapter.getData().get(position), getTag());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // This seeds the grid with the "camera" placeholder entry that convert recognises by its
        // filePath.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }


    public void setText(String name) {
        item_tv.setText(name);
    }

    /**
     * The old contents are cleared and replaced by the given list. If that list does not contain a
     * "camera" entry, the camera tile disappears from the grid.
     */
    public void replacePicList(List<PicBean> list) {
        this.list.clear();
        this.list.addAll(list);
        picShowAdapter.replaceData(this.list);
    }

    public String getTextForET() {
        return item_tv.getText().toString();
    }

    /**
     * Returns the adapter's own data list, so it includes the "camera" placeholder whenever that
     * entry is present.
     */
    public List<PicBean> getPicsForRV() {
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
            TextView delete_tv = helper.getView(R.id.item_delete_tv);
            helper.addOnClickListener(R.id.item_delete_tv);

            // filePath is dereferenced here, so every PicBean given to the adapter needs a
            // non-null filePath.
            if (item.filePath.equals("camera")) {
                Glide.with(item_iv.getContext()).load(R.mipmap.jiyibi_camera).into(item_iv);
                delete_tv.setVisibility(GONE);
            } else {
                GlideTools.loadBorderRadiusImg(item_iv.getContext(), item.filePath, item_iv);
                delete_tv.setVisibility(VISIBLE);
            }
        }
    }


    public interface adapterClick {
        void click(PicBean item, String tag);

        void tagClick(String tag);

        void deletePic(PicBean item, String tag);
    }

    /**
     * This overload takes a String and stores it in its own field, separate from View's Object
     * tag. It pairs with the getTag override below.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setAdapterClick(CameraAndTextView.adapterClick adapterClick) {
        this.adapterClick = adapterClick;
    }
}
