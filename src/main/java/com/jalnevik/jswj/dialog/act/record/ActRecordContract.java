package com.jalnevik.jswj.dialog.act.record;

import mvp.BaseView;

import com.jalnevik.jswj.bean.act.ActRecordBean;

import java.util.List;

public class ActRecordContract {

    public interface View extends BaseView {

        /**
         * page is the page that was requested, and data may be null.
         */
        void onPageLoaded(int page, List<ActRecordBean> data);

        void onRefreshed(List<ActRecordBean> data);

        /**
         * Called only when refreshPage fails.
         */
        void onRequestFailed();
    }

    public interface Presenter {

        /**
         * Both methods request 10 rows per page. They differ only in which view callback receives
         * the result.
         */
        void loadPage(int page);

        void refreshPage(int page);

    }
}
