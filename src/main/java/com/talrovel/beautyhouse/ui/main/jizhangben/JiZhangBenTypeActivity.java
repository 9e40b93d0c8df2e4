/*
 * Shows a two-level list of bookkeeping categories fetched from the server, lets the user pick one
 * child entry, and reports the choice through EventBus before closing. initView wires the toolbar,
 * adapter and click listeners, then calls getTypeData. On success, getTypeData appends a "自定义"
 * child to every parent, adds the parents to the shared list and marks them expanded. The adapter
 * and both click handlers read and change that same list, so each change is followed by
 * notifyDataSetChanged. Picking "自定义" opens showEdit, whose dialog posts the typed name in place
 * of the fixed one.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.main.jizhangben.adapter.ExpandableItemAdapter;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiTypeBean;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiTypeEvent;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.Level0Item;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.Level1Item;
import com.talrovel.beautyhouse.view.DialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class JiZhangBenTypeActivity extends BaseActivity {

    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    /**
     * Parent categories shared with the adapter, filled only by getTypeData; the click listeners
     * use adapter positions directly as indexes into it.
     */
    private List<JiYiBiTypeBean.DataBean> list = new ArrayList<>();


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ExpandableItemAdapter expandableItemAdapter;
    /**
     * The edit dialog now showing, or null; showEdit and both dialog buttons dismiss it and reset
     * it to null, so at most one is open.
     */
    private DialogView dialogView;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jiyibi_type;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden and this layout's own toolbar is used as the action
        // bar instead.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 设置左上角点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets this same list instance, so parents added later by getTypeData appear
        // after notifyDataSetChanged without handing the data over again.
        expandableItemAdapter = new ExpandableItemAdapter(list, JiZhangBenTypeActivity.this);

        // A span count of 1 gives a single-column list.
        GridLayoutManager manager=new GridLayoutManager(this,1);
        rv_type.setAdapter(expandableItemAdapter);
        rv_type.setLayoutManager(manager);

        // At this point the list is still empty, because getTypeData has not run yet; the expanded
        // state that shows is set per bean by the activity's expandAll once data arrives.
        expandableItemAdapter.expandAll();
        expandableItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Tapping a parent row flips its is_expandable flag; the redraw makes the
                    // adapter show or hide that parent's children.
                    case R.id.ll_p:
                        if(list.get(position).isIs_expandable()){
                            list.get(position).setIs_expandable(false);
                        }else {
                            list.get(position).setIs_expandable(true);
                        }
                        expandableItemAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Selection spans the whole tree: every child of every parent is cleared first, then only
        // the chosen one is marked. For example, p_pos 1 and c_pos 2 leave only list[1].child[2]
        // with click true, and set oneId to list[1]'s id and nema to that child's name.
        expandableItemAdapter.setOnCItemClickListener(new ExpandableItemAdapter.OnItemClickListenerInterface() {
            @Override
            public void getName(int p_pos, int c_pos) {
                String oneId = "";
                String nema = "";
                for (JiYiBiTypeBean.DataBean dataBean: list) {
                    for (JiYiBiTypeBean.DataBean.ChildBean childBean : dataBean.getChild()) {
                        childBean.setClick(false);
                    }
                }
                for(int x = 0 ; x < list.get(p_pos).getChild().size() ;x++){
                    if(x==c_pos){
                        list.get(p_pos).getChild().get(x).setClick(true);
                        oneId = list.get(p_pos).getId();
                        nema = list.get(p_pos).getChild().get(x).getDict_name();
                    }else {
                        list.get(p_pos).getChild().get(x).setClick(false);
                    }
                }
                expandableItemAdapter.notifyDataSetChanged();
                // A child named "自定义" opens the edit dialog instead of finishing; any other name
                // is posted with flag "0" and the screen closes.
                if(nema.equals("自定义")){
                    showEdit(p_pos,c_pos,oneId);
                }else {
                    EventBus.getDefault().post(new JiYiBiTypeEvent(oneId,nema,"0"));
                    finish();
                }
            }
        });

        getTypeData();
    }
    /**
     * The dialog holds a text field: OK renames the chosen child, posts the typed name with flag
     * "1" and closes the screen, while cancel only dismisses. Any earlier dialog is dismissed
     * first so they never stack.
     */
    private void showEdit(int p_pos, int c_pos, String oneId) {
        if (dialogView != null) {
            dialogView.dismiss();
            dialogView = null;
        }
        String one_Id=oneId;
        View _view = View.inflate(this, R.layout.dialog_add_impression, null);

        EditText editText = _view.findViewById(R.id.biaoti_et);
        TextView ok_tv = _view.findViewById(R.id.ok_tv);
        TextView no_tv = _view.findViewById(R.id.no_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mingcheng= editText.getText().toString();
                // Empty input keeps the dialog open with a toast, and nothing is posted.
                if(TextUtils.isEmpty(mingcheng)){
                    ToastUtil.showMessage(JiZhangBenTypeActivity.this,"请输入名称");
                    return;
                }
                // The typed name overwrites the child's dict_name and goes out with the parent id
                // and flag "1", which tells it apart from a fixed category sent with "0".
                list.get(p_pos).getChild().get(c_pos).setDict_name(mingcheng);
                expandableItemAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new JiYiBiTypeEvent(one_Id,mingcheng,"1"));
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
                finish();
            }
        });
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
            }
        });

        dialogView = new DialogView(this, _view, true, true);
        dialogView.show();
        // The listener runs on every dismissal, including those from the OK and cancel buttons, so
        // the soft keyboard is always closed with the dialog.
        dialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideInput();
            }
        });
    }
    /**
     * peekDecorView returns null when the window's decor view has not been created yet, and in
     * that case there is no token to hide the keyboard from, so the call is skipped.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Loads the category tree without a token. Each callback returns early once the activity is
     * finishing, so a late response does not touch the list or show a toast. Status 1 fills the
     * list, 8 posts a TimeOutEvent, and any other value toasts the server's info.
     */
    private void getTypeData() {
        RequestParams params = new RequestParams("https://shop.example/api/member/tally_category");
        XHttp.get(params, JiYiBiTypeBean.class, new RequestCallBack<JiYiBiTypeBean>() {
            @Override
            public void onSuccess(JiYiBiTypeBean result) {
                if (isFinishing())
                    return;

                if (result.status == 1) {//网络请求成功
                    for(int x = 0 ; x < result.getData().size() ; x++){
                        // The extra "自定义" child is added to each parent's child list in the
                        // response itself, before it reaches the list, and is always that parent's
                        // last child.
                        result.getData().get(x).getChild().add(new JiYiBiTypeBean.DataBean.ChildBean("","自定义",false));
                    }
                    // getTypeData is called only from initView, so the list is filled once and
                    // parents are not duplicated.
                    list.addAll(result.getData());
                    // Every parent is marked expanded before the redraw, so all children are
                    // visible on first display.
                    expandAll();
                    expandableItemAdapter.notifyDataSetChanged();
                } else if (result.status == 8) {
                    EventBus.getDefault().post(new TimeOutEvent());
                } else {
                    ToastUtil.showMessage(JiZhangBenTypeActivity.this, "" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing())
                    return;
                // Concatenating with "" shows a null errorInfo as the text "null".
                ToastUtil.showMessage(JiZhangBenTypeActivity.this, "" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/member/tally_category");
    }

    /**
     * Only the beans' is_expandable flags change here; the caller redraws the adapter afterwards.
     */
    private void expandAll() {
        for(int x = 0; x < list.size() ; x++){
            list.get(x).setIs_expandable(true);
        }
    }
    private ArrayList<MultiItemEntity> generateData() {
        int lv0Count = 9;
        int lv1Count = 1;

        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            Level0Item lv0 = new Level0Item("This is " + i + "th item in Level 0", "subtitle of " + i);
            for (int j = 0; j < lv1Count; j++) {
                Level1Item lv1 = new Level1Item("Level 1 item: " + j, "(no animation)");
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }
    @Override
    public void initData() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
