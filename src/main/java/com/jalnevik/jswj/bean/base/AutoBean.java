/*
 * Broadcast-style entry naming a user, a prize name and coin reward. It joins the reward strings
 * into one tip and maps the numeric game type to a display name.
 */
package com.jalnevik.jswj.bean.base;

import java.util.List;

public class AutoBean {

    public String goldName;
    public String nickName;
    public List<String> rewardList;
    public String rewardCoin;
    public String userName;
    public String userPic;
    public int gameType;//3 马戏团 8 超级魔方  11 魔方联机 5 爆爆乐  其他默认
    public String getRewardTip() {
        // A null or empty list yields ""; otherwise the items are joined with "+", so
        // ["a","b","c"] gives "a+b+c".
        if (rewardList != null && rewardList.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (String str : rewardList) {
                if (result.length() > 0) {
                    result.append("+");
                }
                result.append(str);
            }
            return result.toString();
        }
        return "";
    }

    public String getTzGameName(){
        // Only 3, 8, 11 and 5 have their own names; every other value, including 0, returns 魔鬼城.
        if (gameType == 3){
            return "马戏团";
        } else if (gameType == 8){
            return "超级魔方";
        } else if (gameType == 11){
            return "魔方联机";
        } else if (gameType == 5){
            return "爆爆乐";
        } else {
            return "魔鬼城";
        }
    }
}
