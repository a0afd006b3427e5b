package user.session;

/**
 * 网页订单事件，name 为交给网页的订单号。
 */
public class NameHolder {
    public String name;
}
