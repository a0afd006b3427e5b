/*
 * Holds the signed-in user's state on top of the stored keys read through GameConfig. The login
 * and logout constructors write or wipe the stored user values through Analytics. They then reload
 * the session held by App, not the object being built, and mark the new object with loginStatus 1
 * or 2.
 */
package user.session;

import app.config.AppConstants;
import app.config.GameConfig;

import cn.jpush.android.api.JPushInterface;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.LoginUserBean;

import util.Analytics;

/**
 * 登录会话：token、用户 id、管理员标记与游戏开关来自 GameConfig 读取的本地配置。
 * App 持有当前会话；登录/退出时新建的对象写入本地配置并刷新当前会话，再作为事件发出。
 */
public class UserSession extends GameConfig {
    /** 1 登录成功，2 退出登录 */
    public int loginStatus;
    public String pendingPage;
    /** 公告，未登录/无数据时为 "" */
    public String promulgate;
    public String tabDesc;
    public boolean chargeFlag;
    /** 是否有超级卡（1 有）与最近一次发给房间的月卡状态 */
    public int superCard;
    public int mode;
    public int rankId;
    public String tomRankName;
    public String rankCharge;
    public String rankConvert;
    public String grade;
    /**
     * Sound starts switched on for every new session object.
     */
    public boolean soundEnabled = true;

    public UserSession() {
        loadUserKeys();
    }

    /**
     * 登录成功：保存用户信息并刷新当前会话。
     */
    public UserSession(LoginUserBean bean) {
        loginStatus = 1;
        Analytics.putString(AppConstants.userTokenKey, bean.token);
        Analytics.putString(AppConstants.userIdKey, bean.userId);
        Analytics.putString(AppConstants.userPhoneKey, bean.phone);
        Analytics.putString(AppConstants.userNicknameKey, bean.nickName);
        Analytics.putString(AppConstants.userPicKey, bean.userPic);
        Analytics.putBoolean(AppConstants.userRealKey, bean.real);
        Analytics.putBoolean(AppConstants.userForceRealKey, bean.forceRealFlag);
        Analytics.putBoolean(AppConstants.userAdminKey, bean.mangeFlag);
        Analytics.putInt(AppConstants.userAdminMangeKey, bean.gameMangeFlag);
        // reloadUser acts on App.getSession(), not on this object, so App's session picks up the
        // values just written.
        reloadUser();
    }

    /**
     * 退出登录：clear 为 true 时清除保存的用户信息。
     */
    public UserSession(boolean clear) {
        loginStatus = 2;
        // With clear false, nothing stored is touched and the reload only rereads the existing
        // values.
        if (clear) {
            Analytics.putString(AppConstants.userTokenKey, "");
            Analytics.putString(AppConstants.userIdKey, "");
            Analytics.putString(AppConstants.userPhoneKey, "");
            Analytics.putString(AppConstants.userNicknameKey, "");
            Analytics.putString(AppConstants.userPicKey, "");
            Analytics.putBoolean(AppConstants.userRealKey, false);
            Analytics.putBoolean(AppConstants.userAdminKey, false);
        }
        reloadUser();
    }

    private static void reloadUser() {
        UserSession session = App.getSession();
        session.token = null;
        session.userId = null;
        session.loadUserKeys();
    }

    public boolean isLogin() {
        // Login state comes only from whether a token is present, not from loginStatus.
        return hasToken();
    }

    public void initSdk() {
        // JPush is initialized with the application context, so this call keeps no activity alive.
        JPushInterface.init(App.getInstance());
    }

    public void initConfig() {
        loadUserKeys();
        loadConfig();
    }
}
