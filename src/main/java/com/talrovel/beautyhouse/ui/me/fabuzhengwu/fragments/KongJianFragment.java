/*
 * Shows and edits the list of spaces for a post whose id is held in FaBuZhengWuActivity.id: nine
 * preset titles when that id is empty or "0", otherwise the list fetched from the server. Dragging
 * a row reorders the adapter data and posts the ids in their new order, and tapping a row opens
 * either the image editor (no images yet) or the image details screen. Results come back two ways:
 * onActivityResult merges the editor's returned data into rows by title, and a TuPianDetailsEvent
 * on the event bus updates count and picture by title. Diary, review and topic selections are
 * picked in other activities and kept in static fields that the publish flow can read.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.fragments;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.TuPianDetailsEvent;
import com.talrovel.beautyhouse.event.ZhengWuSendEvent;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.KongJianBean;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.KongJianData;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.KongJianListResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.huati.FaBuZhengWuHuaTi;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.tupiandetails.TuPianDetalisActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity_LianJie;
import com.talrovel.beautyhouse.ui.me.wodekoubei.MyKouBeiActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.talrovel.beautyhouse.view.DialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 空间
 */
public class KongJianFragment extends BaseFragment {

    Adapter adapter = new Adapter();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.add_fl)
    FrameLayout addFl;
    @BindView(R.id.fabu_btn)
    Button fabuBtn;
    @BindView(R.id.lianjie_fl)
    FrameLayout lianjieFl;
    @BindView(R.id.yulai_btn)
    Button yulaiBtn;

    ///////////////// 添加空间列表
    DialogView dialogView;

    /**
     * Drag is allowed in all four directions and swipe toward start or end; onChildDraw fades a
     * row as it is swiped, and a swiped row is put back in place.
     */
    private ItemTouchHelper.SimpleCallback mCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP |
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END) {

        // Called for each step of a drag, so a drag across several rows commits the sort once per
        // row passed, not once on release.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Swapping neighbours one step at a time shifts every row in between by one place. For
            // example, a move from 1 to 4 swaps (1,2), (2,3), (3,4), so the dragged item ends at 4
            // and the old items 2 to 4 end at 1 to 3.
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
            return true;
        }

        // A swipe never removes a row: restoring full opacity and notifying a change makes the
        // adapter rebind it, so it is drawn back in its place.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            viewHolder.itemView.setAlpha(1f);
            adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                //左右滑动时改变Item的透明度
                final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);

            }
        }

    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kongjian;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A title can match more than one row; each matching row takes the new count and picture,
        // and the whole list is redrawn.
        if (event == null) {
            return;
        }

        if (event instanceof TuPianDetailsEvent) {
            String title = ((TuPianDetailsEvent) event).getTitle();
            int count = ((TuPianDetailsEvent) event).getCount();
            String url = ((TuPianDetailsEvent) event).getImg_url();
            for (KongJianBean kongJianBean : adapter.getData()) {
                if (kongJianBean.title.equals(title)) {
                    kongJianBean.count = count;
                    kongJianBean.pic = url;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initVariable() {
        // The review entry is hidden when the stored group_id is exactly "1"; a missing value
        // reads as "" and leaves it visible.
        String group_id = PreferenceHelper.getString("group_id", "");
        if (group_id.equals("1")) {
            fl_koubei.setVisibility(View.GONE);
        }
    }

    /**
     * 0x0101 is 257, so the details request is 258; both differ from the 0x11 to 0x13 codes used
     * for the link pickers, which keeps the branches in onActivityResult apart.
     */
    public static int BIANJITUPIANREQUEST = 0x0101;
    public static int TUPIANDETAILSREQUEST = BIANJITUPIANREQUEST + 1;

    /**
     * These are static, so they are shared by every instance of this fragment and outlive it. They
     * are cleared in onDestroy.
     */
    public static String diary_id = "";
    public static String mouth_id = "";
    public static String video_topics = "";

    @Override
    protected void initView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(recycleview.getContext());
        recycleview.setLayoutManager(linearLayout);
        recycleview.setAdapter(adapter);
        // The row's image count picks the screen, and both screens get the post id and the space
        // title, which is the key later used to match results back to rows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                KongJianBean kongJianBean = adapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("ZHENGWUID", FaBuZhengWuActivity.id);
                bundle.putString("KONGJIANNAME", kongJianBean.title);
                if (kongJianBean.count == 0) {
                    Intent intent = new Intent(getActivity(), BianJiTuPianActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, BIANJITUPIANREQUEST);
                } else {
                    Intent intent = new Intent(getActivity(), TuPianDetalisActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, TUPIANDETAILSREQUEST);
                }
            }
        });
    }

    @Override
    protected void initData() {
        List<KongJianBean> datas = new ArrayList<>();
        // The touch helper is attached here, so drag and swipe work for both the preset list and
        // the fetched list.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(recycleview);
        if (TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id)) {
            // Preset rows carry only a title; with no id they are left out of commitSort until the
            // image editor returns an id for them.
            KongJianBean kongJianBean = new KongJianBean();
            kongJianBean.title = "户型图";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "平面设计图";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "玄关";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "客厅";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "餐厅";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "卧室";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "小孩房";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "书房";
            datas.add(kongJianBean);
            kongJianBean = new KongJianBean();
            kongJianBean.title = "花园阳台";
            datas.add(kongJianBean);
            adapter.replaceData(datas);
        } else {
            RequestParams params = new RequestParams("https://backend.example/api/Wholehouse/wholeHouseSpaceList");
            params.addParameter("id", FaBuZhengWuActivity.id);
            CL.e(TAG, "获取空间详情:" + params.toString());
            // datas is the local list from above, filled inside the callback; the adapter is
            // replaced only when status is 1, so any other status leaves the current rows as they
            // are.
            XHttp.get(params, KongJianListResponse.class, new RequestCallBack<KongJianListResponse>() {
                @Override
                public void onSuccess(KongJianListResponse result) {
                    if (result.status == 1) {
                        List<KongJianData> data = result.data;
                        if (!RuleUtils.isEmptyList(data)) {
                            for (KongJianData datum : data) {
                                KongJianBean kongJianBean = new KongJianBean();
                                kongJianBean.pic = datum.img_url;
                                kongJianBean.count = datum.img_count;
                                kongJianBean.title = datum.title;
                                kongJianBean.id = datum.id;
                                datas.add(kongJianBean);
                            }
                        }
                        // Runs even when the server list is empty, in which case the adapter is
                        // cleared.
                        adapter.replaceData(datas);

                    }
                }

                @Override
                public void onError(FailedReason reason, String errorInfo) {
                    showToast("获取空间失败");
                }

                @Override
                public void onFinish() {

                }

            }, "https://backend.example/api/Wholehouse/wholeHouseSpaceList");
        }
    }

    @OnClick({R.id.add_fl, R.id.fabu_btn, R.id.yulai_btn, R.id.lianjie_fl, R.id.fl_koubei, R.id.fl_huati})
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.add_fl://添加空间
                // Any open dialog is dismissed first, so only one add dialog exists at a time.
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
                View addView = View.inflate(getActivity(), R.layout.dialog_addfangjian, null);
                EditText editText = addView.findViewById(R.id.biaoti_et);
                TextView ok_tv = addView.findViewById(R.id.ok_tv);
                TextView no_tv = addView.findViewById(R.id.no_tv);
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mingcheng = editText.getText().toString();
                        if (TextUtils.isEmpty(mingcheng)) {
                            showToast("请输入名称");
                            return;
                        }
                        // Title matching is exact and case-sensitive, and it checks every current
                        // row, presets included.
                        if (isContinu(mingcheng)) {
                            showToast(mingcheng + "已经存在");
                            return;
                        }
                        // A new space is appended with no id, picture or count, so it shows the
                        // placeholder and takes no part in the sort until images are saved for it.
                        KongJianBean kongJianBean = new KongJianBean();
                        kongJianBean.title = mingcheng;
                        adapter.getData().add(kongJianBean);
                        adapter.notifyDataSetChanged();
                        if (dialogView != null) {
                            dialogView.dismiss();
                            dialogView = null;
                        }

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
                dialogView = new DialogView(getActivity(), addView, true, true);
                dialogView.show();
                dialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Hides the soft keyboard left open by the dialog's text field once the
                        // dialog goes away, whichever button closed it.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                });
                break;
            case R.id.fabu_btn://去发布
                // Publishing is not done here: the event is posted for an event-bus subscriber to
                // act on.
                EventBus.getDefault().post(new ZhengWuSendEvent());
                break;

            case R.id.yulai_btn://预览
                String id = FaBuZhengWuActivity.id;
                if (TextUtils.isEmpty(id) || "0".equals(id)) {
                    showMsg("请先保存或者发布");
                    return;
                }
                bundle = new Bundle();
                // Preview needs a saved post, and its id must be a decimal integer string, since
                // Integer.parseInt throws on anything else.
                bundle.putInt("ID", Integer.parseInt(FaBuZhengWuActivity.id));
                Launcher.openActivity(getActivity(), ZhengWuAnLiDetailsActivity.class, bundle);
                break;
            case R.id.lianjie_fl://装修日记 链接
                bundle = new Bundle();
                bundle.putString("TITLE", "选择的日记");
                // The current diary selection goes to the picker, and its result comes back under
                // request code 0x11.
                bundle.putString("diary_id", diary_id);
                intent = new Intent(getActivity(), MyZhuangXiuRiJiActivity_LianJie.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0x11);
                break;
            case R.id.fl_koubei:
                bundle = new Bundle();
                bundle.putString("mouth_id", mouth_id);
                bundle.putString("from", "0");
                intent = new Intent(getActivity(), MyKouBeiActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0x13);
                break;
            case R.id.fl_huati:
                bundle = new Bundle();
                bundle.putString("video_topics", video_topics);
                intent = new Intent(getActivity(), FaBuZhengWuHuaTi.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0x12);
                break;
        }
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(getContext(), s);
    }

    /**
     * Returns true as soon as any row's title equals the given name.
     */
    private boolean isContinu(String mingcheng) {
        for (KongJianBean kongJianBean : adapter.getData()) {
            if (mingcheng.equals(kongJianBean.title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so every branch below reads from a result that
        // came back with RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == BIANJITUPIANREQUEST) {
            // Each returned item is matched to rows by title and fills in their id, picture and
            // count; an id gained here lets that row join the sort, so the order is committed
            // before the redraw.
            List<KongJianData> datas = (List<KongJianData>) data.getSerializableExtra("DATAS");
            if (!RuleUtils.isEmptyList(datas)) {
                CL.e(TAG, "返回了数据：" + datas.size());
                for (KongJianData datum : datas) {
                    for (KongJianBean kongJianBean : adapter.getData()) {
                        if (kongJianBean.title.equals(datum.title)) {
                            kongJianBean.id = datum.id;
                            kongJianBean.pic = datum.img_url;
                            kongJianBean.count = datum.img_count;
                        }
                    }
                }
                commitSort();
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == TUPIANDETAILSREQUEST) {
            // Nothing is merged for the details screen; changes from it reach this fragment
            // through TuPianDetailsEvent instead.
            CL.e(TAG, "requestCode==TUPIANDETAILSREQUEST====");
        } else if (requestCode == 0x11) {
            // A missing ID extra gives 0, which is stored as the string "0"; an ID of 42 is stored
            // as "42".
            diary_id = data.getIntExtra("ID", 0) + "";
            CL.v(TAG, "选择的日记返回ID：" + diary_id);
        } else if (requestCode == 0x12) {
            // Stored as returned, so a result without a title extra sets the topic to null.
            video_topics = data.getStringExtra("title");
            CL.v(TAG, "选择的视频话题：" + video_topics);
        } else if (requestCode == 0x13) {
            mouth_id = data.getIntExtra("id", 0) + "";
            CL.v(TAG, "选择的口碑id：" + mouth_id);
        }
    }

    /**
     * Builds a comma-separated list of row ids in current adapter order and posts it with the user
     * token and the post id. For example, rows with ids 5, none and 9 give "5,9".
     */
    private void commitSort() {
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (KongJianBean kongJianBean : adapter.getData()) {
            if (!TextUtils.isEmpty(kongJianBean.id)) {
                stringBuilder.append(kongJianBean.id);
                stringBuilder.append(",");
            }
        }
        // The trailing comma is cut off: "5,9," becomes "5,9". When no row has an id, result stays
        // empty.
        if (stringBuilder.toString().length() > 0) {
            result = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }
        // Nothing is sent when no space has an id yet or no user is logged in; only a failed
        // request is reported.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (UserHelper.getUser() == null) {//未登录的情况下
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/WholeHouse/spaceSort");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("whole_id", FaBuZhengWuActivity.id);
        params.addParameter("id", result);

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                showToast("排序提交失败");
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Binds one space row: its title, its picture or a placeholder icon, and its image count.
     */
    class Adapter extends BaseQuickAdapter<KongJianBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_fabuzhengwu_kongjian);
        }

        @Override
        protected void convert(BaseViewHolder helper, KongJianBean item) {
            ImageView imageView = helper.getView(R.id.item_iv);
            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            helper.setText(R.id.item_title_tv, item.title + "");
            // With no picture the placeholder is set as the background; otherwise the background
            // is made transparent so it does not show behind the image loaded by Glide.
            if (TextUtils.isEmpty(item.pic)) {
                imageView.setBackgroundResource(R.mipmap.ic_fabuzhengwu_kongjian);
            } else {
                imageView.setBackgroundColor(getResources().getColor(R.color.transparent));
                GlideTools.loadImg(imageView.getContext(), item.pic, imageView);
            }

            helper.setText(R.id.item_piccount_tv, item.count + "张");
        }
    }

    @BindView(R.id.fl_koubei)
    FrameLayout fl_koubei;
    @BindView(R.id.fl_huati)
    FrameLayout fl_huati;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset here so the next instance of this fragment does not start with the selections made
        // in this one.
        diary_id = "";
        mouth_id = "";
        video_topics = "";
    }
}
