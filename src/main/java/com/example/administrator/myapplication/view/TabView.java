/*
 * Compound tab view that inflates item_tab into itself, giving an upper title, a position text and
 * a lower title. Both constructors call findView, so the three fields are set before any setter
 * runs. The title accessors touch only the upper title, while setSlect switches all three texts
 * together.
 */
package com.example.administrator.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.myapplication.R;

public class TabView extends RelativeLayout {
    TextView item_title_tv_1;        //上标题
    TextView item_title_postion_tv_1; //位置

    TextView item_bottom_tv_1;       //下标题

    public TabView(Context context) {
        super(context);
        findView(null);
    }


    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }


    /**
     * Inflates with this view as the attached root; a second call would add another copy of the
     * layout.
     */
    public void findView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_tab, this);
        item_title_tv_1 = (TextView) findViewById(R.id.item_title_tv_1);
        item_title_postion_tv_1 = (TextView) findViewById(R.id.item_title_postion_tv_1);
        item_bottom_tv_1 = (TextView) findViewById(R.id.item_bottom_tv_1);




    }

    public void setTitle(String title) {
        item_title_tv_1.setText(title);
    }
    public String getTitle() {
       return item_title_tv_1.getText().toString();
    }

    /**
     * Sets the selected state on all three texts, so any state-based styling in the layout changes
     * for them together.
     */
    public void setSlect( boolean slect){
        item_title_tv_1.setSelected(slect);
        item_title_postion_tv_1.setSelected(slect);
        item_bottom_tv_1.setSelected(slect);

    }





}
