/*
 * Shows one post in full: its images in a swipeable pager, its text, its comment count and its
 * like count and state. getInfo fetches the post on first load and again on every restart, storing
 * it in dataBean, which the like button then reads and edits locally after ZanHelper reports
 * success. The image pages are built only on the first successful fetch, so later refreshes update
 * the text and counts but never the images. The comment button hands the same post id to the
 * comment screen.
 */
package com.talrovel.beautyhouse.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DongTaiDetailResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.DongTaiPingLun;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 动态图片详情
 */

public class DongTaiPicActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_pinlun)
    LinearLayout ll_pinlun;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.tv_pinlun_num)
    TextView tv_pinlun_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    private String TAG = DongTaiPicActivity.class.getSimpleName();
    /**
     * Post id from the launching intent's "id" extra. It stays empty if there are no extras, and
     * becomes null if the extras lack that key.
     */
    private String ID = "";
    /**
     * Null until the first successful detail response, so like taps are ignored until then. Each
     * refetch replaces it.
     */
    private DongTaiDetailResponse.DataBean dataBean;
    /**
     * Image paths. Null doubles as the flag that the pager has not yet been built.
     */
    List<String> list;
    /**
     * One inflated page per image path. The adapter holds this same list instance.
     */
    List<View> listViews = new ArrayList<View>();

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because this screen makes its requests directly.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll title bar below the status bar and uses a black navigation bar with dark
        // icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .statusBarColor(R.color.black)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_dongtai_detail;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ID = bundle.getString("id");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The activity's own toolbar replaces the base class's top bar, which is hidden to avoid
        // two bars.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ID);
                // Opens the comment list for the same post id, and onRestart refreshes the comment
                // count on return.
                Launcher.openActivity(DongTaiPicActivity.this, DongTaiPingLun.class, bundle);
            }
        });

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    return;
                }
                // An empty like flag means the state is unknown, so the tap does nothing rather
                // than guess.
                if (TextUtils.isEmpty(dataBean.getIs_up())) {
                    return;
                }
                // "0" means not yet liked, so the tap likes; any other non-empty value unlikes.
                // Type 20 is passed to both calls, and the post id must parse as an int or
                // parseInt throws.
                if ("0".equals(dataBean.getIs_up())) {
                    //点赞
                    ZanHelper.zan(DongTaiPicActivity.this, 20, Integer.parseInt(dataBean.getId()), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(DongTaiPicActivity.this, toastStr);
                            // Updates the count locally instead of refetching, for example 5
                            // becomes 6. Because is_up was just set to "1", the check below always
                            // picks the selected icon.
                            dataBean.setUp_num(dataBean.getUp_num() + 1);
                            dataBean.setIs_up("1");
                            tv_zan_num.setText("" + dataBean.getUp_num());
                            if (dataBean.getIs_up().equals("1")) {
                                iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz_selected);
                            } else {
                                iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(getContext(), faildStr);
                        }
                    });
                } else {
                    //取消点赞
                    ZanHelper.quxiaoZan(DongTaiPicActivity.this, 20, Integer.parseInt(dataBean.getId()), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(DongTaiPicActivity.this, toastStr);
                            // Mirrors the like path, for example 6 becomes 5, and is_up "0" always
                            // selects the plain icon.
                            dataBean.setUp_num(dataBean.getUp_num() - 1);
                            dataBean.setIs_up("0");
                            tv_zan_num.setText("" + dataBean.getUp_num());
                            if (dataBean.getIs_up().equals("1")) {
                                iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz_selected);
                            } else {
                                iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz);
                            }
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(DongTaiPicActivity.this, faildStr);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void initData() {
        // First load of the post. getInfo is also called again from onRestart.
        getInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches whenever the activity returns from the background, so counts changed
        // elsewhere, such as on the comment screen, are shown.
        getInfo();
    }

    private void getInfo() {
        // The token is added only when logged in, so guests can still view the post, and the
        // response decides is_up for the current user.
        RequestParams requestParams = new RequestParams("https://api.app.example/api/Member/dynamicDetails");
        requestParams.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取动态详情:" + ID);
        XHttp.post(requestParams, DongTaiDetailResponse.class, new RequestCallBack<DongTaiDetailResponse>() {
            @Override
            public void onSuccess(DongTaiDetailResponse result) {
                // Skips all view updates once the activity is finishing, since the response may
                // arrive after the user has left.
                if (isFinishing()) {
                    return;
                }
                // Responses with any status other than 1 are ignored without a message.
                if (result.status == 1) {
                    // Fresh server data overwrites any local like-count edits.
                    dataBean = result.getData();
                    tv_content.setText(result.getData().getContent());
                    tv_pinlun_num.setText(result.getData().getComment_num() + "");
                    tv_zan_num.setText(result.getData().getUp_num() + "");
                    // Only "1" shows the liked icon, while the click handler treats any non-empty
                    // value other than "0" as liked.
                    if ("1".equals(result.getData().getIs_up())) {
                        iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz_selected);
                    } else {
                        iv_zan.setBackgroundResource(R.mipmap.dongtai_icon_dz);
                    }

                    // Builds the pages once. Later refetches skip this, so listViews is not filled
                    // twice.
                    if (list == null) {
                        list = new ArrayList<>();
                        for (DongTaiDetailResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().getImgs()) {
                            list.add(mainIndexSlideBean.getPath());
                        }
                        for (String s : list) {
                            // Inflating with a null parent ignores the layout's root layout
                            // params, and the ViewPager supplies its own when it adds the page.
                            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_showpic, null);
                            ImageView showImageView = view.findViewById(R.id.item_iv);
                            // Scales each image to fit inside the page without cropping.
                            showImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideTools.loadImg(DongTaiPicActivity.this, s, showImageView);
                            listViews.add(view);
                        }
                        final PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(listViews);
                        viewPager.setAdapter(photoPagerAdapter);
                        viewPager.setCurrentItem(0);
                        // Attaching the adapter already triggers a layout, and this call makes the
                        // pager query getItemPosition for any existing pages.
                        photoPagerAdapter.notifyDataSetChanged();
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Shows the error only while the activity is still active.
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showMessage(DongTaiPicActivity.this, errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
            }
        });

    }

    /**
     * ViewPager适配器
     */
    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Pre-built pages indexed by position. The adapter neither copies nor creates views.
         */
        private List<View> list;

        public PhotoPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages, so the pager shows nothing instead of
            // failing.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own View, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the list, so it can be re-added when the user
            // swipes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Re-adds the pre-built view. This works only because destroyItem removed it first,
            // since a View cannot have two parents.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged makes the pager drop and
            // re-add all current pages.
            return POSITION_NONE;
        }
    }

}
