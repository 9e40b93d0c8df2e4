/*
 * Loads the paginated group-buying list for a city and hands the results to the attached view.
 * refreshData resets page to 1. loadMoreData advances page by its argument and subtracts it again
 * if the request fails or returns a status other than 1, so a failed load leaves page where it
 * was. setCity only stores the city for later requests. Each callback checks isViewAttached before
 * it touches the view.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouResponse;
import com.talrovel.beautyhouse.ui.main.tuangou.contract.TuanGouContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class TuanGouPresenter extends BasePresenter<TuanGouContract.View> implements TuanGouContract.Presenter {

	private String TAG = TuanGouPresenter.class.getSimpleName();
	private int page = 1;
	private int pagesize = 20;
	/**
	 * Stays empty until setCity is called and is sent unchanged as the "city" parameter.
	 */
	private String city = "";

	@Override
	public void start() {
	}

	@Override
	public void refreshData() {
		// Refresh always asks for page 1, whatever load-more calls came before.
		page = 1;
		RequestParams params = new RequestParams("https://api.shop.example/api/member/groupBuyingList");
		params.addParameter("page", page);
		params.addParameter("pagesize", pagesize);
		params.addParameter("city", city);
		XHttp.get(params, TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {

			@Override
			public void onSuccess(TuanGouResponse result) {
				// Status 1 passes the data to the view, and any other status passes the server's
				// info text as an error. If the view is detached, the result is dropped.
				if (result.status == 1) {
					if (isViewAttached())
						getView().refreshData(result.getData());
				} else if (isViewAttached()) {
					getView().loadError(result.info);
				}
			}

			@Override
			public void onError(FailedReason reason, String errorInfo) {
				CL.e(TAG, "请求的错误：" + errorInfo);
				if (isViewAttached())
					getView().loadError(errorInfo);
			}

			@Override
			public void onFinish() {

			}
		}, "https://api.shop.example/api/member/groupBuyingList");
	}

	@Override
	public void loadMoreData(final int _page) {
		// For example, page 1 with _page 1 requests page 2; on failure page returns to 1.
		page = page + _page;
		RequestParams params = new RequestParams("https://api.shop.example/api/member/groupBuyingList");
		params.addParameter("page", page);
		params.addParameter("pagesize", pagesize);
		params.addParameter("city", city);
		XHttp.get(params, TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {

			@Override
			public void onSuccess(TuanGouResponse result) {
				if (result.status == 1) {
					if (isViewAttached())
						getView().loadMoreData(result.getData());
				} else {
					// Restores the page from before this call, so a retry requests the same page
					// again.
					page = page - _page;
					if (isViewAttached())
						getView().loadError(result.info);
				}
			}

			@Override
			public void onError(FailedReason reason, String errorInfo) {
				CL.e(TAG, "请求的错误：" + errorInfo);
				page = page - _page;
				if (isViewAttached())
					getView().loadError(errorInfo);
			}

			@Override
			public void onFinish() {

			}
		}, "https://api.shop.example/api/member/groupBuyingList");

	}

	@Override
	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public void onDestory() {

	}

}
