/*
 * Declares the two interfaces shared by the hall item screen: HallItemView, which receives hall
 * data, device lists, score and bet answers, and DeviceControl, which lists the load and bet
 * requests. HallItemActivity implements HallItemView and issues its loads and bets through its
 * presenter.
 */
package com.jalnevik.jswj.ui.hall.item;

import mvp.BaseView;

import com.jalnevik.jswj.bean.base.AutoBean;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.bean.game.GameScoreCoinBean;
import com.jalnevik.jswj.bean.user.UserNumBean;
import com.jalnevik.jswj.bean.user.UserPicBean;

import java.util.List;

public class HallItemContract {

    public interface HallItemView extends BaseView {
        void showHallData(List<AutoBean> auto, List<UserPicBean> picture, UserNumBean userNum);

        void showDevices(boolean isSeat, int type, List<DeviceLitBean> runtime);

        void showScore(GameScoreCoinBean body);

        void onBetRequest(DeviceLitBean data, int clickSide, int operation, int cardId, boolean hasPrivilege);
    }

    public interface DeviceControl {
        void bet(int clickSide, int cardId, int preCheck, DeviceLitBean data);

        void loadScore();

        void loadRoomList();

        void loadDeviceList(int gameType, boolean isSeat);

        void betWithFlag(int clickSide, int cardId, int operation, DeviceLitBean data, boolean hasPrivilege);
    }



}
