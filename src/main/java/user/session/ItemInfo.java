/*
 * Pairs an int code with a String label, both public and assigned at construction.
 */
package user.session;

/**
 * 用户资料变化事件，code 1 为昵称，label 为新值。
 */
public class ItemInfo {
    public int code;
    public String label;

    public ItemInfo(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
