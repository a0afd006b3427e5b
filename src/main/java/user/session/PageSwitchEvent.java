/*
 * Carries three int values, assigned by the constructor in the order page, smPage, pageNum, so
 * callers must pass them in that order.
 */
package user.session;

/**
 * 主页切换事件：主页签、子页签与子页序号。
 */
public class PageSwitchEvent {
    public int page;
    public int smPage;
    public int pageNum;

    public PageSwitchEvent(int page, int smPage, int pageNum) {
        this.page = page;
        this.smPage = smPage;
        this.pageNum = pageNum;
    }
}
