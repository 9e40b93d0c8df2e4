/*
 * Screen for quickly recording one expense. Five top-level category rows each ask the presenter
 * for second-level types. Those types arrive in showTwoTypeData and fill a three-column grid,
 * where at most one type is selected and that choice is tracked in selectJiYiBiTypeData. A
 * four-column picture grid shows list, whose last entry is always a "camera" placeholder; tapping
 * that tile opens a bottom sheet that adds album picks or a camera shot to the front of list. The
 * submit button checks for a type and an amount, then hands the type name, amount, note and list
 * to the presenter; the commit() view callback reports success, sets RESULT_OK and closes.
 * tempFile carries the pending camera output path into onActivityResult and across instance-state
 * restore.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration4;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.JiYiBiPresenter;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter.PicShowAdapter;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.adapter.TypeAdapter;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.contract.JiYiBiContract;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.JiYiBi_DialogView;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*****
 * 快速记录功能
 */
public class JiYiBiActivity extends BaseActivity<JiYiBiPresenter> implements JiYiBiContract.View  {
    /**
     * Log tag for every CL.e call in this class.
     */
    private String TAG = JiYiBiActivity.class.getSimpleName();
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.one_rv)
    RecyclerView oneRv;
    @BindView(R.id.two_rv)
    RecyclerView twoRv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.mark_et)
    EditText mark_et;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.item_rv)
    RecyclerView item_rv;

    /**
     * Backs the horizontal first-row list, oneRv.
     */
    Adapter adapter;
    /**
     * Backs the second-level type grid. showTwoTypeData replaces its data wholesale, and its
     * items' isCheck flags are what draw the selection.
     */
    TypeAdapter typeAdapter;
    /**
     * Picture-source bottom sheet. It is built on the first tap of the camera tile and reused
     * after that.
     */
    BottomDialogView bottomDialogView;
    JiYiBi_DialogView jiYiBi_dialogView ;
    /**
     * The two request codes tell album results from camera results apart in onActivityResult.
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    public static int REQUEST_CODE_CAMERA = 0x90;
    List<String> mSelected;
    /**
     * Currently selected second-level type, or null when none is selected. It is kept when the top
     * category changes, so showTwoTypeData can re-mark it in the new list. The submit button
     * refuses to send while it is null.
     */
    JiYiBiTypeData selectJiYiBiTypeData ;
    /**
     * File the camera app writes into. Its path is saved in onSaveInstanceState so it survives the
     * activity being recreated while the camera is in front.
     */
    private File tempFile;
    PicShowAdapter picShowAdapter;

    /**
     * Pictures shown in item_rv. New pictures are inserted at index 0, so the "camera" placeholder
     * stays last and the real photo count is list.size() - 1.
     */
    List<PicBean>  list = new ArrayList<>() ;
    @Override
    protected JiYiBiPresenter createPresenter() {
        return new JiYiBiPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//导航栏颜色，不写默认为黑色
                .statusBarDarkFont(true,0.2f)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.ac_jiyibi;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // The toolbar must be installed as the action bar before getSupportActionBar() is used two
        // lines below.
        setSupportActionBar(toolbar);
        // Hides the base class's own top bar so only this toolbar shows.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new Adapter();
        oneRv.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL , false));
        oneRv.setAdapter(adapter);

        // Three columns with 10dp gaps, converted to pixels by GlideTools.dip2px.
        GridLayoutManager manager = new GridLayoutManager(mContext , 3);
        twoRv.setLayoutManager(manager);
        int dp10 = GlideTools.dip2px(10);

        twoRv.addItemDecoration(new SpaceItemDecoration(dp10));
        typeAdapter = new TypeAdapter();
        twoRv.setAdapter(typeAdapter);
        // Single-choice toggle. Two items count as the same only when both dict_name and id match.
        // Example: with nothing selected, tapping A checks A; tapping A again clears every flag
        // and sets the selection to null; tapping B while A is selected checks B and unchecks
        // everything else.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JiYiBiTypeData jiYiBiTypeData = (JiYiBiTypeData) typeAdapter.getData().get(position);
                // First selection only flags the tapped item.
                if(selectJiYiBiTypeData == null){
                    selectJiYiBiTypeData = jiYiBiTypeData ;
                    selectJiYiBiTypeData.isCheck = true ;
                    CL.e(TAG , "没有的时候选中了");
                }else {
                    // Tapping the already selected type deselects it.
                    if(selectJiYiBiTypeData.dict_name.equals(jiYiBiTypeData.dict_name) && selectJiYiBiTypeData.id == jiYiBiTypeData.id){
                        //如果说选中的这个跟之前选中的是一样的
                        //取消选中
                        for (JiYiBiTypeData i : typeAdapter.getData()) {
                            i.isCheck = false;
                        }
                        selectJiYiBiTypeData  = null ;
                    }else {
                        // Another type was tapped, so the selection moves to it and every other
                        // tile is unchecked.
                        selectJiYiBiTypeData = jiYiBiTypeData ;
                        //先清空之前的选中
                        for (JiYiBiTypeData i : typeAdapter.getData()) {
                            if(selectJiYiBiTypeData.dict_name.equals(i.dict_name) && selectJiYiBiTypeData.id == i.id){
                                i.isCheck = true ;
                            }else {
                                i.isCheck = false;
                            }
                        }
                    }
                }

                CL.e(TAG , "jiYiBiTypeData.dict_name:" + jiYiBiTypeData.dict_name);
                // The custom entry, matched by its label, also opens a dialog to type a name. By
                // this point it has already been selected or deselected above.
                if(jiYiBiTypeData.dict_name.equals("自定义")){
                    showDialog(jiYiBiTypeData);
                }
                // Several isCheck flags may have changed, so the whole grid is redrawn.
                typeAdapter.notifyDataSetChanged();
            }
        });
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. For example, March reads 2 and is shown as
        // 3月.
        time_tv.setText(calendar.get(calendar.YEAR)+"年"+(calendar.get(calendar.MONTH) +1) + "月" + calendar.get(calendar.DAY_OF_MONTH) + "日");

        // Four columns. The spacing of 5 is passed as is, unlike the dp-converted spacing of the
        // type grid.
        item_rv.setLayoutManager(new GridLayoutManager(item_rv.getContext(), 4));
        int spacingInPixels = 5;
        item_rv.addItemDecoration(new SpaceItemDecoration4(spacingInPixels));
        picShowAdapter = new PicShowAdapter();
        item_rv.setAdapter(picShowAdapter);
        // Only the placeholder tile, whose filePath is the literal "camera", opens the
        // picture-source sheet. Child clicks on real photos are ignored here.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CL.e(TAG , "在这里弹出对话框吧111==" + picShowAdapter.getData().get(position).filePath);

                if(picShowAdapter.getData().get(position).filePath.equals("camera")){
                    CL.e(TAG , "在这里弹出对话框吧");
                    showDialog();
                }
            }
        });

        // Seeds the grid with the placeholder tile, which later inserts keep at the end.
        PicBean picBean = new PicBean() ;
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);

    }

    /**
     * The dialog callback overwrites dict_name on this same object inside the adapter's data and
     * then redraws. When the tap had just selected it, selectJiYiBiTypeData is the same object, so
     * the typed name is what the submit button sends.
     */
    private void showDialog(final JiYiBiTypeData jiYiBiTypeData){


        jiYiBi_dialogView = new JiYiBi_DialogView(this, new JiYiBi_DialogView.onClickLister() {
            @Override
            public void onClick(String s) {
                jiYiBiTypeData.dict_name = s ;
                typeAdapter.notifyDataSetChanged();
            }
        },true , true);
        jiYiBi_dialogView.show();

    }

    @Override
    public void onError(Object o, String message) {

    }

    @Override
    public void onEmpty(Object o) {

    }

    /**
     * Starts on the first category: highlights its row and requests its types.
     */
    @Override
    public void initData() {
        setSlect(cailiaofeiLl);
        presenter.getTwoTypeData("材料费");
    }

    @Override
    public void showOneTypeData(List<JiYiBiTypeData> list) {

    }

    /**
     * An empty or missing result leaves the grid as it was. Otherwise the incoming items are
     * re-marked against the current selection by name and id, so a type chosen under another
     * category shows as checked if it appears here. When nothing is selected, the flags are left
     * as delivered.
     */
    @Override
    public void showTwoTypeData(List<JiYiBiTypeData> list) {
        if(RuleUtils.isEmptyList(list)){

        }else {
            CL.e(TAG , "获取到了多少个二级菜单:" + list.size());
            if(selectJiYiBiTypeData != null){
                for (JiYiBiTypeData i : list) {
                    if(selectJiYiBiTypeData.dict_name.equals(i.dict_name) && selectJiYiBiTypeData.id == i.id){
                        i.isCheck = true ;
                    }else {
                        i.isCheck = false;
                    }
                }
            }

            typeAdapter.replaceData(list);
        }
    }

    /**
     * Success callback for a submitted record. The caller is told the result was OK, and the
     * screen closes.
     */
    @Override
    public void commit() {
        showMessage("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(this , message);
    }
    /**
     * Each category row highlights itself and reloads the type grid without clearing the current
     * selection. The submit branch checks the type first and the amount second; the note may be
     * empty.
     */
    @OnClick({R.id.cailiaofei_ll, R.id.shigongfei_ll, R.id.zhuangshifei_ll, R.id.jiadianfei_ll, R.id.jiajufei_ll , R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cailiaofei_ll:
                setSlect(cailiaofeiLl);
                presenter.getTwoTypeData("材料费");
                break;
            case R.id.shigongfei_ll:
                setSlect(shigongfeiLl);
                presenter.getTwoTypeData("施工费");
                break;
            case R.id.zhuangshifei_ll:
                setSlect(zhuangshifeiLl);
                presenter.getTwoTypeData("装饰费");
                break;
            case R.id.jiadianfei_ll:
                setSlect(jiadianfeiLl);
                presenter.getTwoTypeData("家电费");
                break;
            case R.id.jiajufei_ll:
                setSlect(jiajufeiLl);
                presenter.getTwoTypeData("家居费");
                break;
            case R.id.commit_btn:
                //如果说没有选中项目
                if(selectJiYiBiTypeData == null){
                    showMessage("请选择类别");
                    return ;
                }
                if(TextUtils.isEmpty(money_et.getText().toString())){
                    showMessage("请输入金额");
                    return ;
                }

                // list is sent as is, still ending with the camera placeholder entry.
                presenter.commit(list , selectJiYiBiTypeData.dict_name , money_et.getText().toString() , mark_et.getText().toString());

                break;
        }
    }


    /**
     * Clears all five rows before selecting one, so exactly one category row is ever highlighted.
     */
    private void setSlect(LinearLayout linearLayout){
        cailiaofeiLl.setSelected(false);
        shigongfeiLl.setSelected(false);
        zhuangshifeiLl.setSelected(false);
        jiadianfeiLl.setSelected(false);
        jiajufeiLl.setSelected(false);
        linearLayout.setSelected(true);
    }



    /**
     * Builds the sheet and its three listeners once; later calls only show it again.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this , R.layout.dialog_bottom_camera , null);
            TextView xiangce_tv = view.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = view.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = view.findViewById(R.id.cancel_tv);

            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用相册
                    int count = (6 - (list.size() - 1));
                    if (count < 0) {
                        count = 0;
                    }
                    if (count == 0) {
                        showMessage("最多只能发帖6张图");
                        return;
                    }

                    // The album picker is capped at the same remaining-slot count computed just
                    // above.
                    EasyPhotos.createAlbum(JiYiBiActivity.this, false, new GlideEngine())
                            .setCount(6 - (list.size() - 1))
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();

                }
            });
            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same slot check as the album option, run before launching the camera.
                    int count = (6 - (list.size() - 1));
                    if (count < 0) {
                        count = 0;
                    }
                    if (count == 0) {
                        showMessage("最多只能发帖6张图");
                        return;
                    }
                    getPicFromCamera();
                    bottomDialogView.dismiss();

                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this , view , true , true);
        }

        bottomDialogView.show();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a capture was started, so tempFile is still null if the camera was never
        // used.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key gives null, and tempFile is then left unchanged.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: each returned path, read from the picker's result key, becomes a PicBean.
        // The batch is inserted at index 0 in the returned order, keeping the placeholder last. An
        // empty or missing path list changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Handle Result
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (!RuleUtils.isEmptyList(resultPaths)) {

                List<PicBean> selectList = new ArrayList<PicBean>();
                for (String i : resultPaths) {
                    PicBean pictureBean = new PicBean();
                    pictureBean.filePath = i;
                    selectList.add(pictureBean);
                }
                list.addAll(0 , selectList);

                picShowAdapter.replaceData(list);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= 24) {
                contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
                CL.e(TAG, "ss===" + tempFile.getPath());
                PicBean pictureBean = new PicBean();
                pictureBean.filePath = tempFile.getPath();
                list.add(0 , pictureBean) ;
            } else {
                contentUri = Uri.fromFile(tempFile);
                CL.e(TAG, "contentUri222===="+contentUri);
                PicBean pictureBean = new PicBean();
                pictureBean.filePath = tempFile.getPath();
                list.add(0 , pictureBean);
            }
            picShowAdapter.replaceData(list);
        }
    }

    //调用系统拍照
    private void getPicFromCamera() {
        // Names the output <current millis>.jpg in the external storage root.
        String saveDir = Environment.getExternalStorageDirectory().getPath();
        tempFile = new File(saveDir, System.currentTimeMillis() + ".jpg");

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri contentUri ;
        if (Build.VERSION.SDK_INT >= 24) {
            captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            contentUri = Uri.fromFile(tempFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }

        startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
    }
}
