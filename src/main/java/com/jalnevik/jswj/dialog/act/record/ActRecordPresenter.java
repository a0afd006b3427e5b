package com.jalnevik.jswj.dialog.act.record;

import mvp.BasePresenter2;

import com.jalnevik.jswj.bean.act.ActRecordBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

/**
 * 奖励记录
 * */
public class ActRecordPresenter extends BasePresenter2<ActRecordContract.View> implements ActRecordContract.Presenter {

    @Override
    public void refreshPage(int page) {
        // The page size of 10 must match the full-page threshold in ActRecordDialog.onPageLoaded.
        addSubscription(HttpManager.getApi().getActRecord(page, 10), new HttpSubscriber<List<ActRecordBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onNext(List<ActRecordBean> data) {
                super._onNext(data);
                view.hideLoading();
                view.onRefreshed(data);
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
                // The error is shown as a toast, and the view then closes the dialog.
                view.onRequestFailed();
            }
        });
    }

    @Override
    public void loadPage(int page) {
        // There is no error override here. A failed load-more never reaches the view, so the
        // dialog keeps its current page and rows.
        addSubscription(HttpManager.getApi().getActRecord(page, 10), new HttpSubscriber<List<ActRecordBean>>() {
            @Override
            public void _onNext(List<ActRecordBean> data) {
                super._onNext(data);
                view.onPageLoaded(page, data);
            }
        });
    }
}
