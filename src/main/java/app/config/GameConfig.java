/*
 * Mutable game and user settings, filled in two steps. loadConfig clears the session's pending
 * page, fills empty server URL fields from AppUtils, reloads display modes from Analytics and
 * recomputes the game flags, while loadUserKeys fills an empty token and user id from stored
 * values. The channel string drives most queries: getGameTypes maps it to a type list, which
 * isGameModeAllowed falls back on, and getChannelType and isThirdPartyChannel match it by equality
 * or substring. isGameEnabled reads flags cached by refreshGameFlags.
 */
package app.config;

import android.text.TextUtils;

import util.Analytics;
import com.jalnevik.jswj.utils.AppUtils;

import com.jalnevik.jswj.app.App;

/**
 * 游戏配置
 */

public class GameConfig {

    public String channel;
    public String apiUrl;
    public String gameHostUrl;
    public String socketUrl;
    public String token;
    public String userId;
    public String nickname;
    public String phoneNumber;
    public String liveUrl;
    public String deviceId;
    public String oaid;
    public String avatarPath;
    public String avatarUrl;
    public String realName;
    public String appStatus;
    public String gameShowType;

    public boolean isAdmin;
    public boolean otherGameEnabled;
    public boolean selfGameEnabled;
    public boolean realGameEnabled;
    public boolean depositEnabled = false;
    public boolean rankOpen;
    public boolean restricted;

    public int realNameStatus;
    public int gameBtnMode = 0;
    public int gameBgMode = 0;
    public int gameListMode = 0;
    public int gameRefreshState = 0;
    public String loginMode;

    /**
     * Falls back to AppUtils on every call while the field is empty, without storing the result.
     */
    public String getApiUrl() {
        if (TextUtils.isEmpty(apiUrl)) {
            return AppUtils.getApiUrl();
        }
        return apiUrl;
    }

    public void loadConfig() {
        App.getSession().pendingPage = "";
        if (TextUtils.isEmpty(this.channel)) {
            // Assigned without an emptiness check on the lookup, unlike the URLs below; a channel
            // already set before the call is kept.
            this.channel = AppUtils.getChannel();
        }
        // URL fields are only filled when empty, and only with a non-empty lookup, so values set
        // earlier win and a failed lookup leaves the field empty.
        if (TextUtils.isEmpty(this.apiUrl)) {
            String url = AppUtils.getApiUrl();
            if (!TextUtils.isEmpty(url)) {
                this.apiUrl = url;
            }
        }
        if (TextUtils.isEmpty(this.gameHostUrl)) {
            String url = AppUtils.getGameHostUrl();
            if (!TextUtils.isEmpty(url)) {
                this.gameHostUrl = url;
            }
        }
        if (TextUtils.isEmpty(this.socketUrl)) {
            String url = AppUtils.getSocketUrl();
            if (!TextUtils.isEmpty(url)) {
                this.socketUrl = url;
            }
        }
        if (TextUtils.isEmpty(this.liveUrl)) {
            String url = AppUtils.getLiveUrl();
            if (!TextUtils.isEmpty(url)) {
                this.liveUrl = url;
            }
        }
        // Display settings are re-read on every call and overwrite the fields; the numeric modes
        // default to 0 and rankOpen to true when nothing is stored.
        this.gameShowType = Analytics.getString(AppConstants.userGameShowKey);
        this.gameBgMode = Analytics.getInt(AppConstants.gameAllBgKey, 0);
        this.gameListMode = Analytics.getInt(AppConstants.gameAllGameKey, 0);
        this.gameBtnMode = Analytics.getInt(AppConstants.gameAllBtnKey, 0);
        this.rankOpen = Analytics.getBoolean(AppConstants.userRankOpenKey, true);
        // Must follow the channel assignment, since flag computation can fall back to
        // getGameTypes, which reads channel.
        refreshGameFlags();
    }

    public void loadUserKeys() {
        if (TextUtils.isEmpty(this.token)) {
            String value = Analytics.getString(AppConstants.userTokenKey);
            if (!TextUtils.isEmpty(value)) {
                this.token = value;
            }
        }
        if (TextUtils.isEmpty(this.userId)) {
            String value = Analytics.getString(AppConstants.userIdKey);
            if (!TextUtils.isEmpty(value)) {
                this.userId = value;
            }
        }
        // Unlike token and user id, isAdmin is overwritten on every call and defaults to false.
        this.isAdmin = Analytics.getBoolean(AppConstants.userAdminKey, false);
    }

    public int getChannelType() {
        if (TextUtils.isEmpty(this.channel)) {
            return 0;
        }
        if (TextUtils.equals(this.channel, "hzgdt01") || TextUtils.equals(this.channel, "jygdt01")) {
            return 1;
        }
        return 0;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(this.token);
    }

