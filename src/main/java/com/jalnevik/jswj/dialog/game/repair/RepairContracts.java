/*
 * Declares the view callback and the submit call that connect RepairConsultDialog with
 * RepairPresenter.
 */
package com.jalnevik.jswj.dialog.game.repair;

import mvp.BaseView;

public class RepairContracts {


    public interface RepairView extends BaseView {
        void onFeedbackDone(int type);
    }

    public interface FeedbackSubmitter {
        void submitFeedback(int type, String accountId, int userId, String roomId, String content, int feedbackType);
    }
}
