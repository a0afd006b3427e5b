/*
 * Gives the quick-jump dialog a fixed set of nine shortcut tabs built from local resources, plus
 * banners fetched over HTTP. loadLocalTabs answers synchronously through showTabs. requestBanners
 * runs asynchronously through addSubscription and reports back through the view's progress, toast
 * and showBanners calls. The view field is set by attachView, which the dialog calls in
 * createPresenter before either method can be used.
 */
package com.jalnevik.jswj.dialog.quick;

import mvp.BasePresenter2;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuickJumpPresenterImpl extends BasePresenter2<QuickJumpContract.QuickJumpView> implements QuickJumpContract.QuickJumpPresenter {

    /**
     * Reads the string through the application instance, so no view context is needed.
     */
    private String getStringRes(int res) {
        return App.getInstance().getString(res);
    }

    @Override
    public void loadLocalTabs() {
        // Each tab carries an id from 1 to 9, an icon, a label and a deep link. Their order here
        // is their order in the grid.
        List<BannerBean> tabs = new ArrayList<>();
        tabs.add(new BannerBean(1, R.drawable.quick_b1_activity, getStringRes(R.string.quick_activity), "ddbox://mall/mall/main?page=2&smPage=0&login=true"));
        tabs.add(new BannerBean(2, R.drawable.quick_b2_deposit, getStringRes(R.string.quick_deposit), "ddbox://mall/mall/gameDeposit?login=true&type=9"));
        tabs.add(new BannerBean(3, R.drawable.quick_b3_task, getStringRes(R.string.quick_task), "ddbox://mall/mall/main?page=3&smPage=0&pageNum=0&login=true"));
        tabs.add(new BannerBean(4, R.drawable.quick_b4_knapsack, getStringRes(R.string.quick_knapsack), "ddbox://mall/mall/main?page=3&smPage=1&pageNum=0&login=true"));
        tabs.add(new BannerBean(5, R.drawable.quick_b5_msg, getStringRes(R.string.quick_msg), "ddbox://mall/mall/mailBoxDialog?page=0&login=true"));
        tabs.add(new BannerBean(6, R.drawable.quick_b6_rank, getStringRes(R.string.quick_rank), "ddbox://mall/mall/main?page=1&smPage=0&login=true"));
        tabs.add(new BannerBean(7, R.drawable.quick_b7_sign, getStringRes(R.string.quick_sign), "ddbox://mall/mall/main?page=3&smPage=0&pageNum=0&login=true"));
        tabs.add(new BannerBean(8, R.drawable.quick_b8_invite, getStringRes(R.string.quick_invite), "ddbox://mall/mall/main?page=3&smPage=0&pageNum=2&login=true"));
        tabs.add(new BannerBean(9, R.drawable.quick_b9_kf, getStringRes(R.string.quick_kf), "ddbox://mall/mall/startWXKF?login=true"));
        view.showTabs(tabs);
    }

    @Override
    public void requestBanners() {
        // Passes 15, plus 1 when the session is logged in and 2 otherwise.
        addSubscription(HttpManager.getApi().getBanner(15, App.getSession().isLogin() ? 1 : 2), new HttpSubscriber<List<BannerBean>>() {
            // On failure the banner list is reported as null. The dialog still opens, with its
            // banners hidden and the error shown as a toast.
            @Override
            public void _onError(String error, int code) {
                super._onError(error, code);
                view.hideProgress();
                view.showToast(error);
                view.showBanners(null);
            }

            @Override
            public void _onStart() {
                super._onStart();
                view.showProgress();
            }

            @Override
            public void _onNext(List<BannerBean> banners) {
                super._onNext(banners);
                view.hideProgress();
                // keep only banners of show type 3 or 4
                if (banners != null && banners.size() > 0) {
                    // Removal happens in place through the iterator, so the response list must be
                    // modifiable. Example: show types 1, 3, 4, 3, 2 leave three banners, with
                    // types 3, 4, 3.
                    Iterator<BannerBean> iterator = banners.iterator();
                    while (iterator.hasNext()) {
                        BannerBean next = iterator.next();
                        if (next.showType != 3 && next.showType != 4) {
                            iterator.remove();
                        }
                    }
                }
                List<BannerBean> temp = null;
                // At most three banners reach the view. subList is a view over the filtered list,
                // so six kept banners become the first three. A null list, an empty list, or one
                // with up to three banners passes through unchanged, and null or empty then hides
                // the banner list.
                if (banners != null && banners.size() > 3) {
                    temp = banners.subList(0, 3);
                } else {
                    temp = banners;
                }
                view.showBanners(temp);
            }
        });
    }
}
