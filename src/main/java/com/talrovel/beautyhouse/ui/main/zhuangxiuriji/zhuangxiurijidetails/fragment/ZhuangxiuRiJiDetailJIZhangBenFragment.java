/*
 * Shows the account-book entries of one diary, whose id comes from the fragment arguments, in a
 * RecyclerView. initVariable reads the id and initView builds the adapter and the no-data view;
 * getJZB posts the id, plus the user token when someone is logged in, and feeds the reply into the
 * adapter. In this class getJZB runs only when a JiZhangBenEvent arrives through onEventBus, so
 * nothing is requested until one is posted.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.JiZhangBenEvent;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.JiZhangBenAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsJZBResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

import java.util.ArrayList;

public class ZhuangxiuRiJiDetailJIZhangBenFragment extends BaseMvpFragment {
    private String TAG = ZhuangxiuRiJiDetailJIZhangBenFragment.class.getSimpleName();
    /**
     * Inflated in initView and handed to the adapter as its empty view when a successful reply has
     * no rows.
     */
    private View notDataView;

    /**
     * Relies on initView having run, since the callback uses jiZhangBenAdapter and notDataView.
     */
    private void getJZB() {
        RequestParams params = new RequestParams("https://api.example/api/DecorationDiary/decorationDiaryTally");
        params.addParameter("id", ID);
        // Without a logged-in user the request goes out with the id alone.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取记账本" + ID);
        XHttp.post(params, ZhuangxiurijiDetailsJZBResponse.class, new RequestCallBack<ZhuangxiurijiDetailsJZBResponse>() {
            @Override
            public void onSuccess(ZhuangxiurijiDetailsJZBResponse result) {
                // A status other than 1 only shows result.info as a toast; the rows already in the
                // adapter are kept.
                if (result.status == 1) {
                    // An empty or missing list clears the adapter's current rows and shows the
                    // no-data view.
                    if (RuleUtils.isEmptyList(result.getData())) {
                        jiZhangBenAdapter.replaceData(new ArrayList<ZhuangxiurijiDetailsJZBResponse.DataBean>());
                        jiZhangBenAdapter.setEmptyView(notDataView);
                    } else {
                        jiZhangBenAdapter.replaceData(result.getData());
                    }
                } else {
                    ToastUtil.showMessage(mContext, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Network failures are only logged; the adapter keeps whatever it showed before.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    private View errorView;
    private int ID;
    @BindView(R.id.jizhangben_rv)
    RecyclerView jizhangben_rv;
    JiZhangBenAdapter jiZhangBenAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuangxiuriji_detail_jizhangben;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Reload the account book when a JiZhangBenEvent arrives
        if (event instanceof JiZhangBenEvent) {
            getJZB();
        }
    }

    @Override
    public void initVariable() {
        // The fragment needs an arguments Bundle; a missing "id" key gives 0, and that 0 is then
        // sent in the request.
        ID = getArguments().getInt("id");
    }

    @Override
    public void initView() {
        jiZhangBenAdapter = new JiZhangBenAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        jizhangben_rv.setLayoutManager(linearLayoutManager);
        jizhangben_rv.setAdapter(jiZhangBenAdapter);
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false,
        // so the view is not added to the hierarchy here.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) jizhangben_rv.getParent(), false);
    }

    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Override
    protected void initData() {

    }

}
