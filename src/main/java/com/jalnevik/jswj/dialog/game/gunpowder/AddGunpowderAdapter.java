/*
 * Lists three top-up rows whose amounts scale by 1, 10 and 100, and throttles taps on them.
 * buildBanners works out each row's figures with getNextAmount, getStepAmount and getCoinTypeName
 * and packs them into BannerBean objects. convert binds those to the row views and highlights the
 * row at selectedIndex. isTooFrequent is a separate rate limiter whose lastTapTime and lastTapType
 * persist between calls, so the wait it demands depends on the previous accepted tap.
 */
package com.jalnevik.jswj.dialog.game.gunpowder;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.DecimalUtils;
import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddGunpowderAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    /**
     * convert compares this with each holder's adapter position, so rows must be rebound after it
     * changes for the backgrounds to follow.
     */
    public int selectedIndex = 0;
    /**
     * Starting at 0 makes the first diff huge, so the first tap always passes.
     */
    private long lastTapTime = 0;
    private int lastTapType; // 上次点击的步进值 (1, 10, 100)

    public AddGunpowderAdapter() {
        super(R.layout.item_add_gunpowder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        helper.addTextNull(R.id.tv_coin, item.imageUrl);
        ImageLoader.load((ImageView) helper.getView(R.id.iv_coin), R.drawable.zc_coin);
        helper.addTextNull(R.id.tv_gunpowder, item.html5Url);
        helper.addTextNull(R.id.tv_tip, item.activityName);
        ImageLoader.load((ImageView) helper.getView(R.id.iv_image), R.drawable.game_gunpowder);

        if (selectedIndex == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_root, R.drawable._9hyp);
        } else {
            // Resetting unselected rows to _9hyn also clears the highlight from recycled holders.
            helper.setBackgroundRes(R.id.ll_root, R.drawable._9hyn);
        }
    }

    /**
     * Each row holds the amount scaled by its step. Its next value is scaled by the base amount
     * through getNextAmount. If DecimalUtils multiplies and divides to 0 decimals as named, amount
     * "5" with type 1 gives rows 5, 50 and 500. Their next values are 5 × 1000 ÷ 5 = 1000, 10000
     * and 100000.
     */
    public List<BannerBean> buildBanners(String amount, int type) {
        List<BannerBean> beans = new ArrayList<>();
        String amount1 = amount,
                amount2 = DecimalUtils.multiplyTruncatedSafe(amount, "10", 0),
                amount3 = DecimalUtils.multiplyTruncatedSafe(amount, "100", 0);

        String amount4 = getNextAmount(amount1, 1, type, amount1);
        beans.add(new BannerBean(1, amount1, amount4, getCoinTypeName(type)));

        String amount5 = getNextAmount(amount2, 10, type, amount1);
        beans.add(new BannerBean(10, amount2, amount5, getCoinTypeName(type)));

        String amount6 = getNextAmount(amount3, 100, type, amount1);
        beans.add(new BannerBean(100, amount3, amount6, getCoinTypeName(type)));
        return beans;
    }

    /**
     * Type 7 returns a fixed 10, 100 or 1000 chosen only by the multiple; any multiple other than
     * 1 or 10 gets 1000. Other types compute nowBonus × getStepAmount(type) ÷ unit, and
     * nowMultiple plays no part.
     */
    public String getNextAmount(String nowBonus, int nowMultiple, int type, String unit) {
        if (type == 7) {
            if (nowMultiple == 1) {
                return "10";
            } else if (nowMultiple == 10) {
                return "100";
            } else {
                return "1000";
            }
        } else {
            String stepAmount = getStepAmount(type);
            String nextNeed = DecimalUtils.multiplyTruncatedSafe(nowBonus, stepAmount, 0);
            return DecimalUtils.divideTruncated(nextNeed, unit, 0);
        }
    }

    /**
     * 判断是否点击过于频繁
     * 逻辑：
     * 1. type=1 时，距上次点击不足 2 秒即为频繁
     * 2. type=5/6/7 时，上次步进值为 100 需间隔 10 秒，其余需间隔 2 秒
     * 3. type=9/10 时，上次步进值为 100 需间隔 12 秒，其余需间隔 2 秒
     * 4. 其他 type 不做限制
     * 未过于频繁时记录本次点击时间（type 不为 1 时同时记录本次步进值）
     */
    public boolean isTooFrequent(int multiStepMultiple, int type) {
        // A diff of zero or less counts as not frequent and restarts the window. A rejected tap
        // changes neither field, so the wait still runs from the last accepted tap.
        boolean isFast = false;
        if (type == 1) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTapTime;
            if (0 < diff && diff < 2000) {
                isFast = true;
            } else {
                lastTapTime = currentTime;
            }
        } else if (type == 9 || type == 10) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTapTime;

            int requiredDiff;

            // The wait comes from the previous accepted step, not the current one. After a 100 tap
            // at time t, a 1 tap at t + 5 s is rejected here because 5000 < 12000.
            if (lastTapType == 10) {
                requiredDiff = 2000;
            } else if (lastTapType == 100) {
                requiredDiff = 12000;
            } else {
                requiredDiff = 2000;
            }
            if (0 < diff && diff < requiredDiff) {
                isFast = true;
            } else {
                this.lastTapType = multiStepMultiple;
                lastTapTime = currentTime;
            }
        } else if (type == 5) {
            // Types 5, 6 and 7 repeat this rule with 10000 ms after a 100 step.
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTapTime;

            int requiredDiff;

            if (lastTapType == 10) {
                requiredDiff = 2000;
            } else if (lastTapType == 100) {
                requiredDiff = 10000;
            } else {
                requiredDiff = 2000;
            }
            if (0 < diff && diff < requiredDiff) {
                isFast = true;
            } else {
                this.lastTapType = multiStepMultiple;
                lastTapTime = currentTime;
            }
        } else if (type == 6) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTapTime;

            int requiredDiff;

            if (lastTapType == 10) {
                requiredDiff = 2000;
            } else if (lastTapType == 100) {
                requiredDiff = 10000;
            } else {
                requiredDiff = 2000;
            }
            if (0 < diff && diff < requiredDiff) {
                isFast = true;
            } else {
                this.lastTapType = multiStepMultiple;
                lastTapTime = currentTime;
            }
        } else if (type == 7) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTapTime;

            int requiredDiff;

            if (lastTapType == 10) {
                requiredDiff = 2000;
            } else if (lastTapType == 100) {
                requiredDiff = 10000;
            } else {
                requiredDiff = 2000;
            }
            if (0 < diff && diff < requiredDiff) {
                isFast = true;
            } else {
                this.lastTapType = multiStepMultiple;
                lastTapTime = currentTime;
            }
        }
        return isFast;
    }

    // 根据 type 返回对应的单位价值
    public String getStepAmount(int type) {
        // Type 7 also falls to 1000 here, though getNextAmount never asks for it.
        if (type == 5) return "100";
        return "1000";
    }

    public String getCoinTypeName(int type) {
        if (type == 1) {
            return "火药";
        } else if (type == 5) {
            return "CREDIT";
        } else {
            return "代币";
        }
    }
}
