/*
 * Shows the comments of one diary entry, picked by the "id" argument, together with related blocks
 * from the same response: a whole-house card, grouped category lists and a group-purchase banner.
 * getComment is the single loader. Type "0" replaces the comment list and rebuilds every side
 * block, while type "1" only appends comments. The fields page, orderby and uid feed each request,
 * and max_page is read back from each successful reply. Sort events, the previous/next/select page
 * controls, the empty and error views and first load all set that state and then call
 * getComment("0"). Like and collect taps change the tapped adapter item in place, but only after
 * the helper's callback reports success.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.RiJiPaiXuEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiCommentAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiCommentYQAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.NewZhuangxiurijiCommentResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.yqBean02;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * ID is read from the arguments in initVariable and sent with every request, so initVariable has
 * to run before the first getComment call; the views bound below are used by getComment's success
 * handler.
 */
public class ZhuangxiuRiJiDetailCommentFragment extends BaseMvpFragment {

    @BindView(R.id.riji_rv)
    RecyclerView riji_rv;

    private String TAG = ZhuangxiuRiJiDetailCommentFragment.class.getSimpleName();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter's data list is what the like and collect handlers read and change, so its rows
     * and the server state stay matched only through those handlers.
     */
    private ZhuangXiuRiJiCommentAdapter zhuangXiuRiJiCommentAdapter;
    /**
     * Feeds rv_bikan with the grouped category lists built from yqList on each replacing load.
     */
    private ZhuangXiuRiJiCommentYQAdapter zhuangXiuRiJiCommentYQAdapter;


    /**
     * Last response with status 1, kept for the cv_zhengwu click; it stays null until a load
     * succeeds.
     */
    private NewZhuangxiurijiCommentResponse newZhuangxiurijiCommentResponse;

    @BindView(R.id.flybanner)
    XBanner flybanner;

    @BindView(R.id.rv_bikan)
    RecyclerView rv_bikan;

    /**
     * One-based page number sent with each request; the page buttons, the picker, sort events and
     * the refresh listener all change it before calling getComment.
     */
    int page = 1;
    /**
     * Fixed page size sent with every request.
     */
    int pagesize = 30;
    /**
     * Diary id from the fragment arguments; Bundle.getInt gives 0 when the key is absent.
     */
    private int ID;
    /**
     * Both views reload the current page on click; they are inflated in initView.
     */
    private View notDataView, errorView;
    /**
     * Sort key sent as "orderby"; an empty value leaves the parameter out of the request.
     */
    private String orderby = "0";
    /**
     * Filter sent as "uid" only when non-empty; the else branch of the sort event fills it and
     * clears orderby.
     */
    private String uid = "";
    /**
     * Rebuilt on each replacing load with at most five groups, tagged "0" to "4" in a fixed order,
     * and only for lists that are non-empty.
     */
    private List<yqBean02> yqList = new ArrayList<>();
    /**
     * Banner models, one per entry of bannerBeanList and in the same order, so a banner position
     * indexes both lists alike.
     */
    private List<SimpleBannerInfo> imgesUrl = new ArrayList<>();

    @BindView(R.id.item_head_iv)
    ImageView item_head_iv;
    @BindView(R.id.item_iv)
    ImageView item_iv;
    @BindView(R.id.item_tv)
    TextView item_tv;
    @BindView(R.id.item_name_tv)
    TextView item_name_tv;
    @BindView(R.id.read_num_tv)
    TextView read_num_tv;
    @BindView(R.id.comment_num_tv)
    TextView comment_num_tv;
    @BindView(R.id.collect_num_tv)
    TextView collect_num_tv;
    @BindView(R.id.up_num_tv)
    TextView up_num_tv;

    @BindView(R.id.cv_zhengwu)
    CardView cv_zhengwu;

    @BindView(R.id.ll_riji_zhengwu)
    LinearLayout ll_riji_zhengwu;


    @BindView(R.id.ll_riji_bikan)
    LinearLayout ll_riji_bikan;

    @BindView(R.id.ll_riji_tuangou)
    LinearLayout ll_riji_tuangou;


