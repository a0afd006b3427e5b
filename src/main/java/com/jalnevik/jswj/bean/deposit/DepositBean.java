/*
 * Holds one recharge package option as public fields. Each option pairs display strings, such as
 * the shown amount, discount text, image URLs and activity descriptions, with int counts and
 * boolean flags. It has no behavior: values are assigned from outside and read as they are.
 * Amounts are mixed types: amount and discounts are Strings, while chargeAmount is an int, so
 * comparing them needs parsing first.
 */
package com.jalnevik.jswj.bean.deposit;

public class DepositBean {

    /**
     * 充值状态 true显示 false不显示
     */
    public boolean rankFlag;
    /**
     * 是否显示当日充值 true显示 false不显示
     */
    public boolean todayFlag;

    /**
     * 充值积分
     */
    public String amountScore;

    /**
     * 充值ID
     */
    public String chargeId;
    /**
     * 充值金额title
     */
    public String amountShow;
    /**
     * 描述，比如：512%
     */
    public String discounts;
    /**
     * 实际支付，比如31
     */
    public String amount;
    /**
     * 游戏币
     */
    public String preferentialPrices;
    /**
     * 金额优先级
     */
    public int amountType;
    /**
     * 点卡数量
     */
    public int teamCard;
    /**
     * Unlike orbsType, which is an int style number, this count is a String, so arithmetic on it
     * needs parsing first.
     */
    public String orbsNum;
    /**
     * 图标样式编号
     */
    public int orbsType;
    /**
     * 水晶数
     */
    public int crystal;
    /**
     * 金砖数量
     */
    public int dareNum;
    /**
     * 专属卡数量
     */
    public int exclusiveNum;
    /**
     * Plain int count with no logic here; it reads 0 until assigned.
     */
    public int nuggetNum;
    /**
     * 繁荣度
     */
    public String buffRate;
    /**
     * 活动描述
     */
    public String tabTypeDesc;
    /**
     * 活动限制
     */
    public int tabTypeLimit;
    /**
     * 活动时间描述
     */
    public String tabTypeTime;
    /**
     * 展示图片url
     */
    public String imageUrl;
    /**
     * 限制图片url
     */
    public String imageHideUrl;
    /**
     * 充值的原价,比如61
     */
    public int chargeAmount;
    /**
     * 活动状态
     */
    public int tabType;
    /**
     * Plain int with no initializer, so it stays 0 until assigned.
     */
    public int realChargeDay;
    /**
     * 是否已达当前额度，都可点击，点击提示
     */
    public boolean chargeFlag;

}
