/*
 * Activity that lists TypeData items passed in the intent extra "DATA" and lets the user check one
 * of them. The window is narrowed to 90% of the display width. Tapping a child view in a row marks
 * that item checked, clears the check on every other item, and redraws the list. Views and button
 * clicks are wired through ButterKnife, so the bound fields are usable only after bind runs in
 * onCreate.
 */
package com.example.administrator.myapplication.dialog;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.privarex.library.base.utils.CL;

import java.util.List;

/**
 * 类型选择；一二级
 */
public class TypeSelectActivity extends Activity {

    private String TAG = TypeSelectActivity.class.getSimpleName();

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    OneAdapter yijiStateAdapter;

    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;

    /**
     * Items read from the intent; the adapter is filled from this list.
     */
    List<TypeData> list;

    /**
     * The item tapped most recently, or null before any tap.
     */
    TypeData firstTypeData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_typeselect);
        // Must run after setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a display 1080 pixels wide, this gives a width of (int) 972.0 = 972.
        params.width = (int) (d.getWidth() * 0.9);
        getWindow().setAttributes(params);


        recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
        yijiStateAdapter = new OneAdapter();
        recycleview.setAdapter(yijiStateAdapter);

        // Called last because it uses the adapter created just above.
        init();
    }

    public void init() {

        list = (List<TypeData>) getIntent().getSerializableExtra("DATA");

        yijiStateAdapter.replaceData(list);

        yijiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, so the tapped item is looked up
                // from the same list that the loop below walks.
                firstTypeData = (TypeData) yijiStateAdapter.getData().get(position);

                for (TypeData typeData : yijiStateAdapter.getData()) {
                    // An item counts as the same only when both dict_name and id match, so two
                    // items that share a name but have different ids are never both checked.
                    if (firstTypeData.getDict_name().equals(typeData.getDict_name()) && firstTypeData.getId() == typeData.getId()) {
                        typeData.setCheck(true);
                        CL.e(TAG, "选中了");
                    } else {
                        typeData.setCheck(false);

                        CL.e(TAG, "没有选中");
                    }
                }
                // Redraws every row, because the previously checked row changed too, not only the
                // tapped one.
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
