/*
 * Holds a single boolean, set by the constructor and left public and mutable.
 */
package user.session;

/**
 * 开关变化事件（充值提示开关）。
 */
public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
