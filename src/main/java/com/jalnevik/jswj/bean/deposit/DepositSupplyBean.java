package com.jalnevik.jswj.bean.deposit;

/**
 * 充值 限时
 */
public class DepositSupplyBean {

    /**
     * 充值id 充值用
     */
    public String chargeId;
    /**
     * 套餐内金额
     */
    public String amountScore;
    /**
     * 充值金额
     */
    public String amountShow;
    /**
     * 真实金额
     */
    public String amount;
    /**
     * 游戏币(繁荣值)
     */
    public String discounts;
    /**
     * 优惠百分数
     */
    public String preferentialPrices;
    /**
     * 优先级
     */
    public int amountType;

    /**
     * 每日领取描述
     */
    public String receiveEveryDay;
    /**
     * 每日领取次数
     */
    public String dayTimes;
    /**
     * 总次数
     */
    public String totalCoin;
    /**
     * 总可领次数
     */
    public String totalDay;
    /**
     * 月卡描述
     */
    public String monthReceive;
    /**
     * 月卡领取次数
     */
    public String monthTimes;

    /**
     * 每日可领或已领
     */
    public String dayReceive;
    /**
     * 是否领取
     */
    public boolean receiveFlag;
    /**
     * 结束时间
     */
    public long chargeEndTime;
    /**
     * 当前系统时间
     */
    public long nowTime;

    /**
     * 月卡领取积分
     */
    public String scoreLimit;
    /**
     * 月卡领取游戏币
     */
    public String coinLimit;
    /**
     * 限时标签
     */
    public String tabTypeDesc;

    /**
     * 水晶
     */
    public int crystal;
    /**
     * 专属卡
     */
    public int exclusiveNum;

    /**
     * 背景
     */
    public String imageUrl;

    /**
     * 套餐类型
     */
    public int tabType;
}
