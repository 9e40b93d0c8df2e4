/*
 * Shows the TwoZuoPinTypeData rows stored locally under the fatherName 户型 and hands back the one
 * that is tapped. The tapped row's dict_name goes out as DATA and its id as ID in an intent set
 * with RESULT_OK, after which the activity finishes. initData fills the inner Adapter, which draws
 * only each row's dict_name. The toolbar's back arrow finishes with no result set, which reaches
 * the caller as RESULT_CANCELED.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;

public class HuXingType_Select extends BaseActivity {
	private String TAG = HuXingType_Select.class.getSimpleName();
	Adapter adapter;
	@BindView(R.id.recycleview) RecyclerView recycleview;
	@BindView(R.id.toolbar) Toolbar toolbar;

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

	@Override
	public void initVariable() {

	}

	@Override
	public void initView() {
		toolbar.setTitle("户型");
		setSupportActionBar(toolbar);
		// mTopBar from the base class is hidden so only the toolbar shows; the action bar lookup
		// on the next line depends on setSupportActionBar having run first.
		mTopBar.setVisibility(View.GONE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HuXingType_Select.this.finish();
			}
		});
		adapter = new Adapter();
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The list at position is the one initData passed to replaceData, so a tap always
				// maps to a loaded row.
				String s = ((TwoZuoPinTypeData) HuXingType_Select.this.adapter.getData().get(position)).dict_name;
				Intent intent = new Intent();
				intent.putExtra("DATA", s);
				intent.putExtra("ID", ((TwoZuoPinTypeData) HuXingType_Select.this.adapter.getData().get(position)).id);
				// setResult has to come before finish, or the caller would not get the data.
				setResult(RESULT_OK, intent);
				HuXingType_Select.this.finish();
			}
		});
	}

	@Override
	public void initData() {
		try {
			// The query keeps only the rows whose fatherName column equals 户型.
			List<TwoZuoPinTypeData> zuopinlist = DBHelper.db.selector(TwoZuoPinTypeData.class)
					.where("fatherName", "=", "户型")
					.findAll();
			// If no rows match, the adapter is left with its initial empty list.
			if (!RuleUtils.isEmptyList(zuopinlist)) {
				adapter.replaceData(zuopinlist);
			}
		} catch (DbException e) {
			// A DbException is only logged to the stack trace, and the list is left unchanged.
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

	public static final int HUXINGTYPE_SELECT = 129;

	/**
	 * Row adapter on item_type_select that writes dict_name into item_tv.
	 */
	class Adapter extends BaseQuickAdapter<TwoZuoPinTypeData, BaseViewHolder> {
		public Adapter() {
			super(R.layout.item_type_select);
		}

		@Override
		protected void convert(BaseViewHolder helper, TwoZuoPinTypeData item) {
			helper.setText(R.id.item_tv, item.dict_name);
		}
	}
}
