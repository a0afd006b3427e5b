/*
 * Carries one int index, set in the constructor and left public and mutable.
 */
package user.session;

/**
 * 支付结果事件，index 为 0 表示支付成功。
 */
public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
