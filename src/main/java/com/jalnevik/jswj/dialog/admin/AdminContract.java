/*
 * Contract between the admin panel and its presenter. The view receives a level tip and removal
 * success. The presenter issues the tip lookup and four removal variants. removeByLevel takes
 * roomGroup as a String, while the others take an int.
 */
package com.jalnevik.jswj.dialog.admin;

import mvp.BaseView;

/**
 * 管理员面板：下分（踢出座位上的玩家）与等级下分。每个请求都带上打开面板的房间：
 * macType、mac、gameType、roomGroup。
 */
public class AdminContract {

    public interface AdminView extends BaseView {
        /** 等级提示到达，显示等级确认框 */
        void showLevelTip(int level, String tip);

        /** 下分成功 */
        void onRemoved();
    }

    /**
     * Every method takes macType and mac first; AdminDialog fills mac from the room connection's
     * token.
     */
    public interface AdminPresenter {
        /** 获取游戏等级提示 */
        void loadLevelTip(int level, int macType, String mac);

        /** 游戏下分：座位 userSeat 上的玩家 delUserId（为空时为该座位上的玩家） */
        void remove(int macType, String mac, String gameType, int roomGroup, String userSeat, String delUserId);

        /** 按用户id游戏下分 */
        void removeById(int macType, String mac, String gameType, int roomGroup, String delUserId);

        /** 按游戏等级下分 */
        void removeByLevel(int macType, String mac, String gameType, String roomGroup, String gameLevel);

        /** 按座位游戏下分，userSeat 为逗号分隔的座位号 */
        void removeBySeats(int macType, String mac, String gameType, int roomGroup, String userSeat);
    }
}
