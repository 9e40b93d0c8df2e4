/*
 * Feeds an AdapterView with rows built from a list of MyFragmentBean, each row showing an image, a
 * title and a count badge. The constructor stores the caller's list reference, not a copy, so the
 * caller's changes show after notifyDataSetChanged. getView inflates a row only when no recycled
 * view is given and caches its child views in a ViewHolder kept as the view's tag.
 */
package com.talrovel.beautyhouse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.bean.MyFragmentBean;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentAdapter extends BaseAdapter {
    private Context context;
    private List<MyFragmentBean> itemList = new ArrayList<>();
    private LayoutInflater mInflater;

    public MyFragmentAdapter(Context context, List<MyFragmentBean> list) {
        this.context = context;
        this.itemList = list;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflating and calling findViewById once per new view, then reading the holder back from
        // the tag, avoids repeated lookups when rows are recycled.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_my_fragment, null);
            viewHolder = new ViewHolder();
            viewHolder.pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_dian = (TextView) view.findViewById(R.id.tv_dian);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // getIamge supplies a drawable resource id, which is set as the image view's background.
        viewHolder.pic_iv.setBackgroundResource(itemList.get(position).getIamge());
        viewHolder.tv_title.setText(itemList.get(position).getTitle());
        // A count of exactly "0" hides the badge; any other string, such as "3", is shown as
        // given. Both branches set visibility because a recycled row may still carry the previous
        // row's state.
        if (itemList.get(position).getNum().equals("0")) {
            viewHolder.tv_dian.setVisibility(View.GONE);
        } else {
            viewHolder.tv_dian.setVisibility(View.VISIBLE);
            viewHolder.tv_dian.setText(itemList.get(position).getNum());
        }


        return view;
    }

    class ViewHolder {
        ImageView pic_iv;
        TextView tv_title;
        TextView tv_dian;
    }
}