    /**
     * Branch order matters because later checks use substrings. For example, "bdxxl01" returns
     * "2," here before the broader "bd" test would give "1,2,5,4,6,7,", and "wlss11" is caught
     * exactly before the "wlss" test. Lists end with a trailing comma, while no match returns "0".
     */
    public String getGameTypes() {
        if (TextUtils.isEmpty(this.channel)) {
            return "0";
        }
        if (this.channel.contains("bdxxl") || this.channel.contains("bdds")) {
            return "2,";
        }
        if (TextUtils.equals(this.channel, "wlss11")) {
            return "1,5,4,6,7,";
        }
        if (TextUtils.equals(this.channel, "wcry01")) {
            return "5,";
        }
        if (this.channel.contains("wlss") || this.channel.contains("yywx") || this.channel.contains("lsks")
                || this.channel.contains("yruc") || this.channel.contains("bd") || this.channel.contains("ks")
                || this.channel.contains("lsmw") || TextUtils.equals(this.channel, "yaqy01") || TextUtils.equals(this.channel, "oppo01")) {
            return "1,2,5,4,6,7,";
        }
        if (this.channel.contains("jrtt") || this.channel.contains("lmgdt") || TextUtils.equals(this.channel, "hzgdt01") || TextUtils.equals(this.channel, "zfb01")) {
            // Within this branch only jrtt01 gets type 5 alone; other jrtt channels, lmgdt
            // channels, hzgdt01 and zfb01 get 1,5,4,6,7.
            if (TextUtils.equals(this.channel, "jrtt01")) {
                return "5,";
            }
            return "1,5,4,6,7,";
        }
        if (TextUtils.equals(this.channel, "mg360")) {
            return "1,5,";
        }
        return "0";
    }

    public boolean isGameEnabled(int type) {
        // Results reflect the last refreshGameFlags call; types other than 0, 1 and 2 are always
        // false.
        if (type == 0) {
            return this.otherGameEnabled;
        }
        if (type == 1) {
            return this.selfGameEnabled;
        }
        if (type == 2) {
            return this.realGameEnabled;
        }
        return false;
    }

    public boolean isThirdPartyChannel() {
        if (TextUtils.isEmpty(this.channel)) {
            return true;
        }
        // Substring matches are broad, so any channel containing "mi" or "pp" counts. The final
        // test makes every channel third-party when htUrl lacks the host string.
        return this.channel.contains("360") || this.channel.contains("baidu1") || this.channel.contains("mi") || this.channel.contains("oppo")
                || this.channel.contains("pp") || this.channel.contains("sanxing") || this.channel.contains("vivo") || this.channel.contains("vivo01")
                || this.channel.contains("yyb1") || !AppConstants.htUrl.contains("app.example");
    }

    public boolean isAllowedUser() {
        if (TextUtils.isEmpty(this.userId)) {
            return true;
        }
        if (TextUtils.equals("220353", this.userId)) {
            return false;
        }
        return !TextUtils.equals("190713", this.userId);
    }

    public boolean isVipUser() {
        if (TextUtils.isEmpty(this.userId)) {
            return false;
        }
        if (TextUtils.equals("125211", this.userId) || TextUtils.equals("125104", this.userId)) {
            return true;
        }
        if (TextUtils.equals("196181", this.userId)) {
            return true;
        }
        if (TextUtils.equals("196401", this.userId)) {
            return true;
        }
        if (TextUtils.equals("202947", this.userId)) {
            return true;
        }
        return TextUtils.equals(this.userId, "337719");
    }

    public void refreshGameFlags() {
        this.otherGameEnabled = isGameModeAllowed(0);
        this.selfGameEnabled = isGameModeAllowed(1);
        this.realGameEnabled = isGameModeAllowed(2);
        this.gameRefreshState = 0;
    }

    private boolean isGameModeAllowed(int mode) {
        // With no stored display setting the channel decides. A channel whose types are "0"
        // disables everything; otherwise modes 0 and 2 are on and mode 1 is off. For example,
        // "mg360" gives "1,5,", so other and real are enabled and self is disabled.
        if (!Analytics.contains(AppConstants.userGameDisplayKey)) {
            if (TextUtils.equals("0", getGameTypes())) {
                return false;
            }
            return mode != 1;
        }
        // Once the display key exists, mode 1 is always allowed and modes 0 and 2 follow their
        // stored booleans, which default to false.
        if (mode == 0) {
            return Analytics.getBoolean(AppConstants.userGameOtherKey, false);
        }
        if (mode == 1) {
            return true;
        }
        if (mode == 2) {
            return Analytics.getBoolean(AppConstants.userGameRealKey, false);
        }
        return false;
    }
}
