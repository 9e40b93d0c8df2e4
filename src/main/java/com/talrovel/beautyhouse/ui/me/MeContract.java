/*
 * Declares the personal page's presenter calls and the view callbacks that receive each result.
 * The presenter loads profile data, loads or changes the decoration state, and fetches a share
 * link. The view also has loginTimeOut for when the server rejects the token.
 */
package com.talrovel.beautyhouse.ui.me;

import com.talrovel.beautyhouse.ui.me.bean.Data;
import com.talrovel.beautyhouse.ui.me.bean.DecorationStateResponse;
import com.talrovel.beautyhouse.ui.me.bean.ShareUrlResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface MeContract {
    interface Presenter {
        void loadData();

        void loadStateDate();

        /**
         * The shown presenter does not call loadStateDate back after a change; it reloads profile
         * data through loadData instead.
         */
        void modifyStateDate(int stateID);
        void getShareUrl();
    }

    interface View extends BaseView {
        void loadData(Data data);

        void loadStateDate(List<DecorationStateResponse.DecorationStateData> list);
        void getShareUrlSuccess(ShareUrlResponse shareUrlResponse);

        /**
         * token无效
         */
        void loginTimeOut();
    }
}
