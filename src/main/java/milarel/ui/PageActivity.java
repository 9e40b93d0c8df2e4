/*
 * Runs a full-screen vertical video pager that plays one video per page, overlays comments as
 * scrolling avatar danmaku, and shows like, comment and share counts for the video on screen.
 * Launch extras choose a play mode: single mode fetches one detail by ID, while list modes take a
 * starting list and position and fetch further pages from a mode-specific endpoint when the pager
 * reaches the bottom. Each page change calls getDataFromNet, which cancels pending avatar tasks
 * and the earlier detail request, stores the response in the shared data field and redraws the
 * overlay through setTextState. setTextState then starts one GetBitmapForService per comment, and
 * each task adds an image danmaku. EventBus events can swap the detail, advance to the next video
 * or reload, and the lifecycle callbacks pause, resume and release the player and the danmaku
 * view.
 */
package milarel.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.DownloadEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.designer.bean.ShareImageResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.KeyBoardUtil;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.Download_DialogView;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.BitmapUtil;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import douyin.adapter.VideoPlayerAdapter;
import douyin.manage.OnViewPagerListener;
import douyin.manage.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import milarel.danmu.MyCacheStuffer;
import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;
import milarel.ui.event.DataEvent;
import milarel.ui.event.PlayEvent;
import milarel.ui.services.GetDataForService;
import milarel.widget.MyVideoView;

/**
 * Callbacks share state through fields: postion indexes dataList for the page on screen, data
 * holds that page's fetched detail, and page counts the list pages loaded so far.
 */
