/*
 * Holds a device room as either a single seat item or an aggregate of up to five seats: seat 1
 * lives in the unprefixed fields and seats 2 to 5 in the numbered m-fields. setSpliceData copies a
 * per-seat item into the matching slot, and the seat-indexed getters read that slot back by number
 * 1 to 5, returning a default for any other number. setPlayRoom and setNpRoom then fold the seat 2
 * to 5 counters into the seat-1 totals. setIdleSort ranks the room by its free, empty seats, and
 * setLevelRoomData turns the accumulated coin value into a room level, a bonus text and a progress
 * percentage. Because several methods overwrite their own inputs in place, each is meant to run
 * once on freshly filled data.
 */
package com.jalnevik.jswj.bean.game;

import android.text.TextUtils;

import util.DecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All state is in public fields that callers read and write directly, and default Java
 * serialization covers every one of them.
 */
public class DeviceLitBean implements Serializable {

    public String gameMac;
    public String gameName;
    public String nickName;
    /**
     * Not read by any method here.
     */
    public String score;
    public String gameImage;
    /**
     * On an aggregate this starts as seat 1's value and becomes the sum over all seats after
     * setNpRoom runs.
     */
    public String inRoom;
    public String gameTime;
    public String playNum;
    /**
     * Set to the loop index in getTest and not read by any method here.
     */
    public int roomGroup;
    /**
     * A seat counts as usable only when this value is 1; setEmpty sets it to 5, which makes a
     * vacated item unusable.
     */
    public int gameState;
    public int gameType;
    public String streamUrl;
    public String serviceStreamUrl;
    public boolean entrFlag;
    /**
     * A seat counts as usable only when this value is 0; setEmpty sets it to 1.
     */
    public int status;
    public boolean teamMange;
    public String userPic;
    /**
     * On an aggregate this starts as seat 1's count, setPlayRoom normalises an empty value to "0",
     * and it then accumulates seats 2 to 5.
     */
    public String dareNum;
    // 多人 0闲置 1游戏中
    public int dareStatus;
    public String teamGroup;
    public int occupiedStatus;
    public String teamNo;
    public String gameDesc;
    public String gameRankName;
    public int gameRankId;
    public int roomType;
    public long currentTime;
    public long dareEndTime;
    public int cardIdOther;
    // 锁定（0未锁 1锁定）
    public int macStatus;
    /**
     * A seat counts as usable, and isShowStatus returns true, only when this value is 0.
     */
    public int showStatus;

    /**
     * The numbered fields below mirror the unprefixed seat-1 fields for seats 2 to 5 and are
     * filled only by setSpliceData.
     */
    public int mOccupiedStatus2;
    public int mOccupiedStatus3;
    public int mOccupiedStatus4;
    public int mOccupiedStatus5;
    // 锁定（0未锁 1锁定）
    public int mMacStatus2;
    public int mMacStatus3;
    public int mMacStatus4;
    public int mMacStatus5;
    public int mShowStatus2;
    public int mShowStatus3;
    public int mShowStatus4;
    public int mShowStatus5;
    public boolean mEntrFlag2;
    public boolean mEntrFlag3;
    public boolean mEntrFlag4;
    public boolean mEntrFlag5;
    public int mStatus2;
    public int mStatus3;
    public int mStatus4;
    public int mStatus5;

    public int mGameState2;
    public int mGameState3;
    public int mGameState4;
    public int mGameState5;

    public String mGameMac2;
    public String mGameMac3;
    public String mGameMac4;
    public String mGameMac5;
    public String mGameName;
    public String mTotalPlayNum; // 在线人数
    public String mPlayNum2;
    public String mPlayNum3;
    public String mPlayNum4;
    public String mPlayNum5;
    public String mInRoom2;
    public String mInRoom3;
    public String mInRoom4;
    public String mInRoom5;

    public String mServiceStreamUrl2;
    public String mServiceStreamUrl3;
    public String mServiceStreamUrl4;
    public String mServiceStreamUrl5;

