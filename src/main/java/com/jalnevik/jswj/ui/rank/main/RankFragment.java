/*
 * Shows four ranking pages (week, day, month and season) inside one root view pager, each with its
 * own inner pager of tabs, and asks RankPresenter for the data of whichever tab is on screen.
 * Resume and pull-to-refresh go through onMainPageChanged, which reads the inner pager of the
 * selected page and hands its position to that page's handler. The page handler turns the position
 * into a rank type and calls the presenter, either at once or after a 50 ms post. The presenter
 * answers through the four show methods, and each one fills one page's adapter and user row, then
 * resets that page's countdown. The presenter field is assigned in createPresenter, which also
 * attaches this fragment as the view that receives the results.
 */
package com.jalnevik.jswj.ui.rank.main;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.bean.rank.RankBaseBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RankFragment extends RankBaseFragment<RankPresenter>
        implements RankContract.View2, OnRefreshListener {

    /**
     * Holds the one instance returned by getInstance; it stays null until the first call.
     */
    public static RankFragment instance = null;

    /**
     * Double-checked lazy creation: the unlocked null test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * creating a fragment.
     */
    public static RankFragment getInstance() {
        if (instance == null) {
            synchronized (RankFragment.class) {
                if (instance == null) {
                    instance = new RankFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Each of the four load*Tab helpers is run by a posted callback. It converts the inner tab
     * position with its page's rank-type getter and makes the same presenter call as the immediate
     * branch of the matching on*PageChanged.
     */
    private void loadMedalTab(int position) {
        int medalRankType = getDayRankType(position);
        presenter.loadRankThreeToFive(medalRankType);
    }

    private void loadTzOneTab(int position) {
        int tzOneRankType = getMonthRankType(position);
        presenter.loadTzRankOne(tzOneRankType);
    }

    private void loadTzTwoTab(int position) {
        int tzTwoRankType = getSeasonRankType(position);
        presenter.loadTzRankTwo(tzTwoRankType);
    }

    private void loadRankTab(int position) {
        int rankType = getWeekRankType(position);
        presenter.loadRankOneTwoZero(rankType);
    }

    @Override
    public void showTzRankTwo(int type, RankBaseBean rankBaseBean) {
        // Only type 20 fills the season list and user row. Any other type leaves them as they
        // were, but the countdown below is still reset.
        if (type == 20) {
            tzSeasonAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            seasonBinding.tzTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(seasonBinding.tzIcon, rankBaseBean.userRank.mIcon);

            // A rankIndex of 0 means the user has no place in the returned list. In that case the
            // rank shows the bean's fallback followed by a plus, so a getMyTzRank of 100 gives
            // "100+", and the reward is fixed at "+0". A non-zero index is shown as is with the
            // server reward, so 7 and 30 give "7" and "+30".
            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myTzRank = rankBaseBean.getMyTzRank();
                seasonBinding.tzRank.showText(String.format("%s+", myTzRank));
                seasonBinding.tzReward.showText(String.format("+%s", "0"));
            } else {
                seasonBinding.tzRank.showText(String.valueOf(rankIndex));
                seasonBinding.tzReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        }

        // The countdown is cancelled, then set from the server's nowTime and overTime together
        // with the local clock. It is started only when the root pager is on the season page
        // (index 3) and the fragment is not hidden.
        seasonBinding.countdown.cancel();
        seasonBinding.countdown.setTime(rankBaseBean.nowTime, System.currentTimeMillis(), rankBaseBean.overTime);
        if (rootBinding.viewPager.getCurrentItem() == 3 && !isHidden()) {
            seasonBinding.countdown.start();
        }
    }

    @Override
    public void showRankOneTwoZero(int type, RankBaseBean rankBaseBean) {
        // The week page takes types 1, 2 and 20. Each type writes to its own adapter and its own
        // group of weekBinding views, and they all use the same rank and reward rules as the
        // season page.
        if (type == 1) {
            experienceWeekAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            weekBinding.expTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(weekBinding.expIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myRank = rankBaseBean.getMyRank();
                weekBinding.expRank.showText(String.format("%s+", myRank));
                weekBinding.expReward.showText(String.format("+%s", "0"));
            } else {
                weekBinding.expRank.showText(String.valueOf(rankIndex));
                weekBinding.expReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        } else if (type == 2) {
            // The soul pearl row shows the totalScore and icon that the presenter chose from the
            // two orbs counts.
            soulPearlWeekAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            weekBinding.soulTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(weekBinding.soulIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myRank = rankBaseBean.getMyRank();
                weekBinding.soulRank.showText(String.format("%s+", myRank));
                weekBinding.soulReward.showText(String.format("+%s", "0"));
            } else {
                weekBinding.soulRank.showText(String.valueOf(rankIndex));
                weekBinding.soulReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        } else if (type == 20) {
            tzWeekAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            weekBinding.tzTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(weekBinding.tzIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myTzRank = rankBaseBean.getMyTzRank();
                weekBinding.tzRank.showText(String.format("%s+", myTzRank));
                weekBinding.tzReward.showText(String.format("+%s", "0"));
            } else {
                weekBinding.tzRank.showText(String.valueOf(rankIndex));
                weekBinding.tzReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        }

        // The week countdown runs only while root page 0 is visible.
        weekBinding.countdown.cancel();
        weekBinding.countdown.setTime(rankBaseBean.nowTime, System.currentTimeMillis(), rankBaseBean.overTime);
        if (rootBinding.viewPager.getCurrentItem() == 0 && !isHidden()) {
            weekBinding.countdown.start();
        }
    }

    @Override
    public void showTzRankOne(int type, RankBaseBean rankBaseBean) {
        if (type == 20) {
            tzMonthAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            monthBinding.tzTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(monthBinding.tzIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myTzRank = rankBaseBean.getMyTzRank();
                monthBinding.tzRank.showText(String.format("%s+", myTzRank));
                monthBinding.tzReward.showText(String.format("+%s", "0"));
            } else {
                monthBinding.tzRank.showText(String.valueOf(rankIndex));
                monthBinding.tzReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        }

        // The month countdown runs only while root page 2 is visible.
        monthBinding.countdown.cancel();
        monthBinding.countdown.setTime(rankBaseBean.nowTime, System.currentTimeMillis(), rankBaseBean.overTime);
        if (rootBinding.viewPager.getCurrentItem() == 2 && !isHidden()) {
            monthBinding.countdown.start();
        }
    }

    @Override
    public void createPresenter() {
        // Attaching this fragment lets presenter callbacks reach the show methods; without it, no
        // response would be displayed.
        presenter = new RankPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        super.initData();

        // This fragment implements OnRefreshListener and is handed to the refresh layout here. onRefresh below is its
        // override.
        rootBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the current tab at once (isPost false), so returning to the screen
        // always asks for fresh data.
        onMainPageChanged(rootBinding.viewPager.getCurrentItem(), false);
    }

    @Override
    public void onDayPageChanged(int position, boolean isPost) {
        // With isPost, the load is queued on the day list's view to run 50 ms later on its
        // handler, using the position captured now. Without it, the presenter is called directly
        // with the same type.
        if (isPost) {
            dayBinding.dayList.postDelayed(() -> loadMedalTab(position), 50L);
        } else {
            presenter.loadRankThreeToFive(getDayRankType(position));
        }
    }

    @Override
    public void onMainPageChanged(int position, boolean isPost) {
        // Root pager indices map 0 to week, 1 to day, 2 to month and 3 to season. Any other index
        // loads nothing.
        if (position == 0) {
            onWeekPageChanged(weekBinding.weekPager.getCurrentItem(), isPost);
        } else if (position == 1) {
            onDayPageChanged(dayBinding.dayPager.getCurrentItem(), isPost);
        } else if (position == 2) {
            onMonthPageChanged(monthBinding.monthPager.getCurrentItem(), isPost);
        } else if (position == 3) {
            onSeasonPageChanged(seasonBinding.seasonPager.getCurrentItem(), isPost);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onMainPageChanged(rootBinding.viewPager.getCurrentItem(), false);
        // finishRefresh runs as soon as the request is issued, so the refresh indicator closes
        // before any response arrives. The show methods never touch the refresh layout.
        rootBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onMonthPageChanged(int position, boolean isPost) {
        if (isPost) {
            // The same deferred-or-immediate choice as the day page, here routed to loadTzRankOne
            // through the month rank type.
            monthBinding.monthList.postDelayed(() -> loadTzOneTab(position), 50L);
        } else {
            int myTzRank = getMonthRankType(position);
            presenter.loadTzRankOne(myTzRank);
        }

    }

    @Override
    public void onSeasonPageChanged(int position, boolean isPost) {
        if (isPost) {
            // The same deferred-or-immediate choice, routed to loadTzRankTwo through the season
            // rank type.
            seasonBinding.seasonList.postDelayed(() -> loadTzTwoTab(position), 50L);
        } else {
            int myTzRankType = getSeasonRankType(position);
            presenter.loadTzRankTwo(myTzRankType);
        }

    }

    @Override
    public void onWeekPageChanged(int position, boolean isPost) {
        if (isPost) {
            // The same deferred-or-immediate choice, routed to loadRankOneTwoZero through the week
            // rank type.
            weekBinding.weekList.postDelayed(() -> loadRankTab(position), 50L);
        } else {
            int rankType = getWeekRankType(position);
            presenter.loadRankOneTwoZero(rankType);
        }

    }

    @Override
    public void showRankThreeToFive(int type, RankBaseBean rankBaseBean) {
        // The day page takes types 3, 4 and 5, each with its own adapter and view group. Their
        // icons come from applyScoreIcons, and their totalScore values are shown exactly as the
        // server sent them.
        if (type == 3) {
            tbjDayAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            dayBinding.tbjTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(dayBinding.tbjIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myRank = rankBaseBean.getMyRank();
                dayBinding.tbjRank.showText(String.format("%s+", myRank));
                dayBinding.tbjReward.showText(String.format("+%s", "0"));
            } else {
                dayBinding.tbjRank.showText(String.valueOf(rankIndex));
                dayBinding.tbjReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        } else if (type == 4) {
            mgcDayAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            dayBinding.mgcTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(dayBinding.mgcIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myRank = rankBaseBean.getMyRank();
                dayBinding.mgcRank.showText(String.format("%s+", myRank));
                dayBinding.mgcReward.showText(String.format("+%s", "0"));
            } else {
                dayBinding.mgcRank.showText(String.valueOf(rankIndex));
                dayBinding.mgcReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        } else if (type == 5) {
            bblDayAdapter.notifyDataChanged(true, rankBaseBean.rankList);

            dayBinding.bblTotalScore.showText(rankBaseBean.userRank.totalScore);
            ImageLoader.load(dayBinding.bblIcon, rankBaseBean.userRank.mIcon);

            int rankIndex = rankBaseBean.userRank.rankIndex;
            if (rankIndex == 0) {
                int myRank = rankBaseBean.getMyRank();
                dayBinding.bblRank.showText(String.format("%s+", myRank));
                dayBinding.bblReward.showText(String.format("+%s", "0"));
            } else {
                dayBinding.bblRank.showText(String.valueOf(rankIndex));
                dayBinding.bblReward.showText(String.format("+%s", rankBaseBean.userRank.reward));
            }

        }

        // The day countdown runs only while root page 1 is visible.
        dayBinding.countdown.cancel();
        dayBinding.countdown.setTime(rankBaseBean.nowTime, System.currentTimeMillis(), rankBaseBean.overTime);
        if (rootBinding.viewPager.getCurrentItem() == 1 && !isHidden()) {
            dayBinding.countdown.start();
        }
    }

}
