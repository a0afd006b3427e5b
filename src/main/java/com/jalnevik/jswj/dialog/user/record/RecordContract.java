/*
 * Declares the two sides of the record screen: a model that loads paged records by type and
 * deletes one record, and a view that receives those results.
 */
package com.jalnevik.jswj.dialog.user.record;

import mvp.BaseView;

import com.jalnevik.jswj.bean.user.RecordBean;

import java.util.List;

public class RecordContract {

    public interface RecordModel {

        /**
         * Record types: 1 game, 2 coin, 3 deposit, 5 score.
         */
        void loadRecords(boolean showDialog, int type, int page);

        void delGameRecord(String id);
    }

    public interface RecordView extends BaseView {

        void onRecordsLoaded(boolean dismiss, int type, int page, List<RecordBean> list);

        void onRecordDeleted(String id);
    }
}
