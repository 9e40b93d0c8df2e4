/*
 * Lists every KongJianTypeData row from the local database and returns the one the user taps, with
 * dict_name under DATA and id under ID in an intent set with RESULT_OK, then finishes. A second
 * path, the toolbar_right_tv click, returns selectList as a Serializable under DATA if the list
 * holds at least one entry, and otherwise shows a toast. initVariable reads a MultSelect flag from
 * the launching intent, defaulting to false. Callers must tell the two paths apart, because DATA
 * carries a String on one and a list on the other.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.kongjian.bean.KongJianTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class KongJianType_Select extends BaseActivity {
	private String TAG = KongJianType_Select.class.getSimpleName();
	Adapter adapter;
	@BindView(R.id.recycleview) RecyclerView recycleview;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_right_tv) TextView toolbarRightTv;

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.titleBar(R.id.top_ll)
				.navigationBarColorInt(Color.WHITE)
				.statusBarDarkFont(true, 0.2f)
				.navigationBarDarkIcon(true, 0.2f)
				.keyboardEnable(true)
				.init();
	}

	boolean MultSelect;

	@Override
	public void initVariable() {
		MultSelect = getIntent().getBooleanExtra("MultSelect", false);
	}

	@Override
	public void initView() {
		toolbar.setTitle("空间");
		setSupportActionBar(toolbar);
		mTopBar.setVisibility(View.GONE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				KongJianType_Select.this.finish();
			}
		});
		adapter = new Adapter();
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// position indexes the data list that initData set through replaceData.
					String s = ((KongJianTypeData) KongJianType_Select.this.adapter.getData().get(position)).dict_name;
					Intent intent = new Intent();
					intent.putExtra("DATA", s);
					intent.putExtra("ID", ((KongJianTypeData) KongJianType_Select.this.adapter.getData().get(position)).id);
					setResult(RESULT_OK, intent);
					KongJianType_Select.this.finish();
				}
		});
	}

	/**
	 * Starts empty; onViewClicked refuses to return a result while the list has no entries.
	 */
	List<KongJianTypeData> selectList = new ArrayList<>();

	@OnClick(R.id.toolbar_right_tv)
	public void onViewClicked() {
		// size() < 1 is the empty case: the toast is shown and the activity stays open with no
		// result set.
		if (selectList.size() < 1) {
			showMsg("请选择类别");
			return;
		}

		Intent intent = new Intent();
		// The cast selects the putExtra overload for Serializable; ArrayList implements
		// Serializable, and its elements must too for the extra to be written.
		intent.putExtra("DATA", (Serializable) selectList);
		setResult(RESULT_OK, intent);
		KongJianType_Select.this.finish();
	}

	private void showMsg(String msg) {
		ToastUtil.showMessage(this, msg);
	}

	@Override
	public void initData() {

		try {
			// With no where clause, the selector returns all KongJianTypeData rows.
			List<KongJianTypeData> zuopinlist = DBHelper.db.selector(KongJianTypeData.class)
					.findAll();
			if (!RuleUtils.isEmptyList(zuopinlist)) {
				adapter.replaceData(zuopinlist);
			}
		} catch (DbException e) {
			// A DbException is only printed, which leaves the list empty.
			e.printStackTrace();
		}
	}

	@Override
	public void onEmpty(Object tag) {
	}

	@Override
	public void onError(Object tag, String message) {
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public int getLayoutResId() {
        return R.layout.ac_type_select;
	}

	public static final int KONGJIANTYPE_SELECT = 145;

	/**
	 * Inner adapter that shows each row's dict_name in item_tv of item_type_select.
	 */
	class Adapter extends BaseQuickAdapter<KongJianTypeData, BaseViewHolder> {
		public Adapter() {
			super(R.layout.item_type_select);
		}

		@Override
		protected void convert(BaseViewHolder helper, KongJianTypeData item) {
			helper.setText(R.id.item_tv, item.dict_name);
		}
	}
}
