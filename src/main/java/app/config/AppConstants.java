/*
 * Static holder of strings: storage key names read through Analytics (GameConfig reads several),
 * base server addresses, and client page URLs formed by appending fixed paths to apiUrl. Only
 * htUrl and the four server address fields are non-final. The key names and page URLs cannot
 * change at run time.
 */
package app.config;

/**
 * 配置信息
 */

public class AppConstants {

    /**
     * Key names are used verbatim as storage keys, so changing a value makes anything saved under
     * the old name unreadable through the new constant.
     */
    public static final String gameAllBgKey = "game_all_bg";
    public static final String gameAllGameKey = "game_all_game";
    public static final String gameAllBtnKey = "game_all_btn";
    public static final String gameRoomNameKey = "game_room_name";
    public static final String gameTbjTimeTipKey = "game_tbj_time_tip";

    /**
     * GameConfig.isThirdPartyChannel reports a third-party build whenever this value lacks the
     * host string it checks, whatever the channel is.
     */
    public static String htUrl = "https://admin.app.example/";
    // jswj.server (App.applyServer) also reaches the page URLs below, built once from apiUrl
    public static String apiUrl = System.getProperty("jswj.server", "https://api.app.example/");
    public static String gameUrl = "https://game.app.example/";
    public static String gameSocketUrl = "ws://203.0.113.1:8080/game/socket/";
    public static String liveSocketUrl = "ws://203.0.113.2:8080/live/socket/";

    /**
     * User and onboarding key names. GameConfig reads userTokenKey, userIdKey and userAdminKey in
     * loadUserKeys, and the game display, other, real and show keys in loadConfig and
     * isGameModeAllowed.
     */
    public static final String userNicknameKey = "user_key_nickname";
    public static final String userPicKey = "user_key_userpic";
    public static final String userTokenKey = "user_key_token";
    public static final String userPhoneKey = "user_key_phone";
    public static final String userIdKey = "user_key_user_id";
    public static final String userOaidKey = "user_key_oaid";
    public static final String userRealKey = "user_key_real";
    public static final String userGameRealKey = "user_game_real";
    public static final String userForceRealKey = "user_key_force_real";
    public static final String userTeenagersKey = "user_key_teenagers";
    public static final String userAdminKey = "user_key_admin";
    public static final String userAdminMangeKey = "user_key_admin_mange";
    public static final String userTznofKey = "user_key_tznof";
    public static final String userPushKey = "user_key_push";
    public static final String userDepositKey = "user_key_deposit";
    public static final String userTaskLoginKey = "user_task_loin";
    public static final String userLvCompetitionKey = "user_lv_competition";
    public static final String userRankOpenKey = "user_rank_open";
    public static final String userGameDisplayKey = "user_game_display";
    public static final String userGameOtherKey = "user_game_other";
    public static final String userGameShowKey = "user_game_show";
    public static final String noviceLoginKey = "novice_kye_login";
    public static final String novicePrivacyKey = "novice_kye_privacy";
    public static final String novicePermissionsKey = "novice_kye_permissions";

    public static final String aboutUrl = apiUrl + "client/about2";
    public static final String rule3Url = apiUrl + "client/rule3";
    public static final String teamUpUrl = apiUrl + "client/teamup";
    public static final String cancelUrl = apiUrl + "client/cancel";
    /**
     * ruleUrl and ruleMwUrl end in an empty query parameter, so callers append the rule identifier
     * straight onto the string.
     */
    public static final String ruleUrl = apiUrl + "client/rule?rule=";
    public static final String ruleMwUrl = apiUrl + "client/ruleMW?rule=";
    public static final String problemUrl = apiUrl + "client/problem2";
    public static final String groupRuleUrl = apiUrl + "client/grouprule";
    public static final String userProtocolUrl = apiUrl + "client/userProtocolMW";
    public static final String riskWarningUrl = apiUrl + "client/riskWarningMW";
}
