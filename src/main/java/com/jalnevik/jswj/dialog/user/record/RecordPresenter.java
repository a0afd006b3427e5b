/*
 * Sends the record list and delete requests for the record dialog through HttpManager and reports
 * each result back to the attached view. loadRecords always asks for 10 records per page and
 * adjusts rows before passing them on: game rows get a formatted match time, and each deposit row
 * gets its score appended to desc. delGameRecord shows loading, shows the server's message on
 * failure and, on success, tells the view to remove the row with that id.
 */
package com.jalnevik.jswj.dialog.user.record;

import mvp.BasePresenter2;

import util.DateUtils;

import com.google.gson.JsonNull;
import com.jalnevik.jswj.bean.user.RecordBean;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.http.HttpSubscriber;

import java.util.List;

public class RecordPresenter extends BasePresenter2<RecordContract.RecordView> implements RecordContract.RecordModel {

    @Override
    public void loadRecords(boolean showDialog, int type, int page) {
        // The page size of 10 must match the ">= 10" check in RecordDialog.onRecordsLoaded, or
        // load-more stops too early or never stops.
        subscribe(HttpManager.getApi().getGameRecord(type, page, 10), new HttpSubscriber<List<RecordBean>>() {
            @Override
            public void _onStart() {
                super._onStart();
                if (showDialog) {
                    view.showLoading();
                }
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                // A quiet request (refresh, load-more or tab switch) that fails gets no toast and
                // no callback, so the dialog's page counters and load-more state stay as they
                // were.
                if (showDialog) {
                    view.showToast(msg);
                    view.onRecordsLoaded(true, type, page, null);
                }
            }

            @Override
            public void _onNext(List<RecordBean> recordList) {
                super._onNext(recordList);
                view.hideLoading();
                if (recordList != null && recordList.size() > 0) {
                    if (type == 1) {
                        for (RecordBean record : recordList) {
                            if (record.matchTime != 0) {
                                record.mTime = DateUtils.format(record.matchTime);
                            }
                        }
                    } else if (type == 3) {
                        for (RecordBean record : recordList) {
                            // Rewrites desc as desc, an underscore, the score and a fixed suffix:
                            // desc "A" with score 30 becomes "A_30" followed by the suffix.
                            record.desc = String.format("%s_%s电玩币", record.desc, record.score);
                        }
                    }
                }
                // The showDialog flag is passed on as the dismiss argument, so only replies to
                // loading requests can open the dialog.
                view.onRecordsLoaded(showDialog,type, page, recordList);
            }
        });
    }

    @Override
    public void delGameRecord(String id) {
        subscribe(HttpManager.getApi().delGameRecord(id), new HttpSubscriber<JsonNull>() {
            @Override
            public void _onStart() {
                super._onStart();
                view.showLoading();
            }

            @Override
            public void _onError(String msg, int code) {
                super._onError(msg, code);
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void _onNext(JsonNull jsonNull) {
                super._onNext(jsonNull);
                view.hideLoading();
                view.showToast("删除成功");
                view.onRecordDeleted(id);
            }
        });
    }
}
