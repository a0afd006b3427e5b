/*
 * Walks the adventure tab's task and knapsack pages for a logged-in user against the TestServer.
 * It covers the VIP sign-in, daily and coin tasks, the weekly share task, the fund purchase up to
 * the real-name check, the invite page before and after a friend joins, and the exchange of soul
 * cards for a pearl. Helpers poll for dialogs, gather the visible text of a view tree with |
 * separators, and read rows only once the adapter holds them. Cards, spending and the friend's
 * inviter are written straight into the TestServer's state, while the friend account itself is
 * made by running the sms and phone-login calls. API calls are recorded so the test can check
 * which requests a tap caused.
 */
package com.jalnevik.jswj.ui.adventure.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.adventure.TaskBean;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.dialog.soulcard.exchange.ExchangeDialog;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.dialog.user.share.ShareDialog;
import com.jalnevik.jswj.http.HttpApi;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.adventure.knapsack.KnapsackFragment;
import com.jalnevik.jswj.ui.adventure.task.AdventureTaskPresenter;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import app.adventure.AdventureTipDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdventureFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    private static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static Dialog waitFor(Class<?> type) throws InterruptedException {
        // The class's simple name is the failure message when no such dialog appears.
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> shown(type) != null));
        return shown(type);
    }

    private static String texts(View v) {
        // A TextView adds its text plus | only when shown, and children are visited depth first,
        // so a row whose visible views read A then B yields A|B|.
        StringBuilder out = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }


    /** Taps a control after the repeat-tap window of the tap before. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        Screen.tap(Screen.settled(v));
    }

    /** The stand-in's state: the user's soul cards of one kind. */
    private static void giveCards(String phone, int type, int count) throws Exception {
        ((int[]) TestServer.field(TestServer.user(phone), "soulCards"))[type] = count;
    }

    /** The stand-in's state: the coins the user spent today. */
    @SuppressWarnings("unchecked")
    private static void spentToday(String phone, long coins) throws Exception {
        ((Map<String, Long>) TestServer.field(TestServer.user(phone), "stats")).put("coins@" + java.time.LocalDate.now(), coins);
    }

    /** A friend registers (as the app logs in) and, as the stand-in keeps it, took the user's invite. */
    private static void inviteFriend(String phone, String friend) throws Exception {
        HttpApi api = HttpManager.getApi();
        // Sends an sms of type 1, then logs in with the code the stub server last issued for that
        // number, which registers the friend.
        api.sendSmsType(friend, 1).toBlocking().first();
        api.getPhoneLogin(friend, StubServer.lastSmsCode(friend), "", "", "", 0, "test").toBlocking().first();
        // Sets the friend's inviter to the user's id in the TestServer's state.
        TestServer.set(TestServer.user(friend), "inviter", TestServer.field(TestServer.user(phone), "id"));
    }

    private static TextView rowText(RecyclerView list, int pos, int id) throws InterruptedException {
        // Waits until the adapter holds more than pos items, so pos is in range before the row is
        // fetched.
        assertTrue(TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos));
        return Screen.row((RecyclerView) Screen.settled(list), pos).findViewById(id);
    }

    private void tasksFundInviteAndKnapsack(String phone, String size) throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        Screen.tap(main.binding.navAdventure);
        AdventureFragment adventure = AdventureFragment.getInstance();
        Screen.tap(adventure.binding.tabTask);
        AdventureTaskPresenter tasks = adventure.taskFragment;
        Screen.tap(tasks.rootBinding.vipLayout);

        // today's cell claims the day's reward
        assertTrue(TestServer.idleUntil(() -> tasks.vipSignAdapter.getDataSize() > 0));
        // Today's cell has mDay -1 and mReceiveType 2 or 3; the loop keeps the last match, and -1
        // left in today means none was found.
        int today = -1;
        for (int i = 0; i < tasks.vipSignAdapter.getDataSize(); i++) {
            TaskBean day = tasks.vipSignAdapter.getItem(i);
            if (day.mDay == -1 && (day.mReceiveType == 2 || day.mReceiveType == 3)) today = i;
        }
        assertTrue(today >= 0);
        tap(Screen.row(tasks.vipBinding.signRecycler, today));
        waitFor(RewardDialog.class).dismiss();
        Screen.shot(tasks.vipBinding.tabDayDeposit, "adventure-vip-" + size);

        // 日常 lists the daily tasks, a done one is claimed; 金币 lists the coin tasks by name
        tap(tasks.vipBinding.tabDayOrdinary);
        // The daily list's first row title and third row state are checked by exact text.
        assertEquals("完成1局游戏", rowText(tasks.vipDayBinding.ordinaryRecycler, 0, R.id.data_title).getText().toString());
        TextView login = rowText(tasks.vipDayBinding.ordinaryRecycler, 2, R.id.tv_state);
        assertEquals("领取", login.getText().toString());
        // Recording 50 coins spent under today's date key is what makes the first coin task read
        // 消耗50游戏币 and count as done.
        spentToday(phone, 50);
        tap(tasks.vipBinding.tabDayCoin);
        assertEquals("消耗50游戏币", rowText(tasks.vipDayBinding.coinRecycler, 0, R.id.data_title).getText().toString());
        // the done coin task is claimed: its reward, then 已领取
        tap(Screen.row(tasks.vipDayBinding.coinRecycler, 0).findViewById(R.id.fl_state));
        RewardDialog coinReward = (RewardDialog) waitFor(RewardDialog.class);
        // The claimed coin task pays +10 on the reward dialog's coin text.
        assertEquals("+10", coinReward.binding.tvCoin.getText().toString());
        coinReward.dismiss();
        assertEquals("已领取", rowText(tasks.vipDayBinding.coinRecycler, 0, R.id.tv_state).getText().toString());
        Screen.shot(tasks.vipDayBinding.coinRecycler, "adventure-coin-" + size);

        // the weekly share task's row opens the share sheet in one tap
        tap(tasks.vipBinding.tabWeek);
        // The weekly list lives in the second pager child, and row 1 is the share task.
        RecyclerView week = tasks.vipBinding.viewPager.getChildAt(1).findViewById(R.id.task_vip_week_rv);
        assertEquals("分享1次", rowText(week, 1, R.id.data_title).getText().toString());
        tap(Screen.row(week, 1).findViewById(R.id.fl_state));
        waitFor(ShareDialog.class).dismiss();

        // the fund row's buy asks once, its confirm goes on to the pay sheet
        tap(tasks.rootBinding.developLayout);
        // texts scans the whole fund page for the total before its rows are used.
        assertTrue(TestServer.idleUntil(() -> texts(tasks.developBinding.getRoot()).contains("累计可得25")));
        // Called here only to wait until row 0 exists.
        rowText(tasks.developBinding.recycler, 0, R.id.fund_btn_tv);
        tap(Screen.row(tasks.developBinding.recycler, 0).findViewById(R.id.fund_btn_root));
        AdventureTipDialog buy = (AdventureTipDialog) waitFor(AdventureTipDialog.class);
        Screen.shot(buy.binding.rightView, "adventure-fund-" + size);
        // Calls are cleared so only requests caused by the confirm tap are checked.
        MainActivityTest.calls.clear();
        tap(buy.binding.rightView);
        // the pay sheet's first step: a user not yet verified is asked for the real name
        assertTrue(MainActivityTest.calls.toString(), TestServer.idleUntil(() -> MainActivityTest.calls.contains("getTaskDevelop")
                && MainActivityTest.calls.contains("gameReal")));
        waitFor(RealNameDialog.class).dismiss();

        // 规则 and 邀请记录 open the invite share
        tap(tasks.rootBinding.inviteLayout);
        tap(tasks.inviteBinding.goButton);
        // The helper tap above waits past the window, while this direct tap follows at once and so
        // falls inside it.
        Screen.tap(tasks.inviteBinding.goButton);
        waitFor(ShareDialog.class);
        // the second tap within the repeat-tap window is still refused
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareDialog && d.isShowing()).count());
        shown(ShareDialog.class).dismiss();
        tap(tasks.inviteBinding.unlockView);
        waitFor(ShareDialog.class).dismiss();
        // once a friend took the invite, the page shows the friend's four steps with their rewards
        inviteFriend(phone, "138" + phone.substring(3));
        // Switching to the fund page and back to invite shows the invite page again, now with the
        // friend.
        tap(tasks.rootBinding.developLayout);
        tap(tasks.rootBinding.inviteLayout);
        String friend = texts(Screen.row((RecyclerView) Screen.settled(tasks.inviteBinding.recycler), 0));
        Screen.shot(tasks.inviteBinding.recycler, "adventure-invite-" + size);
        assertTrue(friend, !friend.contains("null") && friend.contains("好友注册|x500|") && friend.contains("好友完成3天登录|x1000|")
                && friend.contains("好友成为VIP|x2000|") && friend.contains("完成以上任务即为邀请成功|x50|"));

        // five common soul cards become one common pearl
        giveCards(phone, 1, 5);
        tap(adventure.binding.tabKnapsack);
        KnapsackFragment knapsack = adventure.knapsackFragment;
        // the card page counts each owned card in white over the card's image
        tap(knapsack.mainBinding.mainCard);
        assertTrue(TestServer.idleUntil(() -> knapsack.soulCardAdapter.getDataSize() > 0));
        TextView count = rowText(knapsack.cardBinding.obtainList, 0, R.id.tv_num);
        // The count is polled because it may be set after the row binds; x5 matches the five cards
        // given.
        assertTrue(TestServer.idleUntil(() -> "x5".equals(count.getText().toString())));
        ImageView card = ((View) count.getParent()).findViewById(R.id.iv_image);
        assertTrue(TestServer.idleUntil(() -> card.getDrawable() != null));
        Rect number = new Rect(), image = new Rect();
        Screen.shown(count).getGlobalVisibleRect(number);
        Screen.shown(card).getGlobalVisibleRect(image);
        // Both rectangles are in window coordinates, so containment means the number is drawn
        // within the card image.
        assertTrue(number + " lies off the card " + image, image.contains(number));
        Screen.shot(count, "adventure-knapsack-" + size);
        tap(knapsack.mainBinding.mainPearl);
        assertTrue(TestServer.idleUntil(() -> knapsack.soulPearAdapter.getDataSize() > 0));
        // Exchange then confirm leads to the exchange dialog, which loads the single card through
        // getSoulCardSingle.
        tap(knapsack.pearBinding.exchangeButton);
        tap(knapsack.pearBinding.confirmButton);
        ExchangeDialog exchange = (ExchangeDialog) waitFor(ExchangeDialog.class);
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("getSoulCardSingle")));
        Screen.shot(exchange.binding.exchangeText, "adventure-exchange-" + size);
        tap(exchange.binding.exchangeText);
        RewardDialog result = (RewardDialog) waitFor(RewardDialog.class);
        // The result dialog's full visible text is the failure message.
        assertTrue(texts(result.getWindow().getDecorView()), texts(result.getWindow().getDecorView()).contains("获得1颗普通魂珠"));
        assertNotNull(result);
    }

    @Test
    public void tasksSignFundInviteAndKnapsackPages() throws Exception {
        tasksFundInviteAndKnapsack("13900000076", "320x470");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tasksOnPhoneSize() throws Exception {
        tasksFundInviteAndKnapsack("13900000077", "393x851");
    }
}