    public String mStreamUrl2;
    public String mStreamUrl3;
    public String mStreamUrl4;
    public String mStreamUrl5;
    public String mDareNum2;
    public String mDareNum3;
    public String mDareNum4;
    public String mDareNum5;
    public int mCardIdOther2;
    public int mCardIdOther3;
    public int mCardIdOther4;
    public int mCardIdOther5;

    /**
     * Seat 1's picture uses the numbered name too, because setSpliceData takes it from the first
     * entry of the item's userList rather than from userPic.
     */
    public String mUserPic1;
    public String mUserPic2;
    public String mUserPic3;
    public String mUserPic4;
    public String mUserPic5;
    /**
     * Seat 1's coin value, which setPlayRoom turns into the room total and setLevelRoomData
     * compares against the level thresholds.
     */
    public String macConsumeCoin;
    public String mMacCoin2;
    public String mMacCoin3;
    public String mMacCoin4;
    public String mMacCoin5;
    // 多人 0闲置 1游戏中
    public int mDareStatus2;
    public int mDareStatus3;
    public int mDareStatus4;
    public int mDareStatus5;

    /**
     * The 1-based seat of a per-seat item, and setSpliceData uses it to pick the target slot; any
     * value outside 1 to 5 makes that call copy nothing.
     */
    public int seat;

    /**
     * Comma-separated threshold lists whose first entry is the level boundary; setLevelRoomData
     * overwrites levelOne with display text and clears levelTwo.
     */
    public String levelOne;
    public String levelTwo;
    public String levelThree;
    /**
     * A comma-separated list of ratios with at least one entry per reached level, which
     * setLevelRoomData replaces with a percentage label.
     */
    public String levelRatio;
    public String tomLevelImage;
    public int mProgress; // 升级到下一级别的百分比
    public int mLevelRoom; // 当前房间级别 0-3

    /**
     * Output of setIdleSort, used as a key for ordering rooms.
     */
    public int sort;
    /**
     * Only the first entry's userImage is read, by setSpliceData, and setNpRoom sets this list to
     * null.
     */
    public List<DeviceUserBean> userList;

