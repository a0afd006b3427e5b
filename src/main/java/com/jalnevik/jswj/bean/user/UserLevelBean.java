/*
 * Holds level and experience texts; setLevelRate turns experienceNum over nextLevelExperienceNum
 * into a whole percent in mLevelRate, from 0 to 100.
 */
package com.jalnevik.jswj.bean.user;

import util.DecimalUtils;

/**
 * User级别数据与等级得分
 */

public class UserLevelBean {


    /**
     * userLevel : 20
     * experienceNum : 57506.00
     * nextLevel : 21
     * nextLevelExperienceNum : 64862.00
     * experiencePool : 25554.00
     */

    public String userLevel;
    public String experienceNum;
    public String nextLevelExperienceNum;
    public String nextLevel;
    public String experiencePool;
    public int mLevelRate;


    public void setLevelRate() {
        float experienceNum = DecimalUtils.parseFloatOr(this.experienceNum, 0);
        float nextLevelExperienceNum = DecimalUtils.parseFloatOr(this.nextLevelExperienceNum, 0);
        // A zero or unparsable value gives 0, which also keeps the division below from using a
        // zero divisor.
        if (experienceNum == 0 || nextLevelExperienceNum == 0) {
            this.mLevelRate = 0;
        } else {
            if (experienceNum > nextLevelExperienceNum) {
                this.mLevelRate = 100;
            } else {
                // The cast truncates, e.g. 57506 of 64862 is about 88.66 and is stored as 88.
                this.mLevelRate = (int) ((experienceNum / nextLevelExperienceNum) * 100);
            }

        }
    }
}
