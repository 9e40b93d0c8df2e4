/*
 * Activity that shows the first-level categories passed in its intent as a single-choice list in
 * the dialog_typeselect layout. onCreate sets the window to 90% of the display width, builds the
 * adapter and then calls init, which fills it and wires the click handler. A click on an item's
 * child view checks that entry, unchecks all others and keeps the chosen entry in firstTypeData.
 * The two button cases do nothing.
 */
package com.talrovel.beautyhouse.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.privarex.library.base.utils.CL;

import java.util.List;

public class TypeSelectActivity extends Activity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    private String TAG = TypeSelectActivity.class.getSimpleName();
    OneAdapter yijiStateAdapter;
    List<TypeData> list;
    TypeData firstTypeData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_typeselect);
        ButterKnife.bind(this);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives 1080 * 0.9 = 972 pixels; the cast drops any
        // fraction.
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        getWindow().setAttributes(p);     //设置生效
        recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
        yijiStateAdapter = new OneAdapter();
        recycleview.setAdapter(yijiStateAdapter);
        // Must follow the adapter's creation, because init fills the adapter and sets its
        // listener.
        init();
    }

    public void init() {
        // Expects a serializable List of TypeData under the "DATA" key; the cast is unchecked.
        list = (List<TypeData>) getIntent().getSerializableExtra("DATA");
        yijiStateAdapter.replaceData(list);
        // Fires only for child views the adapter registers for clicks, not for taps on the row
        // itself.
        yijiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                firstTypeData = yijiStateAdapter.getData().get(position);
                for (TypeData typeData : yijiStateAdapter.getData()) {
                    // An entry counts as the chosen one only when both name and id match, so two
                    // entries that share a name but differ in id stay apart, while exact
                    // duplicates are all checked.
                    if (firstTypeData.getDict_name().equals(typeData.getDict_name()) && firstTypeData.getId() == typeData.getId()) {
                        typeData.setCheck(true);
                        CL.e(TAG, "选中了");
                    } else {
                        typeData.setCheck(false);
                        CL.e(TAG, "没有选中");
                    }
                }
                // Refreshes the whole list, since a click can change the check state of any row.
                yijiStateAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.caogaoxiang_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.caogaoxiang_btn:
                break;
            case R.id.send_btn:

                break;
        }
    }
}
