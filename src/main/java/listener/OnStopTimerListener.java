/*
 * Callback with no arguments and no result, run when a timer stops.
 */
package listener;

/**
 * 倒计时结束
 */
public interface OnStopTimerListener {
    void onStopTimer();
}