    /**
     * Group-purchase beans behind the banner; the banner click reads the bean at the clicked
     * position from this list.
     */
    private List<NewZhuangxiurijiCommentResponse.GroupPurchaseBean> bannerBeanList = new ArrayList<>();

    /**
     * Built anew on each showPickerView call; kept as a field so the custom layout's buttons can
     * reach it.
     */
    private OptionsPickerView pvOptions;//条件选择器


    /**
     * Page count from the last successful response; 0 means nothing is loaded yet, and then the
     * next and select controls do nothing.
     */
    private int max_page = 0;
    /**
     * Picker labels "1" up to max_page, rebuilt before each picker is shown.
     */
    private List<String> pageList = new ArrayList<>();

    @BindView(R.id.rl_page)
    RelativeLayout rl_page;

    @BindView(R.id.but_p_page)
    Button but_p_page;

    @BindView(R.id.but_sele_page)
    Button but_sele_page;

    @BindView(R.id.but_n_page)
    Button but_n_page;

    @BindView(R.id.ll_no_pinglun)
    LinearLayout ll_no_pinglun;

    @BindView(R.id.shoucang_ll)
    LinearLayout shoucang_ll;

    @BindView(R.id.shoucang_iv)
    ImageView shoucang_iv;

    @BindView(R.id.zan_ll)
    LinearLayout zan_ll;

    @BindView(R.id.zan_iv)
    ImageView zan_iv;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment issues its requests directly through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuangxiuriji_detail_comment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Always returns false, so the back press is not taken here.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected boolean regEvent() {
        // Returns true; onEventBus below acts on PingLunEvent and RiJiPaiXuEvent and ignores all
        // other events.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A null event is dropped before any type check.
        if (event == null) {
            return;
        }
        if (event instanceof PingLunEvent) {
            // A new comment reloads the current page with the current sort and filter; page is not
            // reset here, unlike the sort branch.
            showLoadingDialog();
            getComment("0");
        } else if (event instanceof RiJiPaiXuEvent) {
            // The event message picks the sort. "zx" sets orderby "0" and "dx" sets orderby "1".
            // Any other text is used as a uid filter with orderby cleared. Empty values are left
            // out of the request, so only one of the two is sent. page goes back to 1.
            if (((RiJiPaiXuEvent) event).getMsg().equals("zx")) {
                orderby = "0";
                uid = "";
            } else if (((RiJiPaiXuEvent) event).getMsg().equals("dx")) {
                orderby = "1";
                uid = "";
            } else {
                orderby = "";
                uid = ((RiJiPaiXuEvent) event).getMsg();
            }
            // Resetting to page 1 is needed because a new sort or filter changes which comments
            // fall on each page; without it an old page number could lie past the new max_page.
            page = 1;
            showLoadingDialog();
            getComment("0");
        }
    }

    @Override
    public void initVariable() {
        // Throws if the fragment was created without arguments.
        ID = getArguments().getInt("id");
    }

