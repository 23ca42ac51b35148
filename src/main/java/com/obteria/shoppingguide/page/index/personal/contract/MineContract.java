/*
 * Declares the callbacks a personal-page view must implement. MinePresenter uses them to hand over
 * top-user, earnings, selection-area, service, activity, tool, banner, update and sign-in data on
 * the main thread.
 */
package com.obteria.shoppingguide.page.index.personal.contract;

import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.obteria.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
public interface MineContract {

    /**
     * showTopUser receives null when its request fails. cachePointInfo and showSignInfo are called
     * back to back with the same point info, cache first.
     */
    interface MineView {
        void showTopUser(ProxyMineTopUserModel topUserModel);

        void showEarnings(ProxyMineEarningsModel earningsModel);

        void showHotProxyItems(ArrayList<PersonalTkConfigBean> configBeans);

        void showTkServiceConfigs(List<PersonalTkConfigBean> tkServiceConfigs);

        void showActivityConfigs(List<PersonalTkConfigBean> activityConfigs);

        void showTools(ArrayList<PersonalToolsBean> responseTools);

        void showConfigBanner(ResponseSearchBanner searchBanner);

        void showProxyBanner(ResponseSearchBanner searchBanner);

        void showUpdateDialog(Update_Info_Bean bean);

        void cachePointInfo(PointInfoBean pointInfoBean);

        void showSignInfo(PointInfoBean pointInfoBean);
    }
}
