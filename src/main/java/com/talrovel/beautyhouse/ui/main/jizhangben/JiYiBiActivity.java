/*
 * Collects one expense entry and hands it to the presenter for submission, prefilling the form
 * when the presenter delivers an existing record. Five tab layouts each request their own sub-type
 * list into a three-column single-choice grid. A grid pick, or a JiYiBiTypeEvent from the separate
 * type screen, sets type_Name, oneId and status. Commit sends these with money, brand, shop kind,
 * address, remark, evaluation, rating and photos. Photos live in list, whose "camera" entry opens
 * a gallery-or-camera sheet; new pictures go in at the front and clear old_img. A successful
 * submit arrives in commit, which returns RESULT_OK and closes the screen.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiDetailBean;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiTypeEvent;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.JiYiBiPresenter;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.contract.JiYiBiContract;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.JiYiBi_DialogView;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description: 记一笔
 */
public class JiYiBiActivity extends BaseActivity<JiYiBiPresenter> implements JiYiBiContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.one_rv)
    RecyclerView oneRv;
    @BindView(R.id.two_rv)
    RecyclerView twoRv;
    @BindView(R.id.cailiaofei_ll)
    LinearLayout cailiaofeiLl;
    @BindView(R.id.shigongfei_ll)
    LinearLayout shigongfeiLl;
    @BindView(R.id.zhuangshifei_ll)
    LinearLayout zhuangshifeiLl;
    @BindView(R.id.jiadianfei_ll)
    LinearLayout jiadianfeiLl;
    @BindView(R.id.jiajufei_ll)
    LinearLayout jiajufeiLl;
    @BindView(R.id.money_et)
    EditText money_et;

    Adapter adapter;

    TypeAdapter typeAdapter;

    //二级的条目checkBox互斥只能选中一个
    JiYiBiTypeData selectJiYiBiTypeData;
    @BindView(R.id.rg_gmdz)
    RadioGroup rg_gmdz;
    @BindView(R.id.et_st_address)
    EditText et_st_address;
    @BindView(R.id.mark_et)
    EditText mark_et;
    @BindView(R.id.et_pj)
    EditText et_pj;
    @BindView(R.id.rb_star)
    RatingBar rb_star;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.item_rv)
    RecyclerView item_rv;


    //自定义的对话框
    JiYiBi_DialogView jiYiBi_dialogView;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.et_pingpai)
    EditText et_pingpai;
    @BindView(R.id.rb_gmdz01)
    RadioButton rb_gmdz01;
    @BindView(R.id.rb_gmdz02)
    RadioButton rb_gmdz02;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private String TAG = JiYiBiActivity.class.getSimpleName();
    /**
     * Picture entries in display order. initView adds a "camera" placeholder, gallery and camera
     * pictures are inserted at index 0 ahead of it, and the whole list, placeholder included, is
     * passed to presenter.commit.
     */
    List<PicBean> list = new ArrayList<>();
    List<String> mSelected;
    PicShowAdapter picShowAdapter;

    /**
     * First-level type id sent with commit; set from a loaded record in getData or from each
     * JiYiBiTypeEvent.
     */
    private String oneId = "";
    /**
     * Second-level type name. Commit refuses to submit while it is empty, and deselecting a grid
     * item leaves it unchanged.
     */
    private String type_Name = "";
    /** The tab whose sub-types the grid shows, and the first-level list that gives its id. */
    private String oneName = "";
    /**
     * First-level types from showOneTypeData. pickType looks oneName up here, so grid picks made
     * before this list arrives send no event.
     */
    private List<JiYiBiTypeData> oneTypes = new ArrayList<>();
    /**
     * Shop kind sent to commit: "1" for a physical shop, "2" for online, and empty until a radio
     * button is checked.
     */
    private String st_ws = "";

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jiyibi;
    }

    @Override
    protected JiYiBiPresenter createPresenter() {
        return new JiYiBiPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    /**
     * Record id from the launching intent's "ID" extra. It is given to the presenter in
     * initVariable and sent back with commit.
     */
    private String ID = "";
    /**
     * Status from the latest type event: "1" for a named custom type and "0" for a listed type in
     * pickType. Commit sends it as is.
     */
    private String status = "";
    /**
     * Image value from a loaded record, sent with commit; cleared as soon as a new gallery or
     * camera picture is added.
     */
    private String old_img = "";

    @Override
    public void initVariable() {
        ID = getIntent().getStringExtra("ID");
        presenter.setId(ID);
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A type picked on the type screen opened from ll_type, or in the form's own grid
        // (pickType), replaces the type values loaded by getData or picked before, including status.
        if (event instanceof JiYiBiTypeEvent) {
            type_Name = ((JiYiBiTypeEvent) event).getName();
            oneId = ((JiYiBiTypeEvent) event).getOneId();
            status = ((JiYiBiTypeEvent) event).getStatus();
            // Only the second-level name is shown here, while getData shows the first-level and
            // second-level names joined by "-".
            tv_type.setText(type_Name);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden so the layout's own toolbar serves as the action bar;
        // its up arrow just finishes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //一级类型
        adapter = new Adapter();
        oneRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oneRv.setAdapter(adapter);

        //二级类型
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        twoRv.setLayoutManager(linearLayoutManager);
        int space_10 = GlideTools.dip2px(10f);
        twoRv.addItemDecoration(new SpaceItemDecoration(space_10));
        typeAdapter = new TypeAdapter();
        twoRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //条目点击事件  实现只能选中一个item的效果
                JiYiBiTypeData jiYiBiTypeData = typeAdapter.getData().get(position);

                if (selectJiYiBiTypeData == null) {
                    //表示还没有选中过任何一个item
                    selectJiYiBiTypeData = jiYiBiTypeData;
                    selectJiYiBiTypeData.isCheck = true;
                    CL.e(TAG, "没有的时候选中了");
                } else {
                    //表示已经有item被选中

                    if (selectJiYiBiTypeData.dict_name.equals(jiYiBiTypeData.dict_name)
                            && selectJiYiBiTypeData.id == jiYiBiTypeData.id) {
                        //表示点击的是同一个item   取消选中状态  全部先都设置成没有选中过

                        for (JiYiBiTypeData data : typeAdapter.getData()) {
                            data.isCheck = false;
                        }


                        selectJiYiBiTypeData = null;
                    } else {
                        //表示有item在别之前选中了，现在选中的是另一个item


                        selectJiYiBiTypeData = jiYiBiTypeData;

                        for (JiYiBiTypeData data : typeAdapter.getData()) {
                            if (selectJiYiBiTypeData.dict_name.equals(data.dict_name)
                                    && selectJiYiBiTypeData.id == data.id) {
                                //只选中当前点击的item
                                data.isCheck = true;
                            } else {
                                data.isCheck = false;
                            }
                        }
                    }
                }

                CL.e(TAG, "jiYiBiTypeData.dict_name:" + jiYiBiTypeData.dict_name);
                //如果点击的条目是自定义，需要弹出对话框，填写类型名字
                if (jiYiBiTypeData.dict_name.equals("自定义")) {
                    //弹出对话框
                    showDialog(jiYiBiTypeData);
                } else if (selectJiYiBiTypeData != null) {
                    pickType(jiYiBiTypeData.dict_name, "0");
                }
                // The whole grid is redrawn because the previous selection's flag may have changed
                // along with the clicked one.
                typeAdapter.notifyDataSetChanged();
            }
        });


        //获取系统时间
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, so a MONTH of 0 shows as 1月. This date is
        // only displayed and is not passed to commit.
        time_tv.setText(mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DATE) + "日");

        // Four picture columns. Only the "camera" entry reacts to child clicks, opening the
        // gallery-or-camera sheet.
        item_rv.setLayoutManager(new GridLayoutManager(item_rv.getContext(), 4));
        item_rv.addItemDecoration(new SpaceItemDecoration4(5));
        picShowAdapter = new PicShowAdapter();
        item_rv.setAdapter(picShowAdapter);
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                CL.e(TAG, "在这里弹出对话框吧111==" + picShowAdapter.getData().get(position).filePath);
                if (picShowAdapter.getData().get(position).filePath.equals("camera")) {
                    CL.e(TAG, "在这里弹出对话框吧");
                    showDialog();
                }
            }
        });
        // The placeholder starts as the only entry, so list.size() - 1 counts real pictures in the
        // six-picture limit checks.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);

        // getData's rg_gmdz.check also fires this listener, so a loaded record sets st_ws and the
        // address field's visibility the same way a tap does.
        rg_gmdz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_gmdz01:
                        //实体
                        st_ws = "1";
                        et_st_address.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_gmdz02:
                        //网购
                        st_ws = "2";
                        et_st_address.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Requests the record for the id set in initVariable; getData below is the view callback
        // that fills the form from such a record.
        presenter.getData();
    }


    /**
     * Opens the name dialog for a 自定义 item. The entered name overwrites that item's dict_name in
     * place, redraws the grid and is sent as the type with status "1".
     */
    private void showDialog(JiYiBiTypeData jiYiBiTypeData) {
        jiYiBi_dialogView = new JiYiBi_DialogView(this, new JiYiBi_DialogView.onClickLister() {
            @Override
            public void onClick(String name) {
                jiYiBiTypeData.dict_name = name;
                typeAdapter.notifyDataSetChanged();
                pickType(name, "1");
            }
        }, true, true);
        jiYiBi_dialogView.show();
    }

    /**
     * Sends a grid pick as the type screen does: the tab's first-level id, the name, status "1"
     * for a named 自定义, "0" otherwise.
     */
    private void pickType(String name, String status) {
        // If oneTypes is empty or has no entry named oneName, nothing is sent. If several entries
        // match, each sends an event and the last one's values stay. The event is passed straight
        // to onEventBus.
        for (JiYiBiTypeData one : oneTypes) {
            if (oneName.equals(one.dict_name)) {
                onEventBus(new JiYiBiTypeEvent(one.id + "", name, status));
            }
        }
    }

    @Override
    public void initData() {
        // Starts on the 材料费 tab: it is highlighted, oneName is recorded and its sub-types are
        // requested. Then the first-level list that pickType needs for ids is requested.
        setSlect(cailiaofeiLl);
        presenter.getTwoTypeData(oneName = "材料费");
        presenter.getOneTypeData();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void showOneTypeData(List<JiYiBiTypeData> list) {
        // Stored only for pickType's lookup by oneName.
        oneTypes = list;
    }

    @Override
    public void showTwoTypeData(List<JiYiBiTypeData> list) {
        // A list that RuleUtils.isEmptyList judges empty leaves the grid unchanged, still showing
        // the previous tab's types.
        if (!RuleUtils.isEmptyList(list)) {
            CL.e(TAG, "获取到了多少个二级菜单:" + list.size());
            // After a tab switch, the current selection is re-checked if the new list holds an
            // item with the same dict_name and id, and every other item is unchecked. With no
            // selection, the flags are left as delivered.
            if (selectJiYiBiTypeData != null) {
                for (JiYiBiTypeData data : list) {
                    if (selectJiYiBiTypeData.dict_name.equals(data.dict_name)
                            && selectJiYiBiTypeData.id == data.id) {
                        //恢复之前选中的item
                        data.isCheck = true;
                    } else {
                        data.isCheck = false;
                    }
                }
            }

            typeAdapter.replaceData(list);
        }
    }

    @Override
    public void commit() {
        showMessage("提交成功");
        // RESULT_OK is set before finishing so the launching screen receives it with the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }


    @Override
    public void getData(JiYiBiDetailBean.DataBean dataBean) {
        // Prefill for an existing record. type_Name and oneId come from the record, while status
        // keeps its initial empty value until a new type is picked.
        type_Name = dataBean.getCat_name_second();
        oneId = dataBean.getCat_one_id();
        old_img = dataBean.getOld_img();
        tv_type.setText(dataBean.getCat_name_one()+"-"+dataBean.getCat_name_second());
        et_pingpai.setText(dataBean.getBrand());
        money_et.setText(dataBean.getMoney());
        // Only "1" and "2" check a radio button; any other value leaves the group unchecked and
        // st_ws empty.
        if(dataBean.getType().equals("1")){
            rg_gmdz.check(R.id.rb_gmdz01);
        }else if(dataBean.getType().equals("2")){
            rg_gmdz.check(R.id.rb_gmdz02);
        }
        et_st_address.setText(dataBean.getAddress());
        mark_et.setText(dataBean.getRemark());
        et_pj.setText(dataBean.getEvaluate());
        rb_star.setRating(dataBean.getRecommend());
        // Record images are appended after the entries already in list, so they follow the camera
        // placeholder instead of preceding it.
        for (JiYiBiDetailBean.DataBean.ImgsBean datum : dataBean.getImgs()) {
            PicBean picBean = new PicBean();
            picBean.filePath = datum.getPath();
            list.add(picBean);
        }
        picShowAdapter.replaceData(list);
    }

    @OnClick({R.id.cailiaofei_ll, R.id.shigongfei_ll, R.id.zhuangshifei_ll, R.id.jiadianfei_ll, R.id.jiajufei_ll, R.id.commit_btn, R.id.ll_type})
    public void onViewClicked(View view) {
        // Each tab click highlights its layout, records oneName for pickType and requests that
        // tab's sub-types. The grid selection is kept, and showTwoTypeData restores it if the new
        // list contains it.
        switch (view.getId()) {
            case R.id.cailiaofei_ll:
                setSlect(cailiaofeiLl);
                presenter.getTwoTypeData(oneName = "材料费");
                break;
            case R.id.shigongfei_ll:
                setSlect(shigongfeiLl);
                presenter.getTwoTypeData(oneName = "施工费");
                break;
            case R.id.zhuangshifei_ll:
                setSlect(zhuangshifeiLl);
                presenter.getTwoTypeData(oneName = "装饰费");
                break;
            case R.id.jiadianfei_ll:
                setSlect(jiadianfeiLl);
                presenter.getTwoTypeData(oneName = "家电费");
                break;
            case R.id.jiajufei_ll:
                setSlect(jiajufeiLl);
                presenter.getTwoTypeData(oneName = "家居费");
                break;
            case R.id.commit_btn:
                //提交
                if (TextUtils.isEmpty(type_Name)) {
                    showMessage("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(money_et.getText().toString())) {
                    showMessage("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(et_pj.getText().toString())) {
                    showMessage("请输入评价");
                    return;
                }
                // The rating is truncated to an int, so any rating below 1, such as 0.5, counts as
                // no rating.
                if (Integer.valueOf((int) rb_star.getRating()) == 0) {
                    showMessage("请选择推荐度");
                    return;
                }


                // Text values are trimmed. The rating is sent as the float's text, so 4 stars
                // becomes "4.0". st_ws is empty if no radio button was checked.
                presenter.commit(list, oneId,
                        type_Name, et_pingpai.getText().toString().trim(),
                        money_et.getText().toString().trim(),
                        st_ws, et_st_address.getText().toString().trim(),
                        mark_et.getText().toString().trim(),
                        et_pj.getText().toString().trim(), rb_star.getRating() + "",
                        old_img,
                        ID, status);
                break;
            case R.id.ll_type:
                //点击事件
                Launcher.openActivity(this,JiZhangBenTypeActivity.class);
                break;
        }
    }

    /**
     * Clears the selected state of all five tab layouts and then marks the given one, so exactly
     * one tab looks active.
     */
    private void setSlect(LinearLayout layout) {
        cailiaofeiLl.setSelected(false);
        shigongfeiLl.setSelected(false);
        zhuangshifeiLl.setSelected(false);
        jiadianfeiLl.setSelected(false);
        jiajufeiLl.setSelected(false);

        layout.setSelected(true);
    }


    /**
     * 选择照片
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    /**
     * Separate request codes let onActivityResult tell a gallery result from a camera result.
     */
    public static int REQUEST_CODE_CAMERA = 144;
    BottomDialogView bottomDialogView;

    /**
     * The sheet is built on first use and reused afterwards. Each option checks the six-picture
     * limit before launching anything.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);

            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开始选照片
                    int num = 6 - (list.size() - 1);
                    if (num < 0) {
                        num = 0;
                    }
                    if (num == 0) {
                        showMessage("最多只能发布6张图");
                        return;
                    }
                    PictureSelector.create(JiYiBiActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6 - (list.size() - 1))
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)
                            .forResult(REQUEST_CODE_CHOOSE);

                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = 6 - (list.size() - 1);
                    if (num < 0) {
                        num = 0;
                    }
                    if (num == 0) {
                        showMessage("最多只能发布6张图");
                        return;
                    }
                    //启动照相机拍照
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(JiYiBiActivity.this, view, true, true);
        }

        bottomDialogView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or shot leaves list and old_img unchanged, because both
        // branches require RESULT_OK.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //相册
            old_img = "";
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!RuleUtils.isEmptyList(selectList)) {
                List<PicBean> list_pics = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    PicBean picBean = new PicBean();
                    //是否压缩 true ,
                    if (localMedia.isCompressed()) {
                        picBean.filePath = localMedia.getCompressPath();
                    } else {
                        picBean.filePath = localMedia.getPath();
                    }
                    list_pics.add(picBean);
                }
                // The new pictures go in front, in selection order, and the camera placeholder
                // stays behind them.
                list.addAll(0, list_pics);
                picShowAdapter.replaceData(list);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            //照相
            old_img = "";
            // Both branches store tempFile's own path at the front of list. tempFile is the file
            // that getPicFromCamera last created.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(JiYiBiActivity.this, "com.example.spms.camera.fileprovider", tempFile);
                CL.e(TAG, "ss===" + tempFile.getPath());
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                list.add(0, picBean);
            } else {
                CL.e(TAG, "contentUri222====" + Uri.fromFile(tempFile));
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                list.add(0, picBean);
            }
            picShowAdapter.replaceData(list);
        }
    }

    //拍照
    private void getPicFromCamera() {
        // Each shot gets a new file in the external storage root, named by the current millisecond
        // count plus ".jpg". onActivityResult later reads this same field.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0 the camera app gets a FileProvider content URI with write permission,
        // since plain file URIs cannot be shared with other apps there. Earlier versions get a
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(JiYiBiActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

}
