/*
 * Turns the app bar's continuous vertical offset into three states and reports only a change of
 * state to the subclass.
 */
package com.jalnevik.jswj.widget.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移变化换成展开 / 折叠 / 中间三种状态，状态改变时回调 onStateChanged。
 */
public abstract class AppBarChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts at IDLE, so a first offset of 0 or of full collapse fires a callback, while a first
     * offset in between does not.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a scroll range of 300, offset 0 is EXPANDED, -300 is COLLAPSED and -120 is
        // IDLE.
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
