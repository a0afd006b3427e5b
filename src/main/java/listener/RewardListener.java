/*
 * Callback that receives a list of ActBean items when a reward starts.
 */
package listener;

import com.jalnevik.jswj.bean.act.ActBean;

import java.util.List;

/**
 * 抽奖结果
 */
public interface RewardListener {
    void onStartReward(List<ActBean> list);
}