public class PageActivity extends AppCompatActivity {
    private String playTitle = "";
    private int playOtherId = 0;
    /**
     * initIntentData overwrites this with a default of 0 when the extra is missing. 0 matches no
     * constant, so such a launch takes the list path but never loads more pages.
     */
    private int playmode = -1;
    public static final int PLAYMODE_SIGNLE = 1;
    public static final int PLAYMODE_MULT = 2;
    public static final int PLAYMODE_OTHER = 3;
    public static final String PLAYMODE_OTHER_TITLE = "playTitle";
    public static final String PLAYMODE_OTHER_ID = "playOtherId";
    public static final int PLAYMODE_SEARCH = 4;
    public static final int PLAYMODE_ZXBK = 5;
    public static final int PLAYMODE_ZWAL = 6;
    public static final int PLAYMODE_ZPSP = 7;
    public static final int PLAYMODE_JYSP = 8;
    /**
     * Has the same value as PLAYMODE_SEARCH, so this class cannot tell the two apart, and an
     * intent carrying it follows the search branches.
     */
    public static final int PLAYMODE_ZUOPINJI = 4;
    private int ID;
    /**
     * Extra keys read by initIntentData; a caller must build its launch bundle with these exact
     * keys.
     */
    public static String PLAYMODE = "playMode";
    public static String FROMTYPE = "fromType";
    public static String PAGE = "page";
    public static String ALLROOM = "allroom";
    public static String ALLSTYLE = "allstyle";
    public static String ALLAPARTMENT = "allapartment";
    public static String ROOM = "room";
    public static String STYLE = "style";
    public static String APARTMENT = "apartment";
    public static String BEFORE_DECORATION_ID = "before_decoration_id";
    public static String DECORATION_ID = "decoration_id";
    public static String AFTER_DECORATION_ID = "after_decoration_id";
    public static String KEYWORD = "keyword";
    private String TAG = PageActivity.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Index in dataList of the page on screen; it is also the initial scroll target, and it picks
     * the comment target in send.
     */
    int postion;
    String fromType = "";
    /**
     * Last list page loaded. Each load-more request increments it before sending, and onError
     * decrements it again.
     */
    int page = 1;
    /**
     * -1 means the filter is not set; getVideoListFrom adds a filter to the request only when its
     * value differs from -1.
     */
    int allroom = -1;
    int allstyle = -1;
    int allapartment = -1;
    int room = -1;
    int style = -1;
    int apartment = -1;
    int before_decoration_id = -1;
    int decoration_id = -1;
    int after_decoration_id = -1;
    private String keyword = "";
    /**
     * Owns the pages shown by the RecyclerView; each load and each event passes it the whole
     * dataList through replaceData.
     */
    VideoPlayerAdapter videoPlayerAdapter = new VideoPlayerAdapter();
    /**
     * Local copies of list items, appended by initIntentData and the load-more callbacks; only id,
     * uid, url, avatar and group_id are filled in.
     */
    List<Data> dataList = new ArrayList<>();
    // true while a next page is being loaded, or when no more pages exist
    private boolean isLoadMoreData;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglun_iv;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.zan_iv)
    ImageView zan_iv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.zuopinxiangqing_tv)
    TextView zuopinxiangqingTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.pinglun_fl)
    FrameLayout pinglun_fl;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.zan_fl)
    FrameLayout zan_fl;
    @BindView(R.id.zan_tv)
    TextView zanTv;
    @BindView(R.id.pinglun_tv)
    TextView pinglunTv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    /**
     * Detail of the video on screen. It is set to null when a new detail request starts, and the
     * click handlers do nothing until a response sets it again.
     */
    Data data;
    BottomSheetDialog dialog;
    /**
     * Built once by showDialog and then reused for every later share tap.
     */
    BottomDialogView bottomDialogView;
    /**
     * Cover path returned by the synthesis request; the reused share listeners read it at click
     * time, so they always use the latest value.
     */
    String shareCover;
    /**
     * Collect icon inside the share sheet; it is assigned only when the sheet is first built.
     */
    ImageView shoucang_iv;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;
    /**
     * Set only when onPause actually paused a player, so onResume resumes only a video it paused
     * itself.
     */
    private boolean isPause = false;
    private DanmakuContext danmakuContext;
    GetDataForService getDataForService;
    @BindView(R.id.close_btn)
    Button close_btn;
    /**
     * Starts false to match danmakuView.hide() in onCreate; the close_btn branch of onViewClicked
     * flips it.
     */
    private boolean isShowDanmu = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page);
        // ButterKnife must bind the views before anything below touches them.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; onEventBus receives events on the main
        // thread.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads playmode, dataList and postion from the extras.
        initIntentData();
        // The animation must load before headIv.startAnimation below, or that call would get null.
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        initView();
        // The danmaku context must exist before initData, because a detail response leads to
        // addDanmaKuShowTextAndImage, which uses danmakuContext.
        initDanMaku();
        // Danmaku start hidden, which matches isShowDanmu being false.
        danmakuView.hide();
        headIv.startAnimation(rotate);
        ImmersionBar.with(this).titleBar(R.id.top_view).fullScreen(true).transparentBar().init();
        // Runs last so that the first detail request sees the mode, list and position set up
        // above.
        initData();

    }

    /**
     * Expects launch extras to be present. In single mode only ID is read. In every other mode it
     * reads the start position and the mode's paging parameters, then converts the passed list
     * into local Data items.
     */
    public void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The list arrives as a serialized list of another bean type and is read only outside
        // single mode.
        List<com.talrovel.beautyhouse.ui.shipin.bean.Data> _dataList = (List<com.talrovel.beautyhouse.ui.shipin.bean.Data>) bundle.getSerializable("DATA");
        ID = bundle.getInt("ID", -1);
        playmode = bundle.getInt(PLAYMODE, 0);
        // Single mode skips the whole block, so dataList stays empty and initData fetches by ID
        // instead.
        if (playmode != PLAYMODE_SIGNLE) {
            // Defaults to 0, which is the first item of the passed list.
            postion = bundle.getInt("POSTION", 0);
            if (playmode == PLAYMODE_MULT) {
                fromType = bundle.getString(FROMTYPE, "");
                allroom = bundle.getInt(ALLROOM, -1);
                allstyle = bundle.getInt(ALLSTYLE, -1);
                allapartment = bundle.getInt(ALLAPARTMENT, -1);
                room = bundle.getInt(ROOM, -1);
                style = bundle.getInt(STYLE, -1);
                apartment = bundle.getInt(APARTMENT, -1);
                before_decoration_id = bundle.getInt(BEFORE_DECORATION_ID, -1);
                decoration_id = bundle.getInt(DECORATION_ID, -1);
                after_decoration_id = bundle.getInt(AFTER_DECORATION_ID, -1);
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "fromType:" + fromType + ",page:" + page + ",allroom:" + allroom + ",allstyle:" + allstyle + ",allapartment:" + allapartment + ",room:" + room + ",style:" + style + ",apartment:" + apartment + ",before_decoration_id:" + before_decoration_id + ",decoration_id:" + decoration_id + ",after_decoration_id:" + after_decoration_id);
            } else if (playmode == PLAYMODE_OTHER) {
                playOtherId = bundle.getInt(PLAYMODE_OTHER_ID, 0);
                playTitle = bundle.getString(PLAYMODE_OTHER_TITLE, "");
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "playTitle:" + playTitle + ",playOtherId:" + playOtherId + ",page:" + page);
            } else if (playmode == PLAYMODE_SEARCH) {
                page = bundle.getInt(PAGE, 1);
                keyword = bundle.getString(KEYWORD);
                CL.e(TAG, "keyword:" + keyword + "page:" + page);
            } else if (playmode == PLAYMODE_ZXBK) {
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "page:" + page);
            } else if (playmode == PLAYMODE_ZWAL) {
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "page:" + page);
            } else if (playmode == PLAYMODE_ZPSP) {
                playOtherId = bundle.getInt(PLAYMODE_OTHER_ID, 0);
                playTitle = bundle.getString(PLAYMODE_OTHER_TITLE, "");
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "playTitle:" + playTitle + ",playOtherId:" + playOtherId + ",page:" + page);
            } else if (playmode == PLAYMODE_JYSP) {
                playOtherId = bundle.getInt(PLAYMODE_OTHER_ID, 0);
                playTitle = bundle.getString(PLAYMODE_OTHER_TITLE, "");
                page = bundle.getInt(PAGE, 1);
                CL.e(TAG, "playTitle:" + playTitle + ",playOtherId:" + playOtherId + ",page:" + page);
            }
            // Copies only five fields. Title, counts and comments arrive later from the detail
            // request. Concatenating with "" turns a null avatar into the text "null", which
            // GetBitmapForService then treats as having no image.
            for (com.talrovel.beautyhouse.ui.shipin.bean.Data _data : _dataList) {
                Data data = new Data();
                data.setAvatar("" + _data.getAvatar());
                data.setId(_data.getId());
                data.setUid(_data.getUid());
                data.setUrl(_data.getUrl());
                data.setGroup_id(_data.getGroup_id());
                dataList.add(data);
            }
        }
    }

    public void initView() {
        // A vertical pager layout manager, so each page fills the screen and a swipe moves one
        // item.
        viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(viewPagerLayoutManager);
        recycleview.setAdapter(videoPlayerAdapter);
        // The page callbacks are registered before any data is set, so the first layout can fire
        // onInitComplete.
        initListener();
        if (playmode != PLAYMODE_SIGNLE) {
            // In single mode the adapter stays empty until setTextState puts the fetched detail
            // into it.
            videoPlayerAdapter.replaceData(dataList);
            // Position 0 is already the first page, so scrolling is only needed for a later start.
            if (postion != 0) {
                recycleview.scrollToPosition(postion);
            }
        }
        back_iv.setOnClickListener((View v) -> {
            finish();
        });
    }

    private void initListener() {
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                // playVideo plays the video view of the RecyclerView's first attached child; it
                // does not read its argument.
                playVideo(postion);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                // Picks which attached child to release: index 0 when isNext is true and index 1
                // otherwise.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);


            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onPageSelected(int _position, boolean isBottom) {
                CL.e(TAG, "调用了postion:"+postion+",_position:"+_position+",isBottom:"+isBottom);
                // Ignores repeated callbacks for the same page. This also covers the first
                // selection at the start position, since initData has already requested that
                // detail.
                if(postion==_position){
                    return;
                }
                // Removes the previous video's comments before the new detail arrives.
                if (danmakuView != null) {
                    danmakuView.clear();
                }
                // The bounds check prevents an index past the list; postion changes only when the
                // check passes.
                if (!RuleUtils.isEmptyList(dataList) && _position <= dataList.size() - 1) {
                    postion = _position;
                    getDataFromNet(dataList.get(postion).getId());
                    CL.e("获取视频详情","开始获取");
                }
                Log.e(TAG, "选中位置:" + _position + "  是否是滑动到底部:" + isBottom);
                // Only the list modes fetch more. Single mode and unknown modes fall through, and
                // the flag stays false.
                if (isBottom && !isLoadMoreData) {
                    if (playmode == PLAYMODE_MULT) {
                        // The flag is set before the request so that further bottom callbacks
                        // during the request cannot start a second load.
                        isLoadMoreData = true;
                        getVideoListFrom();
                    } else if (playmode == PLAYMODE_OTHER) {
                        isLoadMoreData = true;
                        getVideoOtherListFrom();
                    } else if (playmode == PLAYMODE_SEARCH) {
                        isLoadMoreData = true;
                        searchVideoListFrom();
                    } else if (playmode == PLAYMODE_ZXBK) {
                        isLoadMoreData = true;
                        zxbkVideoListFrom();
                    } else if (playmode == PLAYMODE_ZWAL) {
                        isLoadMoreData = true;
                        zwalVideoListFrom();
                    } else if (playmode == PLAYMODE_ZPSP) {
                        isLoadMoreData = true;
                        ZPSPVideoListFrom();
                    } else if (playmode == PLAYMODE_JYSP) {
                        isLoadMoreData = true;
                        JYSPVideoListFrom();
                    }

                }
                // Called for every new page, including the case where the bounds check above did
                // not move postion.
                playVideo(postion);

            }
        });
    }

    MyVideoView videoView;

    /**
     * Only one player reference is kept, so the previous player is released before the field
     * points at the new page's player.
     */
    private void playVideo(int _postion) {
        View itemView = recycleview.getChildAt(0);
        if (videoView != null) {
            videoView.release();
        }
        videoView = itemView.findViewById(R.id.video_view);
        videoView.startPlayLogic();
    }

    private void releaseVideo(int index) {
        // getChildAt returns null when fewer children are attached, so the release is skipped in
        // that case.
        View itemView = recycleview.getChildAt(index);
        if (itemView != null) {
            MyVideoView videoView = itemView.findViewById(R.id.video_view);
            if (videoView != null) {
                videoView.release();
            }
        }
    }

    private void initDanMaku() {
        // prepared starts drawing once the view is ready. drawingFinished clears the view and
        // calls data2Danmu again, so the current video's comments replay in a loop while data is
        // set.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                CL.e(TAG, "===prepared===");
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
                CL.e(TAG, "===drawingFinished===");
                danmakuView.clear();
                data2Danmu();
            }
        });
        // Scroll-type danmaku are limited to one line, so comments pass one at a time in a single
        // row.
        final int maxLines = 1;
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxLines); // 滚动弹幕最大显示1行


        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // The same true value is stored for both the scrolling and the fixed-top types.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        // Uses a stroke style of width 3, turns off merging of duplicate texts so repeated
        // comments each show, speeds scrolling and text by a factor of 1.2, and draws through
        // MyCacheStuffer with the proxy below. The gap between items is 40sp in pixels.
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new MyCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(sp2px(40));
        // The parser returns an empty set, so nothing is preloaded; every danmaku is added later
        // through addDanmaku.
        danmakuView.prepare(new BaseDanmakuParser() {

            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * releaseResource clears the tag, so the map holding the rounded bitmap is dropped when the
     * library releases a danmaku.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;
        }
    };

    /**
     * Keeps every started avatar task so getDataFromNet and onDestroy can cancel them.
     */
    List<GetBitmapForService> getBitmapForServices = new ArrayList<>();

    /**
     * execute() runs tasks one at a time on AsyncTask's serial executor, so the avatars for a
     * video's comments load in order.
     */
    private void creatImageDanmu(String imageUrl, String content, boolean local) {
        GetBitmapForService getBitmapForService = new GetBitmapForService(imageUrl, content, local);
        getBitmapForServices.add(getBitmapForService);
        getBitmapForService.execute();
    }

    /**
     * Inner class: it downloads one avatar in the background and hands it with the comment text to
     * addDanmaKuShowTextAndImage of the enclosing activity.
     */
    public class GetBitmapForService extends AsyncTask<Void, Void, Void> {
        String imageUrl;
        boolean local;
        String content;
        Bitmap bitmap;

        public GetBitmapForService(String imageUrl, String content, boolean local) {
            this.imageUrl = imageUrl;
            this.content = content;
            this.local = local;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Empty or null URLs fall back to the default image.
            if (imageUrl == null || imageUrl.equals("")) {
                String headStr = "http://static.example/upload/default.png";
                bitmap = BitmapUtil.getBitmapFromNet(headStr);
            } else {
                // Only URLs ending in png or jpg are fetched. For example, "a.jpeg" ends in "peg",
                // so it takes the default image, and so does the text "null" made by
                // initIntentData.
                if (imageUrl.endsWith("png") || imageUrl.endsWith("jpg")) {
                    CL.e(TAG, "有头像" + imageUrl);
                    bitmap = BitmapUtil.getBitmapFromNet(imageUrl);
                } else {
                    String headStr = "http://static.example/upload/default.png";
                    CL.e(TAG, "没有头像" + imageUrl);
                    bitmap = BitmapUtil.getBitmapFromNet(headStr);
                }
            }
            // Skips adding the danmaku once cancel() has been called, for example after
            // getDataFromNet switched to another video.
            if (bitmap != null && !isCancelled()) {
                addDanmaKuShowTextAndImage(bitmap, content, local);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            CL.e(TAG, "回收了bitmap:" + bitmap);
            if(bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
                bitmap=null;
            }
        }
    }

    /**
     * Posts a comment with type "9". The target is ID in single mode, or the id of the list item
     * at postion otherwise. The token is added only when a user is logged in.
     */
    private void send(String s) {
        RequestParams params = new RequestParams("https://api.example/api/member/comment");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("type", "9");
        if (playmode == PLAYMODE_SIGNLE) {
            params.addParameter("type_id", ID);
        } else {
            params.addParameter("type_id", dataList.get(postion).getId());
        }
        params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // A successful post shows nothing, because sendStr2Service has already shown the
                // comment as a local danmaku; only a non-1 status shows the server's message.
                if (result.status != 1 && !isFinishing()) {
                    ToastUtil.showMessage(PageActivity.this, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(PageActivity.this, errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests a share image built from the current cover and opens the share sheet with the
     * returned path; callers guard data against null first.
     */
    private void getCoverImag() {
        RequestParams params = new RequestParams("https://api.example/api/Video/synthesis");
        params.addParameter("dst_path", data.getCover_img());
        CL.e("spms", params.toString());
        XHttp.post(params, ShareImageResponse.class, new RequestCallBack<ShareImageResponse>() {
            @Override
            public void onSuccess(ShareImageResponse result) {
                // The response can arrive after the activity has begun finishing, and a dialog
                // must not open then.
                if (!isFinishing()) {
                    showDialog(result.getData().getPath());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(PageActivity.this, errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Starts the first detail request: by ID in single mode, or for the list item at postion
     * otherwise.
     */
    public void initData() {
        if (playmode == PLAYMODE_SIGNLE) {
            getDataFromNet(ID);
        } else {
            getDataFromNet(dataList.get(postion).getId());
        }
    }

    /**
     * Converts sp to whole pixels with rounding. Example: at a scaledDensity of 3.0, 40sp gives 40
     * × 3 + 0.5 = 120.5, which truncates to 120.
     */
    private int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Called on the GetBitmapForService background thread. It builds a right-to-left scrolling
     * danmaku that carries its rounded avatar and text only in the tag map, and returns early if
     * the bitmap, its rounded copy or the danmaku is null.
     */
    private void addDanmaKuShowTextAndImage(Bitmap bitmap, String msg, boolean local) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (bitmap == null) {
            return;
        }
        Bitmap bitmap1 = BitmapUtil.makeRoundCorner(bitmap);
        if (bitmap1 == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", msg);
        map.put("bitmap", bitmap1);
        if (danmaku == null) {
            return;
        }
        danmaku.tag = map;
        // Empty text and a text size of 0 leave drawing to the cache stuffer, which gets the
        // content from the tag.
        danmaku.text = "";
        danmaku.padding = 0;
        // The user's own comment (local) gets priority 1; fetched comments get 0.
        if (local) {
            danmaku.priority = 1;
        } else {
            danmaku.priority = 0;
        }
        // Marks the item as live so it is scheduled from the time set below.
        danmaku.isLive = true;
        danmaku.textSize = 0;
        if (danmakuView != null && danmaku != null) {
            // Starts 1200 ms after the view's current time, so the item enters shortly after being
            // added.
            danmaku.setTime(danmakuView.getCurrentTime() + 1200);
            danmakuView.addDanmaku(danmaku);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes danmaku only if they were prepared and paused, so a view that is still preparing
        // is left alone.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }

        if (videoView != null) {
            if (isPause) {
                videoView.onVideoResume();
                isPause = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing requires a prepared view; the player is paused and the isPause flag records it
        // for onResume.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }

        if (videoView != null) {
            videoView.onVideoPause();
            isPause = true;
        }
    }

    /**
     * Builds the share sheet on the first call and reuses it afterwards. The listeners read the
     * data field at click time, so they act on whichever video is current when tapped.
     */
    private void showDialog(String Cover) {
        if (data == null) {
            return;
        }
        // Updated on every call, so the reused share listeners get the newest cover.
        shareCover = Cover;
        if (bottomDialogView == null) {
            if (data != null) {

                View view = View.inflate(PageActivity.this, R.layout.dialog_bottom_shipin, null);
                LinearLayout wx_ll = view.findViewById(R.id.wx_ll);
                LinearLayout pengyouquan_ll = view.findViewById(R.id.pengyouquan_ll);
                LinearLayout weibo_ll = view.findViewById(R.id.weibo_ll);
                LinearLayout qq_ll = view.findViewById(R.id.qq_ll);
                LinearLayout save_ll = view.findViewById(R.id.save_ll);
                LinearLayout shoucang_ll = view.findViewById(R.id.shoucang_ll);
                shoucang_iv = view.findViewById(R.id.shoucang_iv);
                // Each share target runs the same steps: share, call shareIncrease to count it,
                // then close the sheet.
                wx_ll.setOnClickListener(
                        v -> {
                            ShareHelper.shareWX(PageActivity.this, ShareHelper.SHIPIN, data.getId(), data.getTitle(), data.getDesc(), shareCover, data.getUser_nickname());
                            shareIncrease();
                            bottomDialogView.dismiss();
                        }
                );
                pengyouquan_ll.setOnClickListener(
                        v -> {
                            ShareHelper.sharePengyouquan(PageActivity.this, ShareHelper.SHIPIN, data.getId(), data.getTitle(), data.getDesc(), shareCover, data.getUser_nickname());
                            shareIncrease();
                            bottomDialogView.dismiss();
                        }
                );
                weibo_ll.setOnClickListener(
                        v -> {
                            ShareHelper.shareWB(PageActivity.this, ShareHelper.SHIPIN, data.getId(), data.getTitle(), data.getDesc(), shareCover, data.getUser_nickname());
                            shareIncrease();
                            bottomDialogView.dismiss();
                        }
                );
                qq_ll.setOnClickListener(
                        v -> {
                            ShareHelper.shareQQ(PageActivity.this, ShareHelper.SHIPIN, data.getId(), data.getTitle(), data.getDesc(), shareCover, data.getUser_nickname());
                            shareIncrease();
                            bottomDialogView.dismiss();
                        }
                );
                // Closes the sheet, then opens a download dialog for the watermarked URL of the
                // current video.
                save_ll.setOnClickListener(
                        v -> {
                            bottomDialogView.dismiss();
                            if (data != null) {
                                new Download_DialogView(PageActivity.this, data.getWater_url(), data.getId() + "", true, true).show();
                            }
                        }
                );

                // Does nothing until the detail gives a collect state. "0" sends a collect request
                // and any other value sends an uncollect request; type 7 is used when getType() is
                // "works" and 8 otherwise. The state and icon change only in the success callback.
                shoucang_ll.setOnClickListener(
                        v -> {
                            if (data != null) {
                                if (TextUtils.isEmpty(data.getIs_collect())) {
                                    return;
                                }
                                if ("0".equals(data.getIs_collect())) {
                                    ShouCangHelper.shoucang(PageActivity.this, "works".equals(data.getType()) ? 7 : 8, data.getId(), "", new JiaoHuResultCallBack() {
                                        @Override
                                        public void jiaohuOK(String toastStr) {
                                            ToastUtil.showMessage(PageActivity.this, toastStr);
                                            data.setIs_collect("1");
                                            shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_select);
                                        }

                                        @Override
                                        public void jiaohuFaild(String faildStr) {
                                            ToastUtil.showMessage(PageActivity.this, faildStr);
                                        }
                                    });
                                } else {
                                    ShouCangHelper.quxiaoShouCang(PageActivity.this, "works".equals(data.getType()) ? 7 : 8, data.getId(), "", new JiaoHuResultCallBack() {
                                        @Override
                                        public void jiaohuOK(String toastStr) {
                                            ToastUtil.showMessage(PageActivity.this, toastStr);
                                            data.setIs_collect("0");
                                            shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_normal);
                                        }

                                        @Override
                                        public void jiaohuFaild(String faildStr) {
                                            ToastUtil.showMessage(PageActivity.this, faildStr);
                                        }
                                    });
                                }
                                bottomDialogView.dismiss();
                            }
                        }
                );
                bottomDialogView = new BottomDialogView(PageActivity.this, view, true, true);

            }

        }
        // The sheet is reused, so the collect icon is refreshed from the current detail on every
        // show.
        if (data != null) {
            if (data.getIs_collect().equals("0")) {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_normal);
            } else {
                shoucang_iv.setBackgroundResource(R.mipmap.ic_shoucang_select);
            }
        }
        bottomDialogView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        EventBus.getDefault().unregister(this);
        if (videoView != null) {
            videoView.release();
        }
        // Only multi mode clears the list; other list modes keep their items.
        if (playmode == PLAYMODE_MULT) {
            if (dataList != null) {
                dataList.clear();
            }
        }
        if (getDataForService != null) {
            getDataForService.cancel(true);
        }
        for (GetBitmapForService getBitmapForService : getBitmapForServices) {
            getBitmapForService.cancel(true);
        }
    }

    /**
     * Back button bound by ButterKnife; initView gives it a listener that finishes the activity.
     */
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Rotation loaded in onCreate and started on the avatar once.
     */
    Animation rotate;

    /**
     * Loads the detail for one video id. It clears the old overlay state first so that stale
     * comments and clicks cannot apply to the new video.
     */
    protected void getDataFromNet(int id) {
        // Click handlers check for null, so taps are ignored until this request succeeds.
        data = null;
        if (danmakuView != null) {
            danmakuView.clear();
        }
        // Stops avatar tasks started for the previous video, so its comments are not added to the
        // new one.
        for (GetBitmapForService getBitmapForService : getBitmapForServices) {
            getBitmapForService.cancel(true);
        }
        getBitmapForServices.clear();
        // This string is also passed as the tag of the XHttp.get call below, so this call targets
        // any earlier detail request still running.
        XHttp.cancelByTag("https://api.example/api/Video/videoDetail");
        RequestParams params = new RequestParams("https://api.example/api/Video/videoDetail");
        params.addParameter("id", id);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取数据的链接:" + params.getUri() + ",id:" + id);
        CL.e("获取视频详情","开始网络请求");
        XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse result) {
                // Only status 1 with a non-null payload replaces data. Any other response leaves
                // data null, which keeps the buttons inactive.
                if (result.status == 1) {
                    Data _data = result.getData();
                    CL.e("获取视频详情","返回网络请求成功");
                    if (_data != null) {
                        data = _data;
                        setTextState(_data);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e("获取视频详情","返回网络请求失败");
                // Finishes the activity only for this exact error text; any other failure is
                // logged and the screen stays as it is.
                if(errorInfo.equals("视频不存在")){
                    ToastUtil.showMessageCenter(PageActivity.this,"视频不存在");
                    finish();
                }

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoDetail");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        if (event == null) {
            return;
        }
        if (event instanceof DataEvent) {
            data = ((DataEvent) event).getData();
            if (data == null) {
                return;
            }
            setTextState(data);
        }
        if (event instanceof PlayEvent) {
            // In single mode the same ID is fetched again, which replays the one video.
            if (playmode == PLAYMODE_SIGNLE) {
                getDataFromNet(ID);
            } else if (!RuleUtils.isEmptyList(dataList)) {
                if (videoView != null) {
                    videoView.release();
                }
                // Stays on the last item instead of moving past the end. Example: with 5 items at
                // postion 4, postion stays 4 and that video is reloaded.
                if (postion != dataList.size() - 1) {
                    postion++;
                }
                // The list is rebound before the scroll so that the target position exists.
                videoPlayerAdapter.replaceData(dataList);
                recycleview.scrollToPosition(postion);
                getDataFromNet(dataList.get(postion).getId());
            }
        }

        if (event instanceof DownloadEvent) {
            initData();
        }
    }

    /**
     * Fills the overlay from a detail. In single mode it also makes a one-item list and rebinds
     * the adapter, because that mode has no dataList.
     */
    private void setTextState(Data data) {
        if (playmode == PLAYMODE_SIGNLE) {
            ArrayList<Data> _dataList = new ArrayList<>();
            _dataList.add(data);
            videoPlayerAdapter.replaceData(_dataList);
            recycleview.setAdapter(videoPlayerAdapter);
            recycleview.setNestedScrollingEnabled(false);
        }
        zanTv.setText(data.getUp_num() + "");
        pinglunTv.setText(data.getComment_num() + "");
        shareTv.setText(data.getShare_num() + "");
        nickname_tv.setText("@" + data.getUser_nickname());
        // The related-works link shows only when whole_id is non-empty and not "0".
        if (!TextUtils.isEmpty(data.getWhole_id())) {
            if (!"0".equals(data.getWhole_id())) {
                zuopinxiangqingTv.setVisibility(View.VISIBLE);
            } else {
                zuopinxiangqingTv.setVisibility(View.GONE);
            }
        } else {
            zuopinxiangqingTv.setVisibility(View.GONE);

        }
        String title = "";
        String content = "";
        // getTitle wraps the title in # marks before it is placed in the caption.
        title = getTitle(data.getTitle());
        if (TextUtils.isEmpty(data.getDesc())) {
            content = "";
        } else {
            // Descriptions longer than 24 chars are cut. Example: a 30-char description becomes
            // its first 24 chars plus "...", 27 chars in all.
            if (data.getDesc().length() > 24) {
                StringBuffer stringBuffer = new StringBuffer(data.getDesc());
                content = stringBuffer.substring(0, 24) + "...";
            } else {
                content = data.getDesc();
            }
        }
        // Builds HTML with the description in grey and the title in white bold monospace. If both
        // are empty, content stays empty.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
            content = "<font color=\"#d3d3d3\">" + content + "</font>" + "<font color=\"#ffffff\"><tt><b>" + title + "</b></tt></font>";
        } else if (!TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
            content = "<font color=\"#d3d3d3\">" + content + "</font>";
        } else if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
            content = "<font color=\"#ffffff\"><tt><b>" + title + "</b></tt></font>";
        }
        CL.e(TAG, "说明图:" + content);
        contentTv.setText(Html.fromHtml(content));
        numTv.setText(data.getRead_num() + "次播放");
        // A missing or "0" like state shows the plain icon; any other value shows the selected
        // icon.
        if (TextUtils.isEmpty(data.getIs_up()) || "0".equals(data.getIs_up())) {
            zan_iv.setBackgroundResource(R.mipmap.ic_play_zan);
        } else {
            zan_iv.setBackgroundResource(R.mipmap.ic_play_zan_select);
        }
        // Starts this video's comment danmaku; drawingFinished in initDanMaku starts them again
        // later.
        data2Danmu();
        GlideTools.loadCircleBoardImg(PageActivity.this, data.getAvatar(), headIv, "#ffffff", 1);
    }

    /**
     * Starts one avatar task per comment of the current detail, each a non-local (priority 0)
     * danmaku; nothing happens when data or its comment list is empty.
     */
    private void data2Danmu() {
        if (data == null) {
            return;
        }
        List<Comment_list> comment_lists = data.getComment_list();
        if (!RuleUtils.isEmptyList(comment_lists)) {
            CL.e(TAG, "有评论");
            for (Comment_list item : comment_lists) {
                CL.e(TAG, "弹幕:" + item.getComment_content() + ",头像：" + item.getAvatar());
                creatImageDanmu(item.getAvatar(), item.getComment_content(), false);
            }
        } else {
            CL.e(TAG, "没有评论");
        }
    }

    /**
     * Makes sure the title starts and ends with #. Examples: "abc" becomes "#abc#", "#abc" becomes
     * "#abc#", and a lone "#" is returned as is because it both starts and ends with #.
     */
    private String getTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        } else {
            if (title.startsWith("#") && title.endsWith("#")) {
                return title;
            } else {
                if (!title.startsWith("#")) {
                    title = "#" + title;
                }
                if (!title.endsWith("#")) {
                    title = title + "#";
                }
                return title;
            }
        }
    }

    /**
     * Every action needs a loaded detail, so all taps are ignored while data is null.
     */
    @OnClick({R.id.pinglun_fl, R.id.share_fl, R.id.zan_fl, R.id.zuopinxiangqing_tv, R.id.content_tv, R.id.head_iv, R.id.nickname_tv, R.id.close_btn, R.id.pinglunclick_tv})
    public void onViewClicked(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.pinglun_fl:
                if (data == null) {
                    return;
                }
                LauncherUtils.toShiPinPingLun(PageActivity.this, data.getId(), 9);
                break;
            case R.id.share_fl:
                if (data == null) {
                    return;
                }
                getCoverImag();
                break;
            case R.id.zan_fl:
                if (data == null) {
                    return;
                }
                // Without a like state from the server, the tap does nothing.
                if (TextUtils.isEmpty(data.getIs_up())) {
                    return;
                }
                // Like state "0" sends a like; any other value sends an unlike. Both use type 5,
                // and the icon, state and count change only in the success callback, by +1 or -1.
                if ("0".equals(data.getIs_up())) {
                    ZanHelper.zan(PageActivity.this, 5, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(PageActivity.this, toastStr);
                            data.setIs_up("1");
                            zan_iv.setBackgroundResource(R.mipmap.ic_play_zan_select);
                            data.setUp_num(data.getUp_num() + 1);
                            zanTv.setText("" + data.getUp_num());
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(PageActivity.this, faildStr);
                        }
                    });

                } else {
                    ZanHelper.quxiaoZan(PageActivity.this, 5, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(PageActivity.this, toastStr);
                            zan_iv.setBackgroundResource(R.mipmap.ic_play_zan);
                            data.setIs_up("0");
                            data.setUp_num(data.getUp_num() - 1);
                            zanTv.setText("" + data.getUp_num());
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(PageActivity.this, faildStr);
                        }
                    });
                }
                break;
            case R.id.zuopinxiangqing_tv:
                String whole_id = data.getWhole_id();
                if (!TextUtils.isEmpty(whole_id)) {
                    if (!"0".equals(data.getWhole_id())) {
                        // whole_id is parsed as an int for the works page, after the check above
                        // has ruled out empty and "0".
                        LauncherUtils.toZhengWuDetails(PageActivity.this, Integer.parseInt(whole_id));
                    } else {
                        ToastUtil.showMessage(PageActivity.this, "暂无关联作品");
                    }
                } else {
                    ToastUtil.showMessage(PageActivity.this, "暂无关联作品");
                }
                break;
            case R.id.content_tv:
                // Opens the works list with the raw title, not the #-wrapped one.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", data.getTitle());
                Launcher.openActivity(PageActivity.this, ZhengTaoZuoPinActivity.class, bundle);
                break;
            case R.id.head_iv:
                if (data == null) {
                    return;
                }
                bundle = new Bundle();
                // The uid is cast to int for the profile extra. group_id picks the profile page
                // from "1" to "4"; any other value opens nothing.
                bundle.putInt("ID", (int) data.getUid());
                if (data.getGroup_id().equals("1")) {
                    Launcher.openActivity(PageActivity.this, UserDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("2")) {
                    Launcher.openActivity(PageActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("3")) {
                    Launcher.openActivity(PageActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("4")) {
                    Launcher.openActivity(PageActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            case R.id.nickname_tv:
                if (data == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("ID", (int) data.getUid());
                if (data.getGroup_id().equals("1")) {
                    Launcher.openActivity(PageActivity.this, UserDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("2")) {
                    Launcher.openActivity(PageActivity.this, DesignerDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("3")) {
                    Launcher.openActivity(PageActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("4")) {
                    Launcher.openActivity(PageActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            case R.id.close_btn:
                // Toggles danmaku visibility and swaps the button icon to match the new state.
                if (isShowDanmu) {
                    danmakuView.hide();
                    isShowDanmu = false;
                    close_btn.setBackgroundResource(R.mipmap.ic_danmu_close);
                } else {
                    danmakuView.show();
                    isShowDanmu = true;
                    close_btn.setBackgroundResource(R.mipmap.ic_danmu_open);
                }


                break;

            case R.id.pinglunclick_tv:
                showCommentDialog();
                break;
        }
    }

    /**
     * Builds a new bottom sheet on every call. Measuring with unspecified sizes gives the layout's
     * natural height, and that height is used as the peek height so the whole input row shows when
     * the sheet opens.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener((View v) -> {
            sendStr2Service(commentText);
        });
        // Returning false lets the editor keep its default handling after a send.
        commentText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText);
            }
            return false;
        });
        dialog.show();
        showSoft(commentText);
        // The keyboard is shown on open and hidden on every dismiss, including the dismiss after
        // sending.
        dialog.setOnDismissListener((dia) -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(PageActivity.this);
        });
    }

    /**
     * Trims the input. Empty text only shows a toast. A logged-out user is sent to login and
     * nothing is posted. Otherwise the comment appears at once as a local danmaku with the user's
     * avatar, then it is posted and the sheet closes.
     */
    private void sendStr2Service(EditText editText) {
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(PageActivity.this, getString(R.string.nologin));
                LoginUtils.login(PageActivity.this);
                return;
            } else {
                if (UserHelper.getUser() != null) {
                    creatImageDanmu(UserHelper.getUser().avatar, commentContent, true);
                }
            }
            send(commentContent);
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(PageActivity.this, "评论内容不能为空");
        }

    }


    /**
     * Shows the keyboard for the activity; the EditText argument is not read.
     */
    private void showSoft(EditText et_search_key) {
        KeyBoardUtil.showKeyBoard(PageActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "requestCode:" + requestCode + "，resultCode：" + resultCode + ",data:" + data);
        // Forwards the result to the UMeng share API, which needs it to finish share flows started
        // from the share sheet.
        UMShareAPI.get(PageActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Load-more for multi mode. page is raised before the request. fromType picks which filters go
     * out: "all" sends the all* filters plus the three decoration ids, "works" sends room, style
     * and apartment, "experience" sends the decoration ids, and any other type sends only type.
     */
    private void getVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/Video/AllVideoList");
        params.addParameter("type", fromType);
        switch (fromType) {
            case "all":
                if (allroom != -1) {
                    params.addParameter("room", allroom);
                }

                if (allstyle != -1) {
                    params.addParameter("style", allstyle);
                }

                if (allapartment != -1) {
                    params.addParameter("apartment", allapartment);
                }

                if (before_decoration_id != -1) {
                    params.addParameter("before_decoration_id", before_decoration_id);
                }

                if (decoration_id != -1) {
                    params.addParameter("decoration_id", decoration_id);
                }

                if (after_decoration_id != -1) {
                    params.addParameter("after_decoration_id", after_decoration_id);
                }
                break;
            case "works":
                if (room != -1) {
                    params.addParameter("room", room);
                }

                if (style != -1) {
                    params.addParameter("style", style);
                }

                if (apartment != -1) {
                    params.addParameter("apartment", apartment);
                }
                break;
            case "experience":
                if (before_decoration_id != -1) {
                    params.addParameter("before_decoration_id", before_decoration_id);
                }

                if (decoration_id != -1) {
                    params.addParameter("decoration_id", decoration_id);
                }

                if (after_decoration_id != -1) {
                    params.addParameter("after_decoration_id", after_decoration_id);
                }
                break;
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                // A non-1 status changes nothing, so the raised page and the set flag stay as they
                // are.
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    // An empty page shows a toast and leaves the flag and the raised page
                    // unchanged, so onPageSelected starts no further loads.
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        // A page with items clears the flag, appends converted items to dataList
                        // and rebinds the whole list, so positions already shown keep their index.
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Rolls page back so a retry asks for the same page, and clears the flag so the
                // next bottom reach can retry.
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/AllVideoList");
    }

    /**
     * Load-more for search mode: sends type "3" and the keyword from the extras, and handles the
     * response as getVideoListFrom does.
     */
    private void searchVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/Member/homeSearch");
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        params.addParameter("type", "3");
        params.addParameter("keyword", keyword);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/homeSearch");
    }

    /**
     * Load-more for the PLAYMODE_ZXBK list; it sends only page and size, and handles the response
     * as getVideoListFrom does.
     */
    private void zxbkVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/Decorationdiary/decorationMustSee");
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Decorationdiary/decorationMustSee");
    }

    /**
     * Load-more for the PLAYMODE_ZWAL list; it sends only page and size, with the same response
     * handling.
     */
    private void zwalVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/WholeHouse/shortVideo");
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/WholeHouse/shortVideo");
    }

    /**
     * Load-more for PLAYMODE_ZPSP: sends playOtherId as uid and handles the response as the other
     * loaders do.
     */
    private void ZPSPVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/Member/worksVideo");
        params.addParameter("uid", playOtherId);
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/worksVideo");
    }

    /**
     * Load-more for PLAYMODE_JYSP: sends playOtherId as uid, with the same response handling.
     */
    private void JYSPVideoListFrom() {
        CL.e(TAG, "加载更多数据了");
        page++;
        RequestParams params = new RequestParams("https://api.example/api/Member/experienceVideo");
        params.addParameter("uid", playOtherId);
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "加载更多数据的链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/experienceVideo");
    }

    /**
     * Load-more for PLAYMODE_OTHER. The endpoint and filters come from substrings of playTitle.
     * For example, a title containing "作品" and "我的" with a logged-in user uses the works endpoint
     * with designer_uid set to that user's id.
     */
    private void getVideoOtherListFrom() {
        page++;
        RequestParams params = null;
        if (playTitle.contains("作品")) {
            params = new RequestParams("https://api.example/api/Video/worksVideoList");

        } else if (playTitle.contains("经验")) {
            params = new RequestParams("https://api.example/api/Video/experienceVideoList");
        }
        // When the title matches neither endpoint, the method returns with page already raised and
        // the flag still set, so no later load is tried.
        if (params == null) {
            return;
        }
        // "收藏" selects collected videos and skips the designer filter; otherwise "他的" adds
        // playOtherId as designer_uid.
        if (playTitle.contains("收藏")) {
            params.addParameter("type", "collect");
        } else {
            if (playTitle.contains("他的")) {
                params.addParameter("designer_uid", playOtherId);
            }
        }
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
            // "我的" adds the logged-in user's id as designer_uid, and this happens only when a user
            // exists.
            if (playTitle.contains("我的")) {
                params.addParameter("designer_uid", UserHelper.getUser().userID);
            }
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", 20);
        CL.e(TAG, "请求的链接：" + params.getUri() + ",page:" + page);
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    if (result == null) {
                        return;
                    }
                    if (RuleUtils.isEmptyList(result.getData())) {
                        ToastUtil.showMessage(PageActivity.this, "没有更多数据了");
                    } else {
                        isLoadMoreData = false;
                        for (com.talrovel.beautyhouse.ui.shipin.bean.Data item : result.getData()) {
                            Data data = new Data();
                            data.setUrl("" + item.getUrl());
                            data.setUid(item.getUid());
                            data.setAvatar("" + item.getAvatar());
                            data.setId(item.getId());
                            data.setGroup_id(item.getGroup_id());
                            dataList.add(data);
                        }
                        videoPlayerAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page--;
                isLoadMoreData = false;
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/AllVideoList");
    }

    /**
     * Counts a share. It requires login; without one it opens login and changes nothing. Otherwise
     * the shown count is raised by one before the request, and the request's result is ignored, so
     * the local count stays raised even if the call fails.
     */
    private void shareIncrease() {

        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(PageActivity.this, getString(R.string.nologin));
            LoginUtils.login(PageActivity.this);
            return;
        }

        if (data == null) {
            return;
        }
        data.setShare_num(data.getShare_num()+1);
        shareTv.setText("" + data.getShare_num());

        RequestParams params = new RequestParams("https://api.example/api/member/shareIncrease");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        params.addParameter("id", data.getId());

        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/shareIncrease");
    }
}