    /**
     * Builds 40 items, 10 room groups times seats 1 to 4, each with fixed values that satisfy
     * isGameUsable for seat 1 and leave playNum null so isGameHot is false.
     */
    public List<DeviceLitBean> getTest() {
        List<DeviceLitBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 4; j++) {
                DeviceLitBean item = new DeviceLitBean();
                item.gameType = 4;
                item.gameName = "弹珠";
                item.roomGroup = i;
                item.gameMac = "fffffff";
                item.seat = j + 1;
                item.gameState = 1;
                item.status = 0;
                item.dareStatus = 0;
                item.occupiedStatus = 0;
                data.add(item);
            }
        }
        return data;
    }

    /**
     * Returns the raw status of a seat; 0 is both the "usable" value and the fallback for seats
     * outside 1 to 5.
     */
    public int isGameStatus(int seat) {
        if (seat == 1) {
            return status;
        } else if (seat == 2) {
            return mStatus2;
        } else if (seat == 3) {
            return mStatus3;
        } else if (seat == 4) {
            return mStatus4;
        } else if (seat == 5) {
            return mStatus5;
        }
        return 0;
    }

    /**
     * Returns false for any seat number outside 1 to 5.
     */
    public boolean isGameEntFlag(int seat) {
        if (seat == 1) {
            return entrFlag;
        } else if (seat == 2) {
            return mEntrFlag2;
        } else if (seat == 3) {
            return mEntrFlag3;
        } else if (seat == 4) {
            return mEntrFlag4;
        } else if (seat == 5) {
            return mEntrFlag5;
        }
        return false;
    }

    /**
     * Returns true only when the seat's dare status equals 1; any other stored value and any seat
     * outside 1 to 5 give false.
     */
    public boolean getDareStatus(int seat) {
        if (seat == 1) {
            return dareStatus == 1 ? true : false;
        } else if (seat == 2) {
            return mDareStatus2 == 1 ? true : false;
        } else if (seat == 3) {
            return mDareStatus3 == 1 ? true : false;
        } else if (seat == 4) {
            return mDareStatus4 == 1 ? true : false;
        } else if (seat == 5) {
            return mDareStatus5 == 1 ? true : false;
        }
        return false;
    }

    /**
     * Reads the per-seat picture slots filled by setSpliceData and returns an empty string for an
     * unknown seat.
     */
    public String getUserImage(int seat) {
        if (seat == 1) {
            return mUserPic1;
        } else if (seat == 2) {
            return mUserPic2;
        } else if (seat == 3) {
            return mUserPic3;
        } else if (seat == 4) {
            return mUserPic4;
        } else if (seat == 5) {
            return mUserPic5;
        }
        return "";
    }

    /**
     * Returns the seat's occupied status, or 0 for seats outside 1 to 5.
     */
    public int getTeamStatus(int seat) {
        if (seat == 1) {
            return occupiedStatus;
        } else if (seat == 2) {
            return mOccupiedStatus2;
        } else if (seat == 3) {
            return mOccupiedStatus3;
        } else if (seat == 4) {
            return mOccupiedStatus4;
        } else if (seat == 5) {
            return mOccupiedStatus5;
        }
        return 0;
    }

    /**
     * A seat is usable only when status, lock and show values are all 0 and the game state is 1;
     * an out-of-range seat keeps the initial true.
     */
    public boolean isGameUsable(int seat) {
        boolean flag = true;
        if (seat == 1) {
            flag = status == 0 &&
                    gameState == 1 &&
                    macStatus == 0 &&
                    showStatus == 0;
        } else if (seat == 2) {
            flag = mStatus2 == 0 &&
                    mGameState2 == 1 &&
                    mMacStatus2 == 0 &&
                    mShowStatus2 == 0;
        } else if (seat == 3) {
            flag = mStatus3 == 0 &&
                    mGameState3 == 1 &&
                    mMacStatus3 == 0 &&
                    mShowStatus3 == 0;
        } else if (seat == 4) {
            flag = mStatus4 == 0 &&
                    mGameState4 == 1 &&
                    mMacStatus4 == 0 &&
                    mShowStatus4 == 0;
        } else if (seat == 5) {
            flag = mStatus5 == 0 &&
                    mGameState5 == 1 &&
                    mMacStatus5 == 0 &&
                    mShowStatus5 == 0;
        }
        return flag;
    }

    /**
     * A seat is hot when its play count is neither null, empty nor the literal "0"; a value such
     * as "00" still counts as hot, and an out-of-range seat defaults to true.
     */
    public boolean isGameHot(int seat) {
        boolean flag = true;
        if (seat == 1) {
            flag = !TextUtils.isEmpty(playNum) && !TextUtils.equals(playNum, "0");
        } else if (seat == 2) {
            flag = !TextUtils.isEmpty(mPlayNum2) && !TextUtils.equals(mPlayNum2, "0");
        } else if (seat == 3) {
            flag = !TextUtils.isEmpty(mPlayNum3) && !TextUtils.equals(mPlayNum3, "0");
        } else if (seat == 4) {
            flag = !TextUtils.isEmpty(mPlayNum4) && !TextUtils.equals(mPlayNum4, "0");
        } else if (seat == 5) {
            flag = !TextUtils.isEmpty(mPlayNum5) && !TextUtils.equals(mPlayNum5, "0");
        }
        return flag;
    }

    /**
     * Returns true when the seat's show value is 0, and also for any seat outside 1 to 5.
     */
    public boolean isShowStatus(int seat) {
        boolean flag = true;
        if (seat == 1) {
            flag = showStatus == 0;
        } else if (seat == 2) {
            flag = mShowStatus2 == 0;
        } else if (seat == 3) {
            flag = mShowStatus3 == 0;
        } else if (seat == 4) {
            flag = mShowStatus4 == 0;
        } else if (seat == 5) {
            flag = mShowStatus5 == 0;
        }
        return flag;
    }

    /**
     * Returns 0 for seats outside 1 to 5, the same value used for an unset card.
     */
    public int getCardId(int seat) {
        if (seat == 1) {
            return cardIdOther;
        } else if (seat == 2) {
            return mCardIdOther2;
        } else if (seat == 3) {
            return mCardIdOther3;
        } else if (seat == 4) {
            return mCardIdOther4;
        } else if (seat == 5) {
            return mCardIdOther5;
        }
        return 0;
    }

    /**
     * Merges one per-seat item into this aggregate, choosing the slot by item.seat. For seats 2 to
     * 5 the item's own seat-1 fields are then reset, so the caller's item is mutated.
     */
    public void setSpliceData(DeviceLitBean item) {
        if (item.seat == 1) {
            gameMac = item.gameMac;
            entrFlag = item.entrFlag;
            gameState = item.gameState;
            status = item.status;
            dareStatus = item.dareStatus;
            playNum = item.playNum;
            inRoom = item.inRoom;
            // An item with a null or empty userList stores an empty string, so the slot is never
            // left holding a stale picture.
            mUserPic1 = item.userList != null && item.userList.size() > 0 ? item.userList.get(0).userImage : "";
            dareNum = item.dareNum;
            macConsumeCoin = item.macConsumeCoin;
            serviceStreamUrl = item.serviceStreamUrl;
            streamUrl = item.streamUrl;
            cardIdOther = item.cardIdOther;
            macStatus = item.macStatus;
            showStatus = item.showStatus;
            occupiedStatus = item.occupiedStatus;

        } else if (item.seat == 2) {
            mGameMac2 = item.gameMac;
            mEntrFlag2 = item.entrFlag;
            mGameState2 = item.gameState;
            mStatus2 = item.status;
            mDareStatus2 = item.dareStatus;
            mPlayNum2 = item.playNum;
            mInRoom2 = item.inRoom;
            mUserPic2 = item.userList != null && item.userList.size() > 0 ? item.userList.get(0).userImage : "";
            mDareNum2 = item.dareNum;
            mMacCoin2 = item.macConsumeCoin;
            mServiceStreamUrl2 = item.serviceStreamUrl;
            mStreamUrl2 = item.streamUrl;
            mCardIdOther2 = item.cardIdOther;
            mMacStatus2 = item.macStatus;
            mShowStatus2 = item.showStatus;
            mOccupiedStatus2 = item.occupiedStatus;
            // Run after the copy so the values just taken are not lost. The item then reads as
            // status 1 and game state 5, so isGameUsable(1) is false, and as play count "0", so
            // isGameHot(1) is false.
            setEmpty(item);

        } else if (item.seat == 3) {
            mGameMac3 = item.gameMac;
            mEntrFlag3 = item.entrFlag;
            mGameState3 = item.gameState;
            mStatus3 = item.status;
            mDareStatus3 = item.dareStatus;
            mPlayNum3 = item.playNum;
            mInRoom3 = item.inRoom;
            mUserPic3 = item.userList != null && item.userList.size() > 0 ? item.userList.get(0).userImage : "";
            mDareNum3 = item.dareNum;
            mMacCoin3 = item.macConsumeCoin;
            mServiceStreamUrl3 = item.serviceStreamUrl;
            mStreamUrl3 = item.streamUrl;
            mCardIdOther3 = item.cardIdOther;
            mMacStatus3 = item.macStatus;
            mShowStatus3 = item.showStatus;
            mOccupiedStatus3 = item.occupiedStatus;
            setEmpty(item);

        } else if (item.seat == 4) {
            mGameMac4 = item.gameMac;
            mEntrFlag4 = item.entrFlag;
            mGameState4 = item.gameState;
            mStatus4 = item.status;
            mDareStatus4 = item.dareStatus;
            mPlayNum4 = item.playNum;
            mInRoom4 = item.inRoom;
            mUserPic4 = item.userList != null && item.userList.size() > 0 ? item.userList.get(0).userImage : "";
            mDareNum4 = item.dareNum;
            mMacCoin4 = item.macConsumeCoin;
            mServiceStreamUrl4 = item.serviceStreamUrl;
            mStreamUrl4 = item.streamUrl;
            mCardIdOther4 = item.cardIdOther;
            mMacStatus4 = item.macStatus;
            mShowStatus4 = item.showStatus;
            mOccupiedStatus4 = item.occupiedStatus;
            setEmpty(item);

        } else if (item.seat == 5) {
            mGameMac5 = item.gameMac;
            mEntrFlag5 = item.entrFlag;
            mGameState5 = item.gameState;
            mStatus5 = item.status;
            mDareStatus5 = item.dareStatus;
            mPlayNum5 = item.playNum;
            mInRoom5 = item.inRoom;
            mUserPic5 = item.userList != null && item.userList.size() > 0 ? item.userList.get(0).userImage : "";
            mDareNum5 = item.dareNum;
            mMacCoin5 = item.macConsumeCoin;
            mServiceStreamUrl5 = item.serviceStreamUrl;
            mStreamUrl5 = item.streamUrl;
            mCardIdOther5 = item.cardIdOther;
            mMacStatus5 = item.macStatus;
            mShowStatus5 = item.showStatus;
            mOccupiedStatus5 = item.occupiedStatus;
            setEmpty(item);
        }
    }

    /**
     * Resets an item's seat-1 fields to a vacant, unusable state; this is private and is called
     * only by setSpliceData for seats 2 to 5.
     */
    private void setEmpty(DeviceLitBean item) {
        item.gameMac = "";
        item.entrFlag = true;
        item.gameState = 5;
        item.status = 1;
        item.dareStatus = 0;
        item.playNum = "0";
        item.inRoom = "";
        item.mUserPic1 = "";
        item.dareNum = "";
        item.macConsumeCoin = "";
        item.serviceStreamUrl = "";
        item.streamUrl = "";
        item.cardIdOther = 0;
        item.macStatus = 0;
        item.showStatus = 0;
        item.occupiedStatus = 0;
    }

    /**
     * Position 1 maps to gameMac, and unknown positions return an empty string.
     */
    public String getPGameMac(int position) {
        if (position == 1) {
            return gameMac;
        } else if (position == 2) {
            return mGameMac2;
        } else if (position == 3) {
            return mGameMac3;
        } else if (position == 4) {
            return mGameMac4;
        } else if (position == 5) {
            return mGameMac5;
        }
        return "";
    }

    /**
     * Returns the serviceStreamUrl family, not streamUrl; getPSdpUrl covers the other family.
     */
    public String getPStreamUrl(int position) {
        if (position == 1) {
            return serviceStreamUrl;
        } else if (position == 2) {
            return mServiceStreamUrl2;
        } else if (position == 3) {
            return mServiceStreamUrl3;
        } else if (position == 4) {
            return mServiceStreamUrl4;
        } else if (position == 5) {
            return mServiceStreamUrl5;
        }
        return "";
    }

    /**
     * Returns the streamUrl family for positions 1 to 5, and an empty string otherwise.
     */
    public String getPSdpUrl(int position) {
        if (position == 1) {
            return streamUrl;
        } else if (position == 2) {
            return mStreamUrl2;
        } else if (position == 3) {
            return mStreamUrl3;
        } else if (position == 4) {
            return mStreamUrl4;
        } else if (position == 5) {
            return mStreamUrl5;
        }
        return "";
    }

    // 统计空闲且无人的座位数作为排序依据
    public void setIdleSort(boolean isReverse) {
        // In reverse mode the number of seats checked depends on gameType: five for type 4, four
        // for types 1, 9 and 10 (the same set for which quick returns 1), and three otherwise. For
        // example, a type-1 room whose seats 1 and 3 are usable with play count "0", and whose
        // seat 2 has play count "2", gets sort 2 when seat 4 is not free.
        if (isReverse) {
            if (gameType == 4) {
                sort = 0;
                if (isGameUsable(1) && !isGameHot(1)) sort++;
                if (isGameUsable(2) && !isGameHot(2)) sort++;
                if (isGameUsable(3) && !isGameHot(3)) sort++;
                if (isGameUsable(4) && !isGameHot(4)) sort++;
                if (isGameUsable(5) && !isGameHot(5)) sort++;

            } else if (gameType == 1 || gameType == 9 || gameType == 10) {
                sort = 0;
                if (isGameUsable(1) && !isGameHot(1)) sort++;
                if (isGameUsable(2) && !isGameHot(2)) sort++;
                if (isGameUsable(3) && !isGameHot(3)) sort++;
                if (isGameUsable(4) && !isGameHot(4)) sort++;

            } else {
                sort = 0;
                if (isGameUsable(1) && !isGameHot(1)) sort++;
                if (isGameUsable(2) && !isGameHot(2)) sort++;
                if (isGameUsable(3) && !isGameHot(3)) sort++;
            }
        } else {
            // Otherwise only seat 1 is checked, giving 1 when it is usable and not hot and 0
            // otherwise.
            if (!(isGameUsable(1) && !isGameHot(1))) {
                sort = 0;
            } else {
                sort = 1;
            }
        }
    }

    /**
     * Folds the five seat play counts into mTotalPlayNum, skipping empty and "0" values. The first
     * counted value is copied as is, and later ones go through DecimalUtils.addTruncated with
     * scale 0. mTotalPlayNum is never reset here, so a second call adds the counts again.
     */
    public void setPlayRoom() {
        if (!TextUtils.isEmpty(playNum) && !TextUtils.equals(playNum, "0")) {
            if (TextUtils.isEmpty(mTotalPlayNum)) {
                mTotalPlayNum = playNum;
            } else {
                mTotalPlayNum = DecimalUtils.addTruncated(mTotalPlayNum, playNum, 0);
            }
        }

        if (!TextUtils.isEmpty(mPlayNum2) && !TextUtils.equals(mPlayNum2, "0")) {
            if (TextUtils.isEmpty(mTotalPlayNum)) {
                mTotalPlayNum = mPlayNum2;
            } else {
                mTotalPlayNum = DecimalUtils.addTruncated(mTotalPlayNum, mPlayNum2, 0);
            }
        }

        if (!TextUtils.isEmpty(mPlayNum3) && !TextUtils.equals(mPlayNum3, "0")) {
            if (TextUtils.isEmpty(mTotalPlayNum)) {
                mTotalPlayNum = mPlayNum3;
            } else {
                mTotalPlayNum = DecimalUtils.addTruncated(mTotalPlayNum, mPlayNum3, 0);
            }
        }

        if (!TextUtils.isEmpty(mPlayNum4) && !TextUtils.equals(mPlayNum4, "0")) {
            if (TextUtils.isEmpty(mTotalPlayNum)) {
                mTotalPlayNum = mPlayNum4;
            } else {
                mTotalPlayNum = DecimalUtils.addTruncated(mTotalPlayNum, mPlayNum4, 0);
            }
        }

        if (!TextUtils.isEmpty(mPlayNum5) && !TextUtils.equals(mPlayNum5, "0")) {
            if (TextUtils.isEmpty(mTotalPlayNum)) {
                mTotalPlayNum = mPlayNum5;
            } else {
                mTotalPlayNum = DecimalUtils.addTruncated(mTotalPlayNum, mPlayNum5, 0);
            }
        }

        // dareNum
        if (TextUtils.isEmpty(dareNum) || TextUtils.equals(dareNum, "0")) {
            dareNum = "0";
        }

        if (!TextUtils.isEmpty(mDareNum2) && !TextUtils.equals(mDareNum2, "0")) {
            if (TextUtils.isEmpty(dareNum)) {
                dareNum = mDareNum2;
            } else {
                dareNum = DecimalUtils.addTruncated(dareNum, mDareNum2, 0);
            }
        }

        if (!TextUtils.isEmpty(mDareNum3) && !TextUtils.equals(mDareNum3, "0")) {
            if (TextUtils.isEmpty(dareNum)) {
                dareNum = mDareNum3;
            } else {
                dareNum = DecimalUtils.addTruncated(dareNum, mDareNum3, 0);
            }
        }

        if (!TextUtils.isEmpty(mDareNum4) && !TextUtils.equals(mDareNum4, "0")) {
            if (TextUtils.isEmpty(dareNum)) {
                dareNum = mDareNum4;
            } else {
                dareNum = DecimalUtils.addTruncated(dareNum, mDareNum4, 0);
            }
        }

        if (!TextUtils.isEmpty(mDareNum5) && !TextUtils.equals(mDareNum5, "0")) {
            if (TextUtils.isEmpty(dareNum)) {
                dareNum = mDareNum5;
            } else {
                dareNum = DecimalUtils.addTruncated(dareNum, mDareNum5, 0);
            }
        }

        // macConsumeCoin
        if (TextUtils.isEmpty(macConsumeCoin) || TextUtils.equals(macConsumeCoin, "0")) {
            macConsumeCoin = "0";
        }

        if (!TextUtils.isEmpty(mMacCoin2) && !TextUtils.equals(mMacCoin2, "0")) {
            if (TextUtils.isEmpty(macConsumeCoin)) {
                macConsumeCoin = mMacCoin2;
            } else {
                macConsumeCoin = DecimalUtils.addTruncated(macConsumeCoin, mMacCoin2, 0);
            }
        }

        if (!TextUtils.isEmpty(mMacCoin3) && !TextUtils.equals(mMacCoin3, "0")) {
            if (TextUtils.isEmpty(macConsumeCoin)) {
                macConsumeCoin = mMacCoin3;
            } else {
                macConsumeCoin = DecimalUtils.addTruncated(macConsumeCoin, mMacCoin3, 0);
            }
        }

        if (!TextUtils.isEmpty(mMacCoin4) && !TextUtils.equals(mMacCoin4, "0")) {
            if (TextUtils.isEmpty(macConsumeCoin)) {
                macConsumeCoin = mMacCoin4;
            } else {
                macConsumeCoin = DecimalUtils.addTruncated(macConsumeCoin, mMacCoin4, 0);
            }
        }

        if (!TextUtils.isEmpty(mMacCoin5) && !TextUtils.equals(mMacCoin5, "0")) {
            if (TextUtils.isEmpty(macConsumeCoin)) {
                macConsumeCoin = mMacCoin5;
            } else {
                macConsumeCoin = DecimalUtils.addTruncated(macConsumeCoin, mMacCoin5, 0);
            }
        }

    }

    /**
     * Adds the seat 2 to 5 room counts into inRoom in the same way as setPlayRoom. It then clears
     * those counts and userList, so a repeated call adds nothing more.
     */
    public void setNpRoom() {
        if (!TextUtils.isEmpty(mInRoom2) && !TextUtils.equals(mInRoom2, "0")) {
            if (TextUtils.isEmpty(inRoom)) {
                inRoom = mInRoom2;
            } else {
                inRoom = DecimalUtils.addTruncated(inRoom, mInRoom2, 0);
            }
        }

        if (!TextUtils.isEmpty(mInRoom3) && !TextUtils.equals(mInRoom3, "0")) {
            if (TextUtils.isEmpty(inRoom)) {
                inRoom = mInRoom3;
            } else {
                inRoom = DecimalUtils.addTruncated(inRoom, mInRoom3, 0);
            }
        }

        if (!TextUtils.isEmpty(mInRoom4) && !TextUtils.equals(mInRoom4, "0")) {
            if (TextUtils.isEmpty(inRoom)) {
                inRoom = mInRoom4;
            } else {
                inRoom = DecimalUtils.addTruncated(inRoom, mInRoom4, 0);
            }
        }

        if (!TextUtils.isEmpty(mInRoom5) && !TextUtils.equals(mInRoom5, "0")) {
            if (TextUtils.isEmpty(inRoom)) {
                inRoom = mInRoom5;
            } else {
                inRoom = DecimalUtils.addTruncated(inRoom, mInRoom5, 0);
            }
        }

        // Clearing these after summing is what keeps a second call from counting the same seats
        // twice.
        mInRoom2 = "";
        mInRoom3 = "";
        mInRoom4 = "";
        mInRoom5 = "";
        userList = null;

    }

    /**
     * A value of -1 selects gameMac, the same value as position 1; any other number goes through
     * getPGameMac, where unknown positions give an empty string.
     */
    public String startGameMac(int tom) {
        if (tom == -1) {
            return gameMac;
        }
        return getPGameMac(tom);
    }

    /**
     * Returns 1 for gameType 1, 9 or 10, and 0 for every other type.
     */
    public int quick() {
        if (gameType == 1 || gameType == 9 || gameType == 10) {
            return 1;
        }
        return 0;
    }

    /**
     * Sets the room level from macConsumeCoin. Level 3 is reached at the first entry of
     * levelThree, level 2 at the first entry of levelTwo, and level 1 at the first entry of
     * levelOne, and level k takes its bonus from levelRatios[k-1]. Progress is the coin value
     * divided by the next threshold (4 decimals), times 100. Call it once per fresh data, because
     * it overwrites its inputs.
     */
    public void setLevelRoomData() {
        // If any input is missing, the level data is zeroed instead, so the display shows level 0
        // with no bonus and no progress.
        if (TextUtils.isEmpty(macConsumeCoin) || TextUtils.isEmpty(levelOne) || TextUtils.isEmpty(levelTwo)
                || TextUtils.isEmpty(levelThree) || TextUtils.isEmpty(levelRatio)) {
            macConsumeCoin = "0";
            mLevelRoom = 0;
            levelRatio = "";
            mProgress = 0;
            levelTwo = "";
            levelOne = "";
            return;
        }

        String levelTwoFirst = levelTwo.split(",")[0];
        String levelOneFirst = levelOne.split(",")[0];

        String levelThreeFirst;
        // A levelThree with no comma is used whole; split would give the same first entry, so both
        // paths yield the threshold.
        if (levelThree.contains(",")) {
            levelThreeFirst = levelThree.split(",")[0];
        } else {
            levelThreeFirst = levelThree;
        }

        String[] levelRatios = levelRatio.split(",");
        // The checks run from the highest threshold down, so a coin value at or above several
        // thresholds gets the highest level it reaches.
        if (DecimalUtils.isGreaterOrEqual(macConsumeCoin, levelThreeFirst)) {
            mLevelRoom = 3;
            // Reaching level 3 needs at least three comma-separated entries in levelRatio, or this
            // index throws.
            levelRatio = "+" + DecimalUtils.multiplyTruncatedSafe(levelRatios[2], "100", 0) + "%";
            mProgress = 0;
            // At the top level there is no next threshold, so the gap text and the next-level
            // string are cleared and progress stays 0.
            levelOne = levelTwo = "";

        } else if (DecimalUtils.isGreaterOrEqual(macConsumeCoin, levelTwoFirst)) {
            mLevelRoom = 2;
            levelRatio = "+" + DecimalUtils.multiplyTruncatedSafe(levelRatios[1], "100", 0) + "%";
            // Progress is measured from zero toward the level-3 threshold, not from the level-2
            // boundary. parseTruncatedIntOr supplies 0 if the product cannot be parsed.
            String current = DecimalUtils.divideTruncated(macConsumeCoin, levelThreeFirst, 4);
            mProgress = DecimalUtils.parseTruncatedIntOr(DecimalUtils.multiplyTruncatedSafe(current, "100", 2), 0);
            // levelOne is reused to hold the display text for the remaining coins to the next
            // level, which is why a second call cannot read it as a threshold list.
            levelOne = String.format("差%s币", DecimalUtils.subtractTruncated(levelThreeFirst, macConsumeCoin, 0));

        } else if (DecimalUtils.isGreaterOrEqual(macConsumeCoin, levelOneFirst)) {
            mLevelRoom = 1;
            levelRatio = "+" + DecimalUtils.multiplyTruncatedSafe(levelRatios[0], "100", 0) + "%";
            String current = DecimalUtils.divideTruncated(macConsumeCoin, levelTwoFirst, 4);
            mProgress = DecimalUtils.parseTruncatedIntOr(DecimalUtils.multiplyTruncatedSafe(current, "100", 2), 0);
            levelOne = String.format("差%s币", DecimalUtils.subtractTruncated(levelTwoFirst, macConsumeCoin, 0));

        } else {
            // Below the first threshold there is no bonus, so levelRatio is cleared and progress
            // runs toward the level-1 boundary.
            mLevelRoom = 0;
            levelRatio = "";
            String current = DecimalUtils.divideTruncated(macConsumeCoin, levelOneFirst, 4);
            mProgress = DecimalUtils.parseTruncatedIntOr(DecimalUtils.multiplyTruncatedSafe(current, "100", 2), 0);
            levelOne = String.format("差%s币", DecimalUtils.subtractTruncated(levelOneFirst, macConsumeCoin, 0));

        }
    }
}
