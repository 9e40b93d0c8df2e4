/*
 * A tab label built from three TextViews inflated from item_tab. It holds a text title and a
 * selected state, which setSlect applies to all three at once.
 */
package com.talrovel.beautyhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;

public class TabView extends RelativeLayout {

    public TabView(Context context) {
        super(context);
        findView(null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }

    TextView item_title_tv_1,item_title_postion_tv_1, item_bottom_tv_1;
    /**
     * Called from both constructors. The three lookups depend on the inflate that comes before
     * them.
     */
    public void findView(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_tab, this);

        item_title_tv_1 = (TextView) findViewById(R.id.item_title_tv_1);
        item_title_postion_tv_1 = (TextView) findViewById(R.id.item_title_postion_tv_1);
        item_bottom_tv_1 = (TextView) findViewById(R.id.item_bottom_tv_1);
    }

    public void setTitle(String title){
        item_title_tv_1.setText(title);
    }
    public String getTitle(){
        return item_title_tv_1.getText().toString();
    }
    /**
     * Sets the same selected flag on the title and on both other TextViews, so all three always
     * switch together. Repeating a call with the same value changes nothing.
     */
    public void setSlect(boolean isSelect){
        item_title_tv_1.setSelected(isSelect);
        item_title_postion_tv_1.setSelected(isSelect);
        item_bottom_tv_1.setSelected(isSelect);
    }
}
