/*
 * Supplies a grid with one square-cropped, rounded-corner thumbnail per image address. The stored
 * list fixes the count, the items and the order. Each cell's image is loaded through GlideTools
 * every time the cell is bound.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privarex.library.base.utils.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of thumbnails, one square cell per image address.
 */
public class ErShouTaoImageAdapter02 extends BaseAdapter {

    private Context context;
    private List<String> paths;

    public ErShouTaoImageAdapter02(Context context, List<String> paths) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null
        // list is kept by reference, so later changes to it show in the grid.
        this.paths = paths == null ? new ArrayList<String>() : paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id. Ids are therefore not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one. This assumes every cell this adapter
        // returns is an ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Width fills the column, and height is fixed at 100 dp, converted to pixels. With
            // center crop, each image fills the cell and its edges are trimmed.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GlideTools.dip2px(100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for new and reused cells alike, so a recycled cell shows this position's image
        // rather than the one it last displayed.
        GlideTools.loadBorderRadiusImg(context, paths.get(position), imageView);
        return imageView;
    }
}
