/*
 * Shows one detail record loaded by the ID passed in the launching intent, and lets the viewer
 * favourite it, open its replies, open the poster's profile, view its images full-screen or share
 * it. initView sets up the toolbar, the image list and the click listeners, while initData, and
 * every onRestart, calls getDetail, whose success callback fills the views and stores dataBean and
 * is_sc. The click handlers read that shared state, so taps that check dataBean or an empty is_sc
 * do nothing until the first successful response. The two favourite requests change is_sc and the
 * icon only when the server reports status 1.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoDetailImageAdapter;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoDetailBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ErShouTaoDetailActivity extends BaseActivity {
    private String TAG = ErShouTaoDetailActivity.class.getSimpleName();
    /**
     * Record ID from the intent extra "ID"; sent as the id parameter of every request here, passed
     * on to the replies screen, and parsed as an int when sharing.
     */
    private String ID = "";
    /**
     * Favourite flag from the last detail response, where "1" means favourited; it stays "" until
     * getDetail succeeds, which makes the rv_sc tap a no-op.
     */
    private String is_sc = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_fl)
    FrameLayout right_fl;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_touxian)
    TextView tv_touxian;
    @BindView(R.id.tv_fb_time)
    TextView tv_fb_time;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_sc_num)
    TextView tv_sc_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    @BindView(R.id.rv_sc)
    RelativeLayout rv_sc;
    @BindView(R.id.rv_hf)
    RelativeLayout rv_hf;
    @BindView(R.id.tv_huifu)
    TextView tv_huifu;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.tv_yc)
    TextView tv_yc;
    @BindView(R.id.yc_ll)
    LinearLayout yc_ll;
    @BindView(R.id.tv_yc_content)
    TextView tv_yc_content;

    /**
     * Last successful detail payload; null until then, and the profile and share handlers return
     * early while it is null.
     */
    private ErShouTaoDetailBean.DataBean dataBean;

    private ErShouTaoDetailImageAdapter erShouTaoDetailImageAdapter;

    /**
     * No presenter; every request on this screen is made directly through XHttp.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_ershoutao_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar and uses a white navigation bar with dark
        // status and navigation icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // Requires the launching intent to carry extras with a String under the key "ID".
        ID = getIntent().getExtras().getString("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The Toolbar becomes the action bar and the base class's mTopBar is hidden, so only one
        // bar shows; its up arrow just finishes this screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //默认有返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rv_image.setLayoutManager(new LinearLayoutManager(this));
        erShouTaoDetailImageAdapter = new ErShouTaoDetailImageAdapter(this);
        rv_image.setAdapter(erShouTaoDetailImageAdapter);
        erShouTaoDetailImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Collects every image path in adapter order so the viewer opens at position i of
                // the same list; for example, tapping the third of five images opens index 2 of
                // five paths.
                List<String> list = new ArrayList<>();
                for (int x = 0; x < erShouTaoDetailImageAdapter.getData().size(); x++) {
                    list.add(erShouTaoDetailImageAdapter.getData().get(x).getPath());
                }
                LauncherUtils.toShowPic(ErShouTaoDetailActivity.this, list, i);
            }
        });

        rv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before getDetail has succeeded do nothing; after that "1" sends the cancel
                // request and any other value sends the add request.
                if (is_sc.equals("")) {
                    return;
                }
                if (is_sc.equals("1")) {
                    erShouTaoQXSC();
                } else {
                    erShouTaoSC();
                }
            }
        });
        rv_hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The replies screen gets the same "ID" extra key this screen reads.
                bundle.putString("ID", ID);
                Launcher.openActivity(ErShouTaoDetailActivity.this, ErShouTaoPingLun.class, bundle);
            }
        });
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    return;
                }
                // Group id picks the profile screen: "1" UserDetailsActivity, "2"
                // DesignerDetailsActivity, "3" XianZhuangHouFuDetailsActivity, "4"
                // ShangPinYanXuanDetailsActivity; any other value opens nothing. The uid goes in
                // as an int extra, unlike the String ID this screen receives.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", dataBean.getUid());
                if (dataBean.getGroup_id().equals("1")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, UserDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("2")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("3")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("4")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
            }
        });
        tv_nick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    return;
                }
                // Same routing as the avatar tap, so the nickname and the avatar open the same
                // screen.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", dataBean.getUid());
                if (dataBean.getGroup_id().equals("1")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, UserDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("2")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("3")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (dataBean.getGroup_id().equals("4")) {
                    Launcher.openActivity(ErShouTaoDetailActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
            }
        });
        right_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean== null){
                    return;
                }
                // The dialog is built once and reused; its callbacks read dataBean when clicked,
                // so a later getDetail refresh changes what gets shared.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(ErShouTaoDetailActivity.this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // Each share target uses the first cover image as the picture when
                            // there is one, otherwise the poster's avatar, along with the record
                            // ID and title and empty strings for the remaining text fields.
                            if (dataBean.getCover_img().size()>0){
                                String url = dataBean.getCover_img().get(0).getPath();
                                ShareHelper.shareWX(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }else{
                                String url = dataBean.getAvatar();
                                ShareHelper.shareWX(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            if (dataBean.getCover_img().size()>0){
                                String url = dataBean.getCover_img().get(0).getPath();
                                ShareHelper.sharePengyouquan(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }else{
                                String url = dataBean.getAvatar();
                                ShareHelper.sharePengyouquan(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }
                        }

                        @Override
                        public void onClick_wb() {
                            if (dataBean.getCover_img().size()>0){
                                String url = dataBean.getCover_img().get(0).getPath();
                                ShareHelper.shareWB(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }else{
                                String url = dataBean.getAvatar();
                                ShareHelper.shareWB(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }
                        }

                        @Override
                        public void onClick_qq() {
                            if (dataBean.getCover_img().size()>0){
                                String url = dataBean.getCover_img().get(0).getPath();
                                ShareHelper.shareQQ(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }else{
                                String url = dataBean.getAvatar();
                                ShareHelper.shareQQ(ErShouTaoDetailActivity.this, ShareHelper.ERSHOUTAO, Integer.parseInt(ID), dataBean.getTitle(), "", url, "");
                            }
                        }
                    }, true, true);
                }
                share_dialogView.show();
            }
        });
    }

    /**
     * Created on the first share tap and kept for later taps.
     */
    Share_DialogView share_dialogView;
    @Override
    public void initData() {
        // Loads the detail once when the screen starts; onRestart repeats the load.
        getDetail();
    }

    //点击收藏
    private void erShouTaoSC() {
        // Without a logged-in user, no request is sent and the icon stays unchanged.
        if (UserHelper.getUser() == null) {
            return;
        }
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/collection");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", ID);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Only status 1 changes local state; any other status or an error leaves is_sc and
                // the icon as they were. The count in tv_sc_num is not touched here and changes
                // only on the next getDetail.
                if (result.status == 1) {
                    is_sc = "1";
                    iv_sc.setBackgroundResource(R.mipmap.ershoutao_icon_sc_selected);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //取消收藏
    private void erShouTaoQXSC() {
        if (UserHelper.getUser() == null) {
            return;
        }
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/cancelCollect");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", ID);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Mirror of the add request: on status 1, is_sc becomes "0", so the next tap sends
                // the add request again.
                if (result.status == 1) {
                    is_sc = "0";
                    iv_sc.setBackgroundResource(R.mipmap.ershoutao_icon_sc_big);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back from being stopped, so counts, the favourite flag
        // and the reply section reflect anything changed meanwhile.
        getDetail();
    }

    private void getDetail() {
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/secondhandPanningDetails");
        // The token is optional here, so the detail also loads when no user is logged in.
        if (UserHelper.getUser()!=null){
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
        XHttp.post(params, ErShouTaoDetailBean.class, new RequestCallBack<ErShouTaoDetailBean>() {
            @Override
            public void onSuccess(ErShouTaoDetailBean result) {
                if (result.status == 1) {
                    // dataBean and is_sc are stored before the views are filled, so the click
                    // handlers act on the same data that is shown.
                    dataBean = result.getData();
                    is_sc = result.getData().getSc();
                    GlideTools.loadCircleImg(ErShouTaoDetailActivity.this, result.getData().getAvatar(), iv_head);
                    tv_nick.setText(result.getData().getUser_nickname());
                    tv_touxian.setText(result.getData().getLevel_name());
                    tv_fb_time.setText("发表于" + result.getData().getCreate_time());
                    tv_look_num.setText(result.getData().getBrowse_num());
                    tv_sc_num.setText(result.getData().getCollection_num());
                    tv_title.setText(result.getData().getTitle());
                    tv_last_time.setText(result.getData().getSketch());
                    tv_content.setText(result.getData().getDescribe());

                    // replaceData swaps the whole image list, so a reload replaces the images
                    // rather than appending to them.
                    erShouTaoDetailImageAdapter.replaceData(result.getData().getCover_img());
                    // The icon follows the same flag as is_sc: "1" shows the selected icon, any
                    // other value the plain one.
                    if (result.getData().getSc().equals("1")) {
                        iv_sc.setBackgroundResource(R.mipmap.ershoutao_icon_sc_selected);
                    } else {
                        iv_sc.setBackgroundResource(R.mipmap.ershoutao_icon_sc_big);
                    }
                    // When hf is "1", yc_ll with the content text replaces tv_yc; any other value
                    // shows tv_yc and hides yc_ll.
                    if (result.getData().getHf().equals("1")) {
                        tv_yc.setVisibility(View.GONE);
                        yc_ll.setVisibility(View.VISIBLE);
                        tv_yc_content.setText(result.getData().getContent());
                    } else {
                        tv_yc.setVisibility(View.VISIBLE);
                        yc_ll.setVisibility(View.GONE);
                    }
                    // The reply count is shown after a fixed prefix, e.g. a count of 3 gives "回复
                    // 3".
                    tv_huifu.setText("回复 " + result.getData().getReply_num());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are only logged; the views keep whatever the last successful load put
                // there.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty because this screen has no presenter to report errors through it.
     */
    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
