/*
 * A horizontal RecyclerView that snaps one page at a time and, once started, smooth-scrolls to the
 * next page on a fixed timer. playTask reposts itself, so one run keeps the loop alive. startPlay,
 * stopPlay, touches and attaching to the window all remove the task before posting it again, which
 * keeps at most one post pending. The playing flag records whether the loop should run, so a
 * finger lift or a reattach can resume it. setup sets the height as a share of the width and clips
 * the view to rounded corners.
 */
package com.jalnevik.jswj.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图：横向整页滑动，startPlay 后每 PLAY_INTERVAL 毫秒翻到下一页，手指按住时暂停。
 */
public class Banner extends RecyclerView {

    private static final long PLAY_INTERVAL = 3000;

    /**
     * Settles on the page nearest the centre after a fling, and gives getCurrentPosition the page
     * it reports.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    /**
     * A value of 0 or less leaves the height to normal measuring.
     */
    private float heightRatio = 0;

    private float cornerRadius = 0;

    private boolean playerEnabled = true;

    private boolean playing = false;

    /**
     * Duration of one page turn in ms; 0 keeps the default speed.
     */
    protected int scrollDuration = 0;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int current = getCurrentPosition();
            Adapter<?> adapter = getAdapter();
            // On the last position the task skips the scroll but still reposts below, so the loop
            // keeps waiting instead of ending.
            if (current != NO_POSITION && adapter != null && current + 1 < adapter.getItemCount()) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Speed is given in ms per pixel, so spreading scrollDuration over one
                        // view width makes a full page take that long. For example, 600 ms over
                        // 1200 px gives 0.5 ms per pixel.
                        return scrollDuration > 0 && getWidth() > 0 ? (float) scrollDuration / getWidth()
                                : super.calculateSpeedPerPixel(displayMetrics);
                    }
                };
                scroller.setTargetPosition(current + 1);
                getLayoutManager().startSmoothScroll(scroller);
            }
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * @param heightRatio height as a share of the width
     * @param radiusRes   corner radius
     */
    public void setup(float heightRatio, @DimenRes int radiusRes) {
        this.heightRatio = heightRatio;
        this.cornerRadius = getResources().getDimension(radiusRes);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size on each outline query, so the rounded corners follow
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
        requestLayout();
    }

    public void setPlayerEnabled(boolean enabled) {
        this.playerEnabled = enabled;
        if (!enabled) {
            stopPlay();
        }
    }

    public void startPlay() {
        // Clears any pending task first, so repeated calls never stack two loops.
        stopPlay();
        if (playerEnabled) {
            playing = true;
            postDelayed(playTask, PLAY_INTERVAL);
        }
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(playTask);
    }

    /**
     * The adapter position of the page in view, or NO_POSITION.
     */
    public int getCurrentPosition() {
        // A missing layout manager gives NO_POSITION instead of throwing.
        View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthSpec);
            // Example: a width of 1080 with a ratio of 0.4 gives an exact height of 432.
            heightSpec = MeasureSpec.makeMeasureSpec((int) (width * heightRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger held on the banner pauses auto play. playing stays true, so the lift
                // can resume it.
                removeCallbacks(playTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(playTask);
                // The full interval restarts after the finger lifts, so no page turns right after
                // a swipe.
                postDelayed(playTask, PLAY_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending page turn while the view is off the window. playing is kept, so
        // onAttachedToWindow can resume the loop.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(playTask);
            postDelayed(playTask, PLAY_INTERVAL);
        }
    }
}
