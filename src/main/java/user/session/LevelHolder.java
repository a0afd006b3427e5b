/*
 * Holds one int delay, passed in through the constructor and left mutable.
 */
package user.session;

/**
 * 等级刷新事件，delay 为延迟。
 */
public class LevelHolder {
    public int delay;

    public LevelHolder(int delay) {
        this.delay = delay;
    }
}
