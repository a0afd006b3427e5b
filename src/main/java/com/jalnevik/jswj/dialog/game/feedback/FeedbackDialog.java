/*
 * Feedback dialog with portrait and landscape layouts. openReport stores the caller's reason text
 * and device type, then asks the presenter for the reason list of the current game type. The
 * dialog shows itself only when that list arrives. The user picks one row, which the adapter
 * tracks in selectedPosition, and confirm submits that row with the stored values. A successful
 * submit closes the dialog through close().
 */
package com.jalnevik.jswj.dialog.game.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;

import account.GameRoomClient;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * @className: 游戏反馈
 */

public class FeedbackDialog extends BaseDialog<FeedbackPresenter> implements FeedbackContract.View2,
                                                                                    BaseQuickAdapter.OnItemClickListener,
                                                                                    View.OnClickListener{

    /**
     * The adapter is public, and this dialog reads and writes its selectedPosition directly.
     */
    public FeedbackGameAdapter adapter;
    /**
     * This is the caller's text from openReport and is sent as the reason argument. The chosen
     * row's label travels separately as content.
     */
    private String reason;
    private int deviceType;
    /**
     * Set once in the constructor, it picks the layout and window size in onCreate.
     */
    private boolean vertical;

    public FeedbackDialog(@NonNull BaseActivity activity, boolean vertical) {
        super(activity, R.style.center_dialog);
        this.vertical = vertical;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vertical) {
            setContentView(R.layout.dialog_feedback_v);
            //window
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_350dp));
            // In portrait the window is capped at 350dp by 510dp, or the screen size if that is
            // smaller.
            lp.height = Math.min(AppUtils.getScreenHeight(getContext()), getDimensionPixelSize(R.dimen.dimen_510dp));
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            //load
            ImageLoader.load(findViewById(R.id.iv_image), R.drawable.ic_user_img7);
        } else {
            setContentView(R.layout.dialog_feedback_h);
            //window
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_510dp));
            // In landscape the width is capped at 510dp and the height fills the screen.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            //load
            ImageLoader.load(findViewById(R.id.iv_image), R.drawable.ic_user_img7_h);
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter exists only after onCreate has run, which the first show() triggers.
        rv.setAdapter(adapter = new FeedbackGameAdapter());
        adapter.setOnItemClickListener(this);
        //init
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        this.presenter = new FeedbackPresenter();
        presenter.attachView(this);
    }

    public void openReport(String reason, int deviceType) {
        this.reason = reason;
        this.deviceType = deviceType;
        // The presenter builds the list locally and calls showBanners right away, so the dialog
        // opens inside this call.
        presenter.loadReasons(GameRoomClient.getGameInstance().getGameType());
    }
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // show() must come before the adapter update. On the first report it runs onCreate, which
        // creates the adapter; in the other order the first update would hit a null adapter.
        if (!isShowing()) {
            show();
        }
        adapter.notifyDataChanged(true, banners);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(BaseQuickAdapter madapter, View view, int position) {
        // Tapping the row that is already selected does nothing. A new selection refreshes the
        // whole list, because both the old and the new row change their checkbox image.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // selectedPosition starts at 0, so the first row counts as chosen without a tap. The
            // null check stops the submit when getItem yields no row, for example with an empty
            // list.
            BannerBean reason = adapter.getItem(adapter.selectedPosition);
            if (reason == null) return;
            if (!AppUtils.isNetworkAvailable()) {
                showToast(getString(R.string.network_error));
                return;
            }
            // 60 * 1000L is one minute in milliseconds. When AppUtils.isWithinDuration returns
            // true for that window, the submit is refused with a toast.
            if (AppUtils.isWithinDuration(60 * 1000L)) {
                showToast("1分钟内不可重复报修");
                return;
            }
            //submit
            presenter.submitFeedback(GameRoomClient.getGameInstance().getToken(), GameRoomClient.getGameInstance().getGameType(),
                    this.reason, reason.activityName, deviceType);
        }
    }

    @Override
    public void close() {
        dismiss();
    }
}
