/*
 * Cycles a list of AutoBean entries through an AutoViewSwitcher on the main thread. start shows
 * the first entry at once and, for two or more entries, posts switchTask, which shows the next
 * entry and reposts itself. Each step fills the hidden child and then flips to it, and index
 * points at the entry to show next. stop only cancels the pending task, so the last entry shown
 * stays on screen.
 */
package com.jalnevik.jswj.widget.switcher;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.AutoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 驱动 AutoViewSwitcher 轮播 AutoBean：每 SWITCH_INTERVAL 毫秒把下一条填进 nextView 再 showNext。
 * 子 View 里有 aws_head / aws_name / aws_tip 时分别填头像、昵称、说明，否则整条文字填进 TextView。
 */
public class ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000;

    private final AutoViewSwitcher switcher;

    /**
     * Bound to the main looper, so switchTask touches views on the UI thread whatever thread calls
     * start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<AutoBean> data = new ArrayList<>();

    /**
     * Index of the next entry to show. The wrap in showNext keeps it from 0 to size - 1.
     */
    private int index = 0;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public ViewSwitcher(AutoViewSwitcher switcher) {
        this.switcher = switcher;
    }

    public void setData(List<AutoBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Stops only when the list is emptied. With new entries a running loop goes on from the
        // first entry.
        if (data.isEmpty()) {
            stop();
        }
        index = 0;
    }

    /**
     * Shows the first entry at once, then switches while there are two or more.
     */
    public void start() {
        stop();
        if (data.isEmpty()) {
            return;
        }
        index = 0;
        showNext();
        if (data.size() > 1) {
            handler.postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    public void stop() {
        handler.removeCallbacks(switchTask);
    }

    private void showNext() {
        // Clears any unfinished animation before the hidden child is refilled.
        switcher.prepareNext();
        View next = switcher.getNextView();
        // With no hidden child this step is skipped, and index does not move.
        if (next == null) {
            return;
        }
        bind(next, data.get(index));
        // Example: with 3 entries, index 2 shows the third entry and then wraps to 0.
        index = (index + 1) % data.size();
        switcher.showNext();
    }

    private void bind(View view, AutoBean bean) {
        // A null goldName or rewardCoin becomes empty, and getRewardTip is joined in between as it
        // is.
        String tip = (bean.goldName == null ? "" : bean.goldName) + bean.getRewardTip()
                + (bean.rewardCoin == null ? "" : bean.rewardCoin);
        ImageView head = view.findViewById(R.id.aws_head);
        TextView name = view.findViewById(R.id.aws_name);
        TextView tipView = view.findViewById(R.id.aws_tip);
        // A child with no name view that is a TextView gets one line: the nickname, a space and
        // the tip.
        if (name == null && view instanceof TextView) {
            ((TextView) view).setText((bean.nickName == null ? "" : bean.nickName) + " " + tip);
            return;
        }
        if (head != null) {
            // The default head image shows while the picture loads and if loading fails.
            Glide.with(head).load(bean.userPic).placeholder(R.drawable.user_head).error(R.drawable.user_head).into(head);
        }
        if (name != null) {
            name.setText(bean.nickName == null ? "" : bean.nickName);
        }
        if (tipView != null) {
            tipView.setText(tip);
        }
    }
}
