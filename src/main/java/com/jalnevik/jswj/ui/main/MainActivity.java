/*
 * Runs the main screen. On start it checks for a session token. If there is none, it clears the
 * five tab fragments' static instances, starts the launcher screen and ends the process. Otherwise
 * it subscribes to page-switch events and builds the tab bar and fragments through the base class.
 * On the first run it reports statistics; on later runs it asks the presenter for an update check,
 * whose answer returns through showUpdate. Page changes from a new intent's extras or from a
 * PageSwitchEvent both go to handlePageEvent, and on resume any existing game or live connection
 * is reopened.
 */
package com.jalnevik.jswj.ui.main;

import android.content.Intent;
import android.text.TextUtils;

import util.Analytics;
import util.BannerUtils;

import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.ui.act.main.ActFragment;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.hall.main.HallFragment;
import com.jalnevik.jswj.ui.lun.LauncherActivity;
import com.jalnevik.jswj.ui.rank.main.RankFragment;
import com.jalnevik.jswj.ui.user.main.UserFragment;

import user.session.PageSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.GameRoomClient;
import account.LiveRoomClient;
import account.RequestJsonBuilder;

public class MainActivity extends MainBaseActivity<MainPresenter> implements MainContract.View2 {
    @Override
    public void createPresenter() {
        presenter=new MainPresenter();
        // Attaching the view lets checkUpdate call showUpdate back on this activity.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Without a session token, restart from the launcher
        if (TextUtils.isEmpty(App.getSession().token)){
            HallFragment.instance=null;
            RankFragment.instance=null;
            ActFragment.instance=null;
            AdventureFragment.instance=null;
            UserFragment.instance=null;
            releaseFragments();
            startActivity(new Intent(this, LauncherActivity.class));
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return;
        }
        // Unregistering first keeps a repeated initViews from registering twice, which EventBus
        // would reject with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        BannerUtils.init(this);
        // The base initViews sets the tab states and hides tabs according to the session, before
        // the fragments are added.
        super.initViews();
        addFragments(getSupportFragmentManager());
        bindNavClicks();
        initQuickLogin(this);
        // The flag is written before the request, so the statistics report is tried on the first
        // run only, even if it fails; that first run skips the update check.
        if (!Analytics.getBoolean("novice_kye_login",false)){
            Analytics.putBoolean("novice_kye_login",true);
            presenter.reportStatistics();
        }else {
            presenter.checkUpdate();
        }
    }

    @Override
    public void showUpdate(UpdateAppBean updateAppBean) {
        // needsUpdate returns false for the null bean that checkUpdate sends on a request error.
        if (presenter.needsUpdate(updateAppBean)){
            showUpdateDialog(updateAppBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseFragments();
        HallFragment.instance=null;
        RankFragment.instance=null;
        ActFragment.instance=null;
        AdventureFragment.instance=null;
        UserFragment.instance=null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Missing extras default to -1, which handlePageEvent ignores as a negative page.
            handlePageEvent(intent.getIntExtra("page",-1),intent.getIntExtra("smPage",-1)
                    ,intent.getIntExtra("pageNum",-1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageSwitchEvent event) {
        // An event can arrive before createView has inflated the layout.
        if (binding==null)return;
        handlePageEvent(event.page,event.smPage,event.pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static fields are checked so the getters run only when a client already exists; the
        // game client also gets a refresh request after reopening.
        if (GameRoomClient.gameInstance!=null){
            GameRoomClient.getGameInstance().open();
            GameRoomClient.getGameInstance().sendMessage(RequestJsonBuilder.buildRefreshRequest());
        }
        if (LiveRoomClient.liveInstance!=null){
            LiveRoomClient.getLiveInstance().startSocket();
        }
    }
}
