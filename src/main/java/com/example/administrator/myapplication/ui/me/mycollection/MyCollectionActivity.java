/*
 * Shows how many items the signed-in user has collected in eight categories, and opens a list
 * screen for whichever category row is tapped. initData first checks for a logged-in user; if
 * there is none, it shows a message, starts login and sends no request. Otherwise it sends a GET
 * carrying the user's token, and the response status decides the outcome. Status 1 fills the eight
 * count TextViews through data2View, status 8 hands off to LoginUtils.loginTimeOut, and any other
 * status toasts the server's info text. onViewClicked maps each row id to a target activity and a
 * title extra.
 */
package com.example.administrator.myapplication.ui.me.mycollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.jingyanvideo.JingYanVideoActivity;
import com.example.administrator.myapplication.ui.me.my.wodehuida.MyHuiDaActivity;
import com.example.administrator.myapplication.ui.me.my.wodetupian.MyPicActivity;
import com.example.administrator.myapplication.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengtao.MyZhengTaoZuoPinActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.ui.me.mycollection.bean.CollectionData;
import com.example.administrator.myapplication.ui.me.mycollection.bean.CollectionResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MyCollectionActivity extends BaseActivity {

    /**
     * Each category has a clickable row (…_ll) bound to onViewClicked and a TextView (…_tv) that
     * shows its count. The row and the TextView share the same name stem.
     */
    @BindView(R.id.mycollection_toolbar)
    Toolbar mycollection_toolbar;
    @BindView(R.id.zuopinshipin_ll)
    LinearLayout zuopinshipinLl;
    @BindView(R.id.jingyanshipin_ll)
    LinearLayout jingyanshipinLl;
    @BindView(R.id.zhengtaozuopinshipin_ll)
    LinearLayout zhengtaozuopinshipinLl;
    @BindView(R.id.zhengwu_ll)
    LinearLayout zhengwuLl;
    @BindView(R.id.tupian_ll)
    LinearLayout tupianLl;
    @BindView(R.id.zhuangxiuriji_ll)
    LinearLayout zhuangxiurijiLl;
    @BindView(R.id.zhuangxiuhuati_ll)
    LinearLayout zhuangxiuhuatiLl;
    @BindView(R.id.zhuangxiuzhinan_ll)
    LinearLayout zhuangxiuzhinanLl;
    @BindView(R.id.zuopinshipin_tv)
    TextView zuopinshipinTv;
    @BindView(R.id.jingyanshipin_tv)
    TextView jingyanshipinTv;
    @BindView(R.id.zhengtaozuopinshipin_tv)
    TextView zhengtaozuopinshipinTv;
    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;
    @BindView(R.id.tupian_tv)
    TextView tupianTv;
    @BindView(R.id.zhuangxiuriji_tv)
    TextView zhuangxiurijiTv;
    @BindView(R.id.zhuangxiuhuati_tv)
    TextView zhuangxiuhuatiTv;
    @BindView(R.id.zhuangxiuzhinan_tv)
    TextView zhuangxiuzhinanTv;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mycollection;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.mycollection_toolbar)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    /**
     * Same setup as ZhaoPinActivity: the bound toolbar becomes the action bar, the base mTopBar is
     * hidden, and the up arrow finishes the activity. getSupportActionBar relies on the toolbar
     * having been set on the line just before it.
     */
    private void initTopBar() {
        setSupportActionBar(mycollection_toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mycollection_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // Without a stored user there is no token to send, so the method stops here after
        // prompting login. The count views keep whatever the layout gave them.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // The loading indicator shown here is dismissed in the callback's onFinish.
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/member/myCollect");
        // The user checked above supplies the token query parameter for this request.
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, CollectionResponse.class, new RequestCallBack<CollectionResponse>() {
            @Override
            public void onSuccess(CollectionResponse response) {
                if (isFinishing())
                    return;
                // Status 1 means the data is usable, status 8 sends the user to log in again, and
                // any other value is shown as a toast of the response's info text. For example, a
                // status 8 response never reaches data2View, so the counts stay as they were.
                if (response.status == 1) {
                    data2View(response.data);
                } else if (response.status == 8) {
                    //重新登录
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }
            }

            // A failed request shows the library's message as a toast. The finishing check keeps
            // that toast off a screen that is closing.
            @Override
            public void onError(FailedReason reason, String msg) {
                if (isFinishing())
                    return;
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                if (isFinishing())
                    return;
                dismissLoading();
            }
        }, "https://app.example/api/member/myCollect");
    }

    /**
     * Writes each count into its TextView; if data is null, every view stays unchanged.
     * Concatenating with "" turns each value into a String before setText, so 12 becomes "12". The
     * pairings follow the code rather than the view names: the zhengtao view shows topic_num,
     * zhengwu shows whole_house_num, and zhuangxiuhuati shows decoration_topic_num.
     */
    private void data2View(CollectionData data) {
        if (data == null)
            return;
        zuopinshipinTv.setText("" + data.getWorks_video_num());
        jingyanshipinTv.setText("" + data.getExpirience_video_num());
        zhengtaozuopinshipinTv.setText("" + data.getTopic_num());
        zhengwuTv.setText("" + data.getWhole_house_num());
        tupianTv.setText("" + data.getGallery_num());
        zhuangxiuzhinanTv.setText("" + data.getDecoration_guide_num());
        zhuangxiurijiTv.setText("" + data.getDecoration_diary_num());
        zhuangxiuhuatiTv.setText("" + data.getDecoration_topic_num());

    }

    /**
     * Shows the text as a toast through ToastUtil, using the inherited mContext.
     */
    private void showMsg(String info) {
        ToastUtil.showMessage(mContext, info);
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }


    /**
     * One handler serves all eight rows and branches on the view id. The two video rows both open
     * JingYanVideoActivity with a FROM extra, and that extra's text is the only thing that tells
     * the two apart. The other six rows each open their own activity through Launcher, passing a
     * TITLE string in a Bundle.
     */
    @OnClick({R.id.zuopinshipin_ll, R.id.jingyanshipin_ll, R.id.zhengtaozuopinshipin_ll, R.id.zhengwu_ll, R.id.tupian_ll, R.id.zhuangxiuriji_ll, R.id.zhuangxiuhuati_ll, R.id.zhuangxiuzhinan_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zuopinshipin_ll: {
                Intent intent = new Intent(mContext, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "收藏的作品视频");
                startActivity(intent);
            }
            break;
            case R.id.jingyanshipin_ll: {
                Intent intent = new Intent(mContext, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "收藏的经验视频");
                startActivity(intent);
            }
            break;
            case R.id.zhengtaozuopinshipin_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的整套作品");
                Launcher.openActivity(this, MyZhengTaoZuoPinActivity.class, bundle);
            }
            break;
            case R.id.zhengwu_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的整屋");
                Launcher.openActivity(this, MyZhengWuActivity.class, bundle);
            }
            break;
            case R.id.tupian_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的图片");
                Launcher.openActivity(this, MyPicActivity.class, bundle);
            }
            break;
            case R.id.zhuangxiuriji_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的日记");
                Launcher.openActivity(this, MyZhuangXiuRiJiActivity.class, bundle);
            }
            break;
            // The zhuangxiuhuati row launches MyHuiDaActivity.
            case R.id.zhuangxiuhuati_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的话题");
                Launcher.openActivity(this, MyHuiDaActivity.class, bundle);
            }
            break;
            case R.id.zhuangxiuzhinan_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "收藏的文章");
                Launcher.openActivity(this, MyWenZhangActivity.class, bundle);
            }
            break;
        }
    }
}