    @Override
    public void initView() {
        // Both gestures are off, so the listener below only runs if they are switched on again;
        // paging is done through the rl_page buttons instead.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more moves to the next page and appends its comments (type "1") to the
                // current list.
                page++;
                getComment("1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 and replaces the list (type "0").
                page = 1;
                getComment("0");
            }
        });

        zhuangXiuRiJiCommentAdapter = new ZhuangXiuRiJiCommentAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        riji_rv.setLayoutManager(linearLayoutManager);
        riji_rv.setAdapter(zhuangXiuRiJiCommentAdapter);

        // The list's parent is passed only so the layout params are built; attachToRoot is false,
        // so the view is not added to the hierarchy here.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) riji_rv.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                getComment("0");
            }
        });
        errorView = getActivity().getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) riji_rv.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                getComment("0");
            }
        });

        zhuangXiuRiJiCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose zx_type is "2" react to a row tap, opening the video detail for
                // that row's v_id; all other rows ignore it.
                if (zhuangXiuRiJiCommentAdapter.getData().get(position).getZx_type().equals("2")) {
                    LauncherUtils.toShiPinDetails(getActivity(), zhuangXiuRiJiCommentAdapter.getData().get(position).getV_id());
                }
            }
        });
        //评论回复
        zhuangXiuRiJiCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b;
                // Each case reads the tapped item from the adapter data at the same position.
                switch (view.getId()) {
                    case R.id.cv_zhengwu:
                        // Opens the whole-house detail for the wh_id linked to this comment.
                        LauncherUtils.toZhengWuDetails(getActivity(), zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id());
                        break;

                    case R.id.head_iv:
                        b = new Bundle();
                        // The uid is parsed to an int and passed as "ID"; group_id "1" to "4"
                        // picks the activity to open, and any other value opens nothing.
                        b.putInt("ID", Integer.parseInt(zhuangXiuRiJiCommentAdapter.getData().get(position).getUid()));
                        if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, b);
                        }
                        break;

                    case R.id.nickname_tv:
                        b = new Bundle();
                        // Same routing as the head image: parsed uid as "ID", with the target
                        // chosen by group_id.
                        b.putInt("ID", Integer.parseInt(zhuangXiuRiJiCommentAdapter.getData().get(position).getUid()));
                        if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, b);
                        } else if (zhuangXiuRiJiCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, b);
                        }
                        break;

                    case R.id.pinglun_fl:
                        // Opens the reply screen with the diary ID and this comment's id; the last
                        // two arguments are passed through as written.
                        LauncherUtils.toZhuangxXiuRiJiHuiDa(mContext, ID, zhuangXiuRiJiCommentAdapter.getData().get(position).getId(), 7, "0");
                        break;

                    case R.id.iv_image:
                        //图片
                        List<String> list = new ArrayList<>();
                        // Gathers every image path of this comment in order, and the viewer opens
                        // at index 0. For example, three images give a list of three paths,
                        // starting at the first.
                        for (int x = 0; x < zhuangXiuRiJiCommentAdapter.getData().get(position).getImgs().size(); x++) {
                            list.add(zhuangXiuRiJiCommentAdapter.getData().get(position).getImgs().get(x).getPath());
                        }
                        // The context is taken from item_iv, which only has to be attached; the
                        // images come from the comment, not from that view.
                        LauncherUtils.toShowPic(item_iv.getContext(), list, 0);
                        break;
                    case R.id.shoucang_ll:
                        // An empty collect flag stops here with no request. "0" sends a collect
                        // request, and any other value sends an uncollect request.
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_collection())) {
                            return;
                        } else if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_collection())) {
                            ShouCangHelper.shoucang(mContext, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // The count and flag change only on success, then
                                    // notifyItemChanged redraws that one row. For example, a count
                                    // of 4 with flag "0" becomes 5 with flag "1"; on failure only
                                    // a toast is shown and the data stays as it was.
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_collect_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_collect_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_collection("1");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        } else {
                            ShouCangHelper.quxiaoShouCang(mContext, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // The reverse of the collect case: on success a count of 5
                                    // with flag "1" becomes 4 with flag "0".
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_collect_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_collect_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_collection("0");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        }
                        break;

                    case R.id.zan_ll:
                        // The whole-house like follows the same three-way rule on
                        // whole_house_is_up: empty does nothing, "0" sends a like request, and
                        // anything else sends an unlike request.
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_up())) {
                            return;
                        } else if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_is_up())) {
                            ZanHelper.zan(mContext, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // Adds one to the like count and sets the flag to "1" only
                                    // after the helper reports success, then redraws the row.
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_up_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_up_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_up("1");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        } else {
                            ZanHelper.quxiaoZan(mContext, 3, zhuangXiuRiJiCommentAdapter.getData().get(position).getWh_id(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // Takes one from the like count and sets the flag to "0" on
                                    // success, then redraws the row.
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_up_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getWhole_house_up_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setWhole_house_is_up("0");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        }
                        break;

                    case R.id.video_item_player:
                        // The player view inside a row opens the same video detail as a row tap,
                        // but without the zx_type check.
                        LauncherUtils.toShiPinDetails(getActivity(), zhuangXiuRiJiCommentAdapter.getData().get(position).getV_id());
                        break;

                    case R.id.zan_fl:

                        // Likes on the comment itself use the comment's own id, not wh_id, and
                        // pass 2 to the helper rather than 3; an empty isUp flag sends nothing.
                        if (TextUtils.isEmpty(zhuangXiuRiJiCommentAdapter.getData().get(position).getIsUp())) {
                            return;
                        } else if ("0".equals(zhuangXiuRiJiCommentAdapter.getData().get(position).getIsUp())) {
                            ZanHelper.zan(mContext, 2, zhuangXiuRiJiCommentAdapter.getData().get(position).getId(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // For example, up_num 0 with isUp "0" becomes 1 with "1" after
                                    // success; on failure only the message is shown.
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setUp_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getUp_num() + 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setIsUp("1");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        } else {
                            ZanHelper.quxiaoZan(mContext, 2, zhuangXiuRiJiCommentAdapter.getData().get(position).getId(), new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    ToastUtil.showMessage(mContext, toastStr);
                                    // The reverse step: up_num 1 with isUp "1" becomes 0 with "0"
                                    // on success.
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setUp_num(zhuangXiuRiJiCommentAdapter.getData().get(position).getUp_num() - 1);
                                    zhuangXiuRiJiCommentAdapter.getData().get(position).setIsUp("0");
                                    zhuangXiuRiJiCommentAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    ToastUtil.showMessage(mContext, faildStr);
                                }
                            });
                        }
                        break;
                }
            }
        });

        // A second vertical list for the grouped blocks. The local linearLayoutManager shadows the
        // field, so the field keeps the comment list's manager.
        rv_bikan.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bikan.setLayoutManager(linearLayoutManager);
        zhuangXiuRiJiCommentYQAdapter = new ZhuangXiuRiJiCommentYQAdapter(mContext);
        rv_bikan.setAdapter(zhuangXiuRiJiCommentYQAdapter);


        //团购
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes bannerBeanList, which is filled in the same order as the
                // banner models, so it lands on the tapped bean; with no beans loaded, a tap does
                // nothing.
                if (!RuleUtils.isEmptyList(bannerBeanList)) {
                    NewZhuangxiurijiCommentResponse.GroupPurchaseBean mainIndexSlideBean = bannerBeanList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", mainIndexSlideBean.getId());
                    Launcher.openActivity(mContext, TuanGouDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load: the dialog is shown, then page 1 is fetched with the replace path.
        showLoadingDialog();
        getComment("0");
    }


    /**
     * type "0" replaces the comments and rebuilds the whole-house card, the groups and the banner;
     * any other value only appends comments and ends load-more. page, orderby and uid are read at
     * call time, so callers set them first.
     */
    private void getComment(final String type) {
        RequestParams params = new RequestParams("https://api.example/api/DecorationDiary/decorationDiaryComment");
        // id, page and pagesize are always sent. token is sent only when a user is logged in, and
        // orderby and uid only when non-empty. For example, after a "dx" sort event the request
        // carries id, page=1, pagesize=30 and orderby=1, with no uid.
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        if (!TextUtils.isEmpty(orderby)) {
            params.addParameter("orderby", orderby);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.addParameter("uid", uid);
        }
        // Logs the full request URI at verbose level.
        Log.v("评论", "" + params.getUri());
        XHttp.post(params, NewZhuangxiurijiCommentResponse.class, new RequestCallBack<NewZhuangxiurijiCommentResponse>() {
            @Override
            public void onSuccess(NewZhuangxiurijiCommentResponse result) {
                // A reply whose status is not 1 changes no state or view; the loading dialog is
                // still hidden in onFinish.
                if (result.status == 1) {
                    // Saved before the type branch, so appending loads also update max_page and
                    // the card target.
                    newZhuangxiurijiCommentResponse = result;
                    max_page = result.getMax_page();
                    if (type.equals("0")) {
                        smartRefreshLayout.finishRefresh(true);
                        // Null or empty data clears the adapter with a new empty list rather than
                        // passing null.
                        if (RuleUtils.isEmptyList(result.getData())) {
                            zhuangXiuRiJiCommentAdapter.replaceData(new ArrayList<NewZhuangxiurijiCommentResponse.DataBean>());
                        } else {
                            zhuangXiuRiJiCommentAdapter.replaceData(result.getData());

                        }

                        // With comments, the page bar shows and the no-comment hint hides; with
                        // none, the reverse.
                        if (!RuleUtils.isEmptyList(result.getData())) {
                            rl_page.setVisibility(View.VISIBLE);
                            ll_no_pinglun.setVisibility(View.GONE);
                        } else {
                            rl_page.setVisibility(View.GONE);
                            ll_no_pinglun.setVisibility(View.VISIBLE);
                        }
                        //整屋
                        if (result.getWholehouse_list() != null && result.getWholehouse_list().size() > 0) {
                            ll_riji_zhengwu.setVisibility(View.VISIBLE);

                            GlideTools.loadImg(mContext, result.getWholehouse_list().get(0).getCover_img(), item_iv);
                            // Appending "" turns each value into text for setText, including the
                            // numeric counts.
                            item_tv.setText(result.getWholehouse_list().get(0).getTitle() + "");
                            item_name_tv.setText(result.getWholehouse_list().get(0).getUser_nickname() + "");
                            read_num_tv.setText(result.getWholehouse_list().get(0).getWhole_house_read_num() + "");
                            comment_num_tv.setText(result.getWholehouse_list().get(0).getWhole_house_comment_num() + "");
                            collect_num_tv.setText(result.getWholehouse_list().get(0).getWhole_house_collect_num() + "");
                            up_num_tv.setText(result.getWholehouse_list().get(0).getWhole_house_up_num() + "");

                            GlideTools.loadCircleImg(mContext, result.getWholehouse_list().get(0).getAvatar(), item_head_iv);
                        }


                        // Cleared and notified before rebuilding, so the adapter never shows
                        // groups from the last response.
                        yqList.clear();
                        if (zhuangXiuRiJiCommentYQAdapter != null) {
                            zhuangXiuRiJiCommentYQAdapter.notifyDataSetChanged();
                        }
                        // For example, if only the carpentry and paint lists are non-empty, yqList
                        // ends up as two groups tagged "1" and "3".
                        if (result.getPlasterer_list() != null && result.getPlasterer_list().size() > 0) {
                            yqList.add(new yqBean02("0", result.getPlasterer_list()));
                        }
                        if (result.getCarpentry_list() != null && result.getCarpentry_list().size() > 0) {
                            yqList.add(new yqBean02("1", result.getCarpentry_list()));
                        }
                        if (result.getHydropower_list() != null && result.getHydropower_list().size() > 0) {
                            yqList.add(new yqBean02("2", result.getHydropower_list()));
                        }
                        if (result.getPaint_list() != null && result.getPaint_list().size() > 0) {
                            yqList.add(new yqBean02("3", result.getPaint_list()));
                        }
                        if (result.getOther_list() != null && result.getOther_list().size() > 0) {
                            yqList.add(new yqBean02("4", result.getOther_list()));
                        }
                        if (yqList.size() > 0) {
                            ll_riji_bikan.setVisibility(View.VISIBLE);
                            zhuangXiuRiJiCommentYQAdapter.replaceData(yqList);
                        } else {
                            ll_riji_bikan.setVisibility(View.GONE);
                            zhuangXiuRiJiCommentYQAdapter.replaceData(new ArrayList<yqBean02>());
                        }


                        //团购
                        if (result.getGroup_purchase() != null && result.getGroup_purchase().size() > 0) {
                            ll_riji_tuangou.setVisibility(View.VISIBLE);
                            // Both lists are cleared together so the banner models and the beans
                            // keep matching indexes.
                            imgesUrl.clear();
                            bannerBeanList.clear();
                            bannerBeanList.addAll(result.getGroup_purchase());
                            for (final NewZhuangxiurijiCommentResponse.GroupPurchaseBean mainIndexSlideBean : bannerBeanList) {
                                // Each model captures its own bean through the final loop
                                // variable, so getXBannerUrl returns that bean's img.
                                SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                                    @Override
                                    public Object getXBannerUrl() {
                                        return mainIndexSlideBean.getImg();
                                    }
                                };
                                imgesUrl.add(simpleBannerInfo);
                            }
                            flybanner.setBannerData(imgesUrl);
                            flybanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // The banner passes back the models given to setBannerData, so
                                    // the cast holds; each image is center-cropped before it
                                    // loads.
                                    SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                                    ImageView imageView = (ImageView) view;
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    GlideTools.loadImg(mContext, simpleBannerInfo.getXBannerUrl().toString(), imageView);
                                }
                            });

                        }
                    } else {
                        // Append path: empty data adds nothing, but page has already been raised
                        // by onLoadMore.
                        smartRefreshLayout.finishLoadMore(true);
                        if (RuleUtils.isEmptyList(result.getData())) {

                        } else {
                            zhuangXiuRiJiCommentAdapter.addData(result.getData());
                        }
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Logs the error text and hides the loading dialog; no view is changed.
                CL.e(TAG, "请求的错误：" + errorInfo);
                hindLoadingDialog();
            }

            @Override
            public void onFinish() {
                hindLoadingDialog();
            }
        });
    }


    @OnClick({R.id.but_p_page, R.id.but_sele_page, R.id.but_n_page, R.id.cv_zhengwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.but_p_page:
                // Previous page: ignored while a refresh runs; on page 1 only a toast is shown.
                // The clamp keeps page at 1 or more before the reload.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                if (page == 1) {
                    showToast("已经是第一页");
                    return;
                }
                page--;
                if (page < 1) {
                    page = 1;
                }

                showLoadingDialog();
                getComment("0");
                break;

            case R.id.but_n_page:
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // Next page: does nothing until a load has set max_page. On the last page it only
                // shows a toast; for example, with page 3 and max_page 3 there is no request.
                if (max_page == 0) {
                    return;
                }
                if (page == max_page) {
                    showToast("已经是最后一页");
                    return;
                }
                page++;
                showLoadingDialog();
                getComment("0");
                break;

            case R.id.but_sele_page:
                if (max_page == 0) {
                    return;
                }
                // For example, max_page 3 gives the labels "1", "2" and "3"; picking index 1 later
                // sets page to 2.
                pageList.clear();
                for (int x = 1; x < max_page + 1; x++) {
                    pageList.add(x + "");
                }
                showPickerView();
                break;

            case R.id.cv_zhengwu:
                // Opens the first whole-house entry only after a successful load with at least one
                // entry.
                if (newZhuangxiurijiCommentResponse == null) {
                    return;
                }
                if (newZhuangxiurijiCommentResponse.getWholehouse_list().size() == 0) {
                    return;
                }
                LauncherUtils.toZhengWuDetails(getActivity(), newZhuangxiurijiCommentResponse.getWholehouse_list().get(0).getWh_id());
                break;
        }
    }

    private void showPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked row, so parsing its label gives the page number; the list
                // is then replaced with that page.
                page = Integer.valueOf(pageList.get(options1));
                showLoadingDialog();
                getComment("0");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // In the custom layout, confirm calls returnData so the current choice reaches the
                // select listener, then closes the picker; cancel closes it with no request.
                final TextView tv_qd = (TextView) v.findViewById(R.id.tv_qd);
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                tv_qd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });

            }
        })
                .setTextColorCenter(mContext.getResources().getColor(R.color.video_top_text_sele))
                .setTextColorOut(mContext.getResources().getColor(R.color.sjs_detail_tab))
                .isDialog(true)
                .build();
        // pageList is the single column of choices; the picker is a dialog and is built again on
        // every call.
        pvOptions.setPicker(pageList);
        pvOptions.show();
    }


    @Override
    public void onPause() {
        // The lifecycle overrides only call super and add no behaviour.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
