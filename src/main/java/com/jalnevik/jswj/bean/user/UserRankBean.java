/*
 * Holds the user's rank data. setRankRate derives mRankRate, the truncated percent of amount
 * within amount plus nextAmount. setSpLevel and setSpLevelV4 copy rank fields into the shared App
 * session: the V4 variant needs only tomRankName, while the other also needs rankCharge and copies
 * rankConvert when it is present.
 */
package com.jalnevik.jswj.bean.user;

import android.text.TextUtils;

import util.DecimalUtils;

import com.jalnevik.jswj.app.App;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UserRankBean {


    public String userPic;
    public int rankId;
    public String channel;
    public String grade;


    public String rankName;
    public String amount;
    public String nextAmount;
    public String rankConvert;
    public String rankCharge;
    public String tomRankName;
    public String tomNextRankName;
    public String nextRankName;
    public String nickName;




    public int mRankRate;
    public void setRankRate() {
        // A blank or literal "0" in either amount gives 0 before any parsing.
        if (TextUtils.isEmpty(amount)||TextUtils.equals("0",amount)||TextUtils.isEmpty(nextAmount)||TextUtils.equals("0",nextAmount)) {
            this.mRankRate = 0;
        } else {
            try {
                nextAmount = DecimalUtils.stripTrailingZeros(nextAmount);
                // E.g. amount 300 and nextAmount 700 give 300/1000 = 0.3000, so mRankRate is 30;
                // scale 4 with DOWN truncates rather than rounds.
                BigDecimal all = new BigDecimal(amount).add(new BigDecimal(nextAmount)).setScale(4, RoundingMode.DOWN);
                BigDecimal scale = new BigDecimal(amount).divide(all, 4, RoundingMode.DOWN);
                mRankRate = scale.multiply(new BigDecimal("100")).setScale(0, RoundingMode.DOWN).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                mRankRate = 0;
            }

        }
    }

    /**
     * 缓存等级信息
     */
    public void setSpLevel() {
        if (TextUtils.isEmpty(tomRankName) || TextUtils.isEmpty(rankCharge)) {
            return;
        }
        App.getSession().rankId = rankId;
        App.getSession().tomRankName = tomRankName;
        App.getSession().rankCharge = rankCharge;
        if (!TextUtils.isEmpty(rankConvert)) {
            App.getSession().rankConvert = rankConvert;
        }
    }

    public void setSpLevelV4() {
        if (TextUtils.isEmpty(tomRankName)) {
            return;
        }
        App.getSession().rankId = rankId;
        App.getSession().tomRankName = tomRankName;
    }



}
