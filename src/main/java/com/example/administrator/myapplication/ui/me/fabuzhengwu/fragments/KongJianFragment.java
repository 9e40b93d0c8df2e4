/*
 * Shows the list of spaces for the item being published, each row with a cover, title and picture
 * count. The user can drag rows to reorder them, add new titles and open an edit or detail screen
 * for a row. initData fills the adapter either with nine fixed titles (no publish id) or from the
 * space-list endpoint. After that, the adapter's data list is the one shared state, and the drag
 * callback, add dialog, event handler and onActivityResult all change it in place, matching rows
 * by title. Reorders and returned edit results call commitSort, which posts the ids of rows that
 * have one, in list order.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.event.TuPianDetailsEvent;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.KongJianBean;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.KongJianData;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.KongJianListResponse;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.tupiandetails.TuPianDetalisActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.view.DialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 空间
 */

public class KongJianFragment extends BaseFragment {
    /**
     * One row per space; initView gives it a layout manager and the adapter, and initData attaches
     * the drag/swipe helper to it.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created with the fragment, so it exists before the views are bound; its data list is read
     * and changed in place by every handler below.
     */
    Adapter adapter = new Adapter();
    @BindView(R.id.add_fl)
    FrameLayout addFl;
    @BindView(R.id.lianjie_fl)
    FrameLayout lianjieFl;
    /**
     * The add-space dialog now on screen, or null; each dialog button and each new open dismiss
     * and clear it first.
     */
    DialogView dialogView;
    /**
     * 编辑图片的请求码
     */
    public static int BIANJITUPIANREQUEST = 257;

    /**
     * 图片详情的请求码
     */
    public static int TUPIANDETAILSREQUEST = 258;

