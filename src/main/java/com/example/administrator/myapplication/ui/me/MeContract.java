/*
 * Pairs the personal screen's view and presenter. Each presenter call starts a request, and its
 * result comes back through the matching view method.
 */
package com.example.administrator.myapplication.ui.me;

import com.example.administrator.myapplication.ui.me.bean.Data;
import com.example.administrator.myapplication.ui.me.bean.DecorationStateResponse;
import com.example.administrator.myapplication.ui.me.bean.ShareUrlResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface MeContract {
    interface View extends BaseView {

        void loadData(Data data);

        void loadStateDate(List<DecorationStateResponse.DecorationStateData> data);

        void getShareUrlSuccess(ShareUrlResponse shareUrlSuccess);

        /**
         * Called when the server reports that the login has expired. MyPresenter clears the stored
         * user before making this call.
         */
        void loginTimeOut();
    }

    interface Presenter {

        void loadData();

        void loadStateDate();

        void modifyStateDate(int stateId);

        void getShareUrl();
    }
}