    /**
     * Static, so it is shared by every instance and outlives this one; set from the request-17
     * result and reset to "" in onDestroy.
     */
    public static String diary_id = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kongjian;
    }

    /**
     * Every row whose title equals the event's title takes the event's count and cover URL. If no
     * title matches, no row changes; if two rows share the title, both change.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A null event is ignored before the type check.
        if (event == null) {
            return;
        }
        if (event instanceof TuPianDetailsEvent) {
            TuPianDetailsEvent tuPianDetailsEvent = (TuPianDetailsEvent) event;
            //title 空间名称
            String title = tuPianDetailsEvent.getTitle();
            //count 图片数量
            int count = tuPianDetailsEvent.getCount();
            //img_url 空间的封面图
            String img_url = tuPianDetailsEvent.getImg_url();
            for (KongJianBean bean : adapter.getData()) {
                if (bean.title.equals(title)) {
                    bean.count = count;
                    bean.pic = img_url;
                }
            }

            // Redraws the whole list even when nothing matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initVariable() {

    }

    /**
     * Row taps choose a screen by picture count: count 0 opens BianJiTuPianActivity under
     * BIANJITUPIANREQUEST, any other count opens TuPianDetalisActivity under TUPIANDETAILSREQUEST.
     */
    @Override
    protected void initView() {
        // The LinearLayoutManager constructor without an orientation lays rows out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(recycleview.getContext());
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击进入相册详细
                KongJianBean kongJianBean = KongJianFragment.this.adapter.getData().get(position);
                // Both target screens receive the publish id from FaBuZhengWuActivity.id as
                // "ZHENGWUID" and the tapped row's title as "KONGJIANNAME".
                Bundle bundle = new Bundle();
                bundle.putString("ZHENGWUID", FaBuZhengWuActivity.id);
                bundle.putString("KONGJIANNAME", kongJianBean.title);
                if (kongJianBean.count == 0) {
                    //进入编辑页面
                    Intent intent = new Intent(getActivity(), BianJiTuPianActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BIANJITUPIANREQUEST);
                } else {
                    //进入详情页面
                    Intent intent = new Intent(getActivity(), TuPianDetalisActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, TUPIANDETAILSREQUEST);

                }

            }
        });

    }

    /**
     * Attaches the drag helper, then loads the rows either locally or from the server, depending
     * on FaBuZhengWuActivity.id.
     */
    @Override
    protected void initData() {
        // Final so the asynchronous callback can fill it before handing it to replaceData.
        final List<KongJianBean> list = new ArrayList<>();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(recycleview);
        // For example, id "" or "0" takes the local branch with fixed titles, and id "12" takes
        // the network branch.
        if ((TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id))) {
            KongJianBean kongJianBean = new KongJianBean();
            kongJianBean.title = "户型图";
            list.add(kongJianBean);
            KongJianBean kongJianBean2 = new KongJianBean();
            kongJianBean2.title = "平面设计图";
            list.add(kongJianBean2);
            KongJianBean kongJianBean3 = new KongJianBean();
            kongJianBean3.title = "玄关";
            list.add(kongJianBean3);
            KongJianBean kongJianBean4 = new KongJianBean();
            kongJianBean4.title = "客厅";
            list.add(kongJianBean4);
            KongJianBean kongJianBean5 = new KongJianBean();
            kongJianBean5.title = "餐厅";
            list.add(kongJianBean5);
            KongJianBean kongJianBean6 = new KongJianBean();
            kongJianBean6.title = "卧室";
            list.add(kongJianBean6);
            KongJianBean kongJianBean7 = new KongJianBean();
            kongJianBean7.title = "小孩房";
            list.add(kongJianBean7);
            KongJianBean kongJianBean8 = new KongJianBean();
            kongJianBean8.title = "书房";
            list.add(kongJianBean8);
            KongJianBean kongJianBean9 = new KongJianBean();
            kongJianBean9.title = "花园阳台";
            list.add(kongJianBean9);
            // These rows carry no id, so commitSort skips them until an edit result gives them
            // one.
            adapter.replaceData(list);
        } else {
            RequestParams params = new RequestParams("https://api.example/api/Wholehouse/wholeHouseSpaceList");
            params.addParameter("id", FaBuZhengWuActivity.id);
            CL.e(TAG, "获取空间详情:" + params.toString());
            // The reply arrives later; until then the list keeps whatever rows it had before.
            XHttp.get(params, KongJianListResponse.class, new RequestCallBack<KongJianListResponse>() {
                @Override
                public void onSuccess(KongJianListResponse response) {
                    // Rows are replaced only when status is 1; any other status leaves the list as
                    // it was and shows no message.
                    if (response.status == 1) {
                        List<KongJianData> data = response.data;


                        // A null or empty data list still reaches replaceData with an empty list,
                        // which clears the rows.
                        if (!RuleUtils.isEmptyList(data)) {
                            for (KongJianData kongJianData : data) {
                                KongJianBean kongJianBean = new KongJianBean();
                                kongJianBean.pic = kongJianData.img_url;
                                kongJianBean.count = kongJianData.img_count;
                                kongJianBean.title = kongJianData.title;
                                kongJianBean.id = kongJianData.id;
                                list.add(kongJianBean);
                            }
                        }

                        adapter.replaceData(list);


                    }
                }

                @Override
                public void onError(FailedReason failedReason, String errorMsg) {
                    // On failure the list is left unchanged, which is empty on a first load.
                    showToast("获取空间失败");
                }

                @Override
                public void onFinish() {

                }
            }, "https://api.example/api/Wholehouse/wholeHouseSpaceList");
        }


    }

    /**
     * Binds each KongJianBean to one row: the title text, the cover or placeholder, and the
     * picture count.
     */
    class Adapter extends BaseQuickAdapter<KongJianBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_fabuzhengwu_kongjian);
        }

        @Override
        protected void convert(BaseViewHolder helper, KongJianBean item) {
            ImageView imageView = helper.getView(R.id.item_iv);
            // Concatenating with "" shows a null title as the text "null" instead of passing null
            // to setText.
            helper.setText(R.id.item_title_tv, item.title + "");
            // Rows are recycled, so each branch sets the background again. Without a pic the
            // placeholder is drawn; with a pic the background is made transparent so the
            // placeholder does not show behind the loaded image.
            if (TextUtils.isEmpty(item.pic)) {
                imageView.setBackgroundResource(R.mipmap.ic_fabuzhengwu_kongjian);
            } else {
                imageView.setBackgroundColor(getResources().getColor(R.color.transparent));
                GlideTools.loadImg(imageView.getContext(), item.pic, imageView);

            }
            // For example, a count of 3 is shown as "3张".
            helper.setText(R.id.item_piccount_tv, item.count + "张");
        }
    }


    /**
     * 设置拖动排序
     */
    private ItemTouchHelper.SimpleCallback mCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP |
            ItemTouchHelper.DOWN |
            ItemTouchHelper.LEFT |
            ItemTouchHelper.RIGHT,
            ItemTouchHelper.START |
            ItemTouchHelper.END) {


        // Drags may go in any of the four directions. onMove shifts the dragged entry to the
        // target slot by adjacent swaps: moving from 1 to 4 swaps (1,2), (2,3), (3,4), so entries
        // 2–4 move up one and the rest keep their order. It then notifies the adapter and calls
        // commitSort, which runs at each step of a drag.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getData(), i, i - 1);
                }
            }
            CL.e(TAG, "挪动了====请求接口吧");
            adapter.notifyItemMoved(fromPosition, toPosition);
            commitSort();
            // Returning true tells the helper the move was applied, so it keeps tracking the drag
            // from the new position.
            return true;
        }

        // Swiping left or right never removes a row: the alpha set during the swipe is reset and
        // the row is rebound at its position, leaving the data unchanged.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            viewHolder.itemView.setAlpha(1f);
            adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        }

        // While swiping, the row fades as it slides. With a row width of 1000 and dX of -250,
        // alpha is 1 - 250/1000 = 0.75, and it reaches 0 when |dX| equals the width.
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // 左右滑动时改变Item的透明度
                final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            }
        }
    };

    /**
     * add_fl opens a dialog for a new space title; lianjie_fl opens the diary list under request
     * code 17, whose result sets diary_id.
     */
    @OnClick({R.id.add_fl, R.id.lianjie_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_fl:
                // Any dialog still open is closed first, so only one exists and dialogView always
                // points at the visible one.
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
                View contentView = View.inflate(getActivity(), R.layout.dialog_addfangjian, null);
                final EditText biaoti = (EditText) contentView.findViewById(R.id.biaoti_et);
                TextView ok = (TextView) contentView.findViewById(R.id.ok_tv);
                TextView no = (TextView) contentView.findViewById(R.id.no_tv);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String biaotitrue = biaoti.getText().toString();
                        // Only an empty title is rejected; a title of spaces has nonzero length
                        // and passes.
                        if (TextUtils.isEmpty(biaotitrue)) {
                            showToast("请输入名称");
                            return;
                        }
                        // The duplicate check compares titles exactly, so "客厅" is rejected in the
                        // default list but "客厅 " (with a trailing space) is accepted.
                        if (isContinu(biaotitrue)) {
                            showToast(biaotitrue + "已经存在");
                            return;
                        }
                        // The new row has no id or pic, so it shows the placeholder and is left
                        // out of commitSort until an edit result supplies an id.
                        KongJianBean kongJianBean3 = new KongJianBean();
                        kongJianBean3.title = biaotitrue;
                        adapter.getData().add(kongJianBean3);
                        adapter.notifyDataSetChanged();
                        if (dialogView != null) {
                            dialogView.dismiss();
                            dialogView = null;
                        }
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogView != null) {
                            dialogView.dismiss();
                            dialogView = null;
                        }
                    }
                });

                dialogView = new DialogView(getActivity(), contentView, true, true);
                dialogView.show();
                // The listener is set after show and hides the soft keyboard however the dialog
                // closes.
                dialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                });


                break;
            case R.id.lianjie_fl:
                Bundle bundle = new Bundle();
                // The diary screen receives "TITLE" in its extras, and its result returns through
                // request code 17.
                bundle.putString("TITLE", "选择的日记");
                Intent intent = new Intent(getActivity(), MyZhuangXiuRiJiActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 17);


                break;
        }
    }

    /**
     * Returns true as soon as any row's title equals the argument exactly, and false for an empty
     * list.
     */
    private boolean isContinu(String biaotitrue) {
        for (KongJianBean bean : adapter.getData()) {
            if (biaotitrue.equals(bean.title)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-OK results are ignored. The edit-screen result copies id, cover and count from each
     * returned KongJianData into every row with the same title, then posts the order. The
     * detail-screen result is only logged, and the diary picker's result sets diary_id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == BIANJITUPIANREQUEST) {
            List<KongJianData> kongJianDatas = (List<KongJianData>) data.getSerializableExtra("DATAS");
            // A null or empty "DATAS" list changes nothing and posts nothing.
            if (!RuleUtils.isEmptyList(kongJianDatas)) {

                CL.e(TAG, "返回了数据：" + kongJianDatas.size());
                for (KongJianData temp : kongJianDatas) {
                    for (KongJianBean kb : adapter.getData()) {
                        if (kb.title.equals((temp.title))) {
                            kb.id = temp.id;
                            kb.pic = temp.img_url;
                            kb.count = temp.img_count;
                        }

                    }

                }
                //之后这里提交接口
                commitSort();
                // commitSort has already read the updated ids, so this redraw only refreshes what
                // is shown.
                adapter.notifyDataSetChanged();

            }
        } else if (requestCode == TUPIANDETAILSREQUEST) {
            CL.e(TAG, "requestCode==TUPIANDETAILSREQUEST====");
        } else if (requestCode == 17) {
            // A missing "ID" extra gives 0, which is stored as "0".
            diary_id = data.getIntExtra("ID", 0) + "";
            CL.e(TAG, "选择的日记返回ID：" + diary_id);

        }
    }

    /**
     * ID拼接
     */
    private void commitSort() {

        // Joins the ids of rows that have one, in current order. For ids "5", none and "9" the
        // result is "5,9". Nothing is sent when no row has an id or no user is logged in.
        String premessStr = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (KongJianBean kongJianBean : adapter.getData()) {
            if (!TextUtils.isEmpty(kongJianBean.id)) {
                stringBuilder.append(kongJianBean.id);
                stringBuilder.append(",");
            }
        }

        // Drops the trailing comma that the loop adds after the last id.
        if (stringBuilder.toString().length() > 0) {
            premessStr = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }

        if (TextUtils.isEmpty(premessStr)) {
            return;
        }

        if (UserHelper.getUser() == null) {
            return;
        }
        // Posts the token, whole_id (FaBuZhengWuActivity.id) and the id list; success is ignored
        // and failure only shows a toast.
        RequestParams params = new RequestParams("https://api.example/api/WholeHouse/spaceSort");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("whole_id", FaBuZhengWuActivity.id);
        params.addParameter("id", premessStr);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {

            }

            @Override
            public void onError(FailedReason failedReason, String errorMsg) {
                showToast("排序提交失败");
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Clears the static diary_id so the next instance does not start with this one's choice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        diary_id = "";
    }
}
