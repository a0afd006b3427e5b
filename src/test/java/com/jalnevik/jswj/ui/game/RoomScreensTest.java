package com.jalnevik.jswj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.game.auto.AutoCoinDialog;
import com.jalnevik.jswj.dialog.game.feedback.FeedbackDialog;
import com.jalnevik.jswj.dialog.game.gx.ContributionDialog;
import com.jalnevik.jswj.dialog.gift.MorningGiftDialog;
import com.jalnevik.jswj.dialog.lottery.LotteryDialog;
import com.jalnevik.jswj.dialog.other.WebDialog;
import com.jalnevik.jswj.dialog.rank.item.RankItemDialog;
import com.jalnevik.jswj.dialog.soulcard.card.SoulCardDialog;
import com.jalnevik.jswj.dialog.tz.game.TzGameDialog;
import com.jalnevik.jswj.ui.game.bbl.BblGameActivity;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivity;
import com.jalnevik.jswj.ui.game.dare.TbjGameActivityTest;
import com.jalnevik.jswj.ui.game.info.ZwwGameActivity;
import com.jalnevik.jswj.ui.game.mgc.MgcGameActivity;
import com.jalnevik.jswj.ui.game.nmw.NmwGameActivity;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.hall.main.HallPath;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.utils.AppUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.GameRoomClient;
import util.Analytics;
import dialog.audio.AudioSettingDialog;
import invite.InviteDialog;

/** The five room screens and their in-room dialogs, as a user sees and taps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomScreensTest {
    private final List<ActivityController<? extends Activity>> rooms = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        for (int i = rooms.size() - 1; i >= 0; i--) {
            if (!rooms.get(i).get().isDestroyed()) rooms.get(i).pause().stop().destroy();
        }
        GameRoomClient.getGameInstance().leave();
        MainActivityTest.closeAll();
    }

    /** Logs a new user in and goes as a user does: hall -> the kind's room list -> a seat of its n-th room. */
    private <T extends Activity> T enter(Class<T> room, int gameType, String phone, int machine, int seat) throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn(phone)).get();
        ActivityController<HallItemActivity> list = HallPath.openRoomList(main, gameType);
        rooms.add(list);
        // 已实名的用户入座即进入房间
        Analytics.putBoolean("user_key_real", true);
        int[] seats = {R.id.iv_bottom, R.id.iv_left, R.id.iv_right, R.id.iv_top};
        int position = 0;
        // the n-th room row that shows that seat (the list keeps empty cells between rooms at some widths)
        for (; ; position++) {
            if (Screen.row(list.get().binding.rv, position).findViewById(seats[seat - 1]).isShown() && machine-- == 0) break;
        }
        Intent intent = HallPath.takeSeat(list.get(), position, seat);
        assertEquals(room.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(room, intent).setup();
        rooms.add(c);
        assertTrue(TestServer.idleUntil(TbjGameActivityTest::roomOpen));
        T a = c.get();
        // 空位显示上机；已在座（房间列表入座后机台已归此用户）显示下机
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.un_start_coin_root).isShown() || a.findViewById(R.id.user_disembark).isShown()));
        return a;
    }

    /** A tap as the user makes it, past the app's repeat-click window. */
    static void tap(View v) throws Exception {
        Field f = AppUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Screen.tap(v);
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    /** True when the view, or a shown view inside it, shows text or an image. */
    private static boolean showsWord(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsWord(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Each shown control a user can tap: with a size, inside the window, showing a word. Lists are checked by their rows elsewhere. */
    private static void controls(View v, List<String> faults) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners() || v.isLongClickable()) {
            Rect r = new Rect();
            View root = v.getRootView();
            // 整个控件都在窗口内（被窗口边裁掉一截的也算在外）
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name(v) + " has no size");
            else if (!v.getGlobalVisibleRect(r) || at[0] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) faults.add(name(v) + " lies outside the window");
            else if (!showsWord(v)) faults.add(name(v) + " shows no word");
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** The room shows its video and gift banner with room to spare and a word on each control; one screenshot. */
    private static void looksRight(Activity a, String shot) throws Exception {
        View video = Screen.shown(a.findViewById(R.id.surfaceView));
        float dp = a.getResources().getDisplayMetrics().density;
        assertTrue("video " + video.getHeight() / dp + "dp high", video.getHeight() >= 150 * dp);
        View banner = a.findViewById(R.id.gift_banner);
        assertTrue(TestServer.idleUntil(banner::isShown));
        assertTrue("banner " + banner.getHeight() / dp + "dp high", Screen.shown(banner).getHeight() >= 40 * dp);
        List<String> faults = new ArrayList<>();
        // images the code loads through Glide arrive a moment later
        TestServer.idleUntil(() -> {
            faults.clear();
            controls(a.getWindow().getDecorView(), faults);
            return faults.isEmpty();
        });
        Screen.shot(video, shot);
        assertEquals(shot, new ArrayList<String>(), faults);
    }

    private static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " is not shown", TestServer.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return true;
            return false;
        }));
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** A dialog the room opened: each control with a size, inside the window and a word; one screenshot. */
    public static <T extends Dialog> T dialogLooksRight(Class<T> type, String shot) throws Exception {
        T d = shown(type);
        View root = d.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        TestServer.idleUntil(() -> {
            faults.clear();
            controls(root, faults);
            return faults.isEmpty() && root.getWidth() > 0;
        });
        Screen.shot(root, shot);
        assertEquals(shot, new ArrayList<String>(), faults);
        return d;
    }

    /** The result shows each of its numbers in its own view with room, after the word that names it (the round's score only when it scored). */
    public static void resultReads(ContributionDialog d) throws Exception {
        for (TextView number : new TextView[]{d.tv_score, d.tv_medal_lv, d.tv_medal}) {
            if (number == d.tv_score && d.ll_score.getVisibility() == View.GONE) continue;
            assertTrue(name(number) + " is empty", ((TextView) Screen.shown(number)).length() > 0);
            TextView word = (TextView) ((ViewGroup) number.getParent()).getChildAt(0);
            assertTrue(name(number) + " has no word before it", ((TextView) Screen.shown(word)).length() > 0 && word.getRight() < number.getLeft());
        }
    }

    /** The shown view of an id that lies inside the window (a banner keeps pages beside the one shown). */
    private static View inWindow(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            Rect r = new Rect();
            if (root.getGlobalVisibleRect(r) && r.left >= 0 && r.right <= root.getRootView().getWidth() && r.width() > 0) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = inWindow(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The soul-card album lays its lists out with room: an empty list's word reads on one line. */
    private static void soulCardsRead(String shot) throws Exception {
        SoulCardDialog album = dialogLooksRight(SoulCardDialog.class, shot);
        assertEquals(1, ((TextView) Screen.shown(album.findViewById(R.id.empty_title))).getLineCount());
        album.dismiss();
    }

    /** Sits down as the user does: taps 上机 and waits for the seat's controls. */
    private static void sit(Activity a, int control) throws Exception {
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.un_start_coin_root).isShown() || a.findViewById(control).isShown()));
        if (!a.findViewById(control).isShown()) tap(a.findViewById(R.id.un_start_coin_root));
        assertTrue("no seat: " + ShadowToast.getTextOfLatestToast(), TestServer.idleUntil(() -> a.findViewById(control).isShown()));
        Screen.shown(a.findViewById(control));
    }

    private void zww(String size) throws Exception {
        ZwwGameActivity a = enter(ZwwGameActivity.class, 2, "1380000031" + size.length(), size.length() == 3 ? 0 : 1, 1);
        assertTrue(TestServer.idleUntil(() -> a.binding.unStartCoinRoot.isShown()));
        looksRight(a, "room-zww-watch-" + size);
        sit(a, R.id.btn_grasp);
        looksRight(a, "room-zww-" + size);
    }

    private void tbj(String size) throws Exception {
        TbjGameActivity a = enter(TbjGameActivity.class, 3, "1380000032" + size.length(), size.length() == 3 ? 0 : 1, 2);
        sit(a, R.id.btn_coin1_root);
        looksRight(a, "room-tbj-" + size);
    }

    private BblGameActivity bbl(String size) throws Exception {
        BblGameActivity a = enter(BblGameActivity.class, 5, "1380000033" + size.length(), size.length() == 3 ? 0 : 1, 2);
        sit(a, R.id.btn_add);
        looksRight(a, "room-bbl-" + size);
        return a;
    }

    private MgcGameActivity mgc(String size) throws Exception {
        MgcGameActivity a = enter(MgcGameActivity.class, 1, "1380000034" + size.length(), size.length() == 3 ? 0 : 2, 2);
        looksRight(a, "room-mgc-watch-" + size);
        sit(a, R.id.btn_fire);
        looksRight(a, "room-mgc-" + size);
        return a;
    }

    private void nmw(String size) throws Exception {
        NmwGameActivity a = enter(NmwGameActivity.class, 6, "1380000035" + size.length(), size.length() == 3 ? 0 : 1, 2);
        looksRight(a, "room-nmw-watch-" + size);
        sit(a, R.id.btn_bullet);
        looksRight(a, "room-nmw-" + size);
    }

    /** The claw room before and after taking the seat. */
    @Test
    public void zwwScreen() throws Exception {
        zww("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void zwwScreenTall() throws Exception {
        zww("393x851");
    }

    /** The coin pusher room while seated. */
    @Test
    public void tbjScreen() throws Exception {
        tbj("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tbjScreenTall() throws Exception {
        tbj("393x851");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void bblScreenTall() throws Exception {
        bbl("393x851");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void mgcScreenTall() throws Exception {
        mgc("393x851");
    }

    @Test
    public void nmwScreen() throws Exception {
        nmw("320");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void nmwScreenTall() throws Exception {
        nmw("393x851");
    }
    /** The claw room's result dialog shows its leave button with its word; tapping it leaves the seat. The audio and report dialogs open and close. */
    @Test
    public void zwwResultDialogLeaves() throws Exception {
        ZwwGameActivity a = enter(ZwwGameActivity.class, 2, "13800000361", 2, 1);
        tap(a.findViewById(R.id.btn_audio));
        tap(dialogLooksRight(AudioSettingDialog.class, "dialog-audio-v").findViewById(R.id.iv_close));
        sit(a, R.id.btn_grasp);
        tap(a.findViewById(R.id.btn_repair));
        tap(dialogLooksRight(FeedbackDialog.class, "dialog-feedback-v").findViewById(R.id.iv_close));
        tap(a.binding.btnGrasp);
        ContributionDialog result = dialogLooksRight(ContributionDialog.class, "dialog-result-zww");
        assertEquals("下机", result.mTvClose.getText().toString());
        tap(result.mTvClose);
        assertTrue(TestServer.idleUntil(() -> !a.isPlayingSelf() && a.binding.unStartCoinRoot.isShown()));
    }

    /** The coin pusher's challenge icon opens the challenge dialog before any challenge runs. The rules, soul-card and auto-coin dialogs open; its rank button shows the coin pusher rank. */
    @Test
    public void tbjChallengeIconOpensItsDialog() throws Exception {
        TbjGameActivity a = enter(TbjGameActivity.class, 3, "13800000362", 2, 2);
        tap(a.findViewById(R.id.tz_date_iv));
        shown(TzGameDialog.class).dismiss();
        tap(a.findViewById(R.id.btn_tutorial));
        assertTrue(dialogLooksRight(WebDialog.class, "dialog-rules").isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(a.findViewById(R.id.btn_collect));
        soulCardsRead("dialog-soul-card-v");
        tap(a.findViewById(R.id.btn_rank));
        RankItemDialog rank = dialogLooksRight(RankItemDialog.class, "dialog-rank-tbj");
        assertEquals("推币机", ((TextView) rank.findViewById(R.id.day_title)).getText().toString());
        Screen.row(rank.findViewById(R.id.day_rv), 0);
        tap(rank.findViewById(R.id.day_close));
        assertFalse(rank.isShowing());
        sit(a, R.id.user_disembark);
        assertTrue(TestServer.idleUntil(() -> a.binding.btnAuto.isEnabled()));
        tap(a.binding.btnAuto);
        tap(dialogLooksRight(AutoCoinDialog.class, "dialog-auto-coin").findViewById(R.id.iv_close));
    }

    /** The Bbl room while seated; its lottery icon opens the lottery, its card button asks for the exclusive card, its gift banner opens the gift. */
    @Test
    public void bblButtonsOpenWhatTheyName() throws Exception {
        BblGameActivity a = bbl("320");
        MainActivityTest.recordApiCalls();
        tap(a.findViewById(R.id.lottery_iv));
        assertTrue(shown(LotteryDialog.class).isShowing());
        assertTrue(MainActivityTest.calls.contains("getLotteryNum"));
        assertFalse(MainActivityTest.calls.contains("getPropCard"));
        ShadowDialog.getLatestDialog().dismiss();
        // 转盘关闭后刷新次数
        assertTrue(TestServer.idleUntil(() -> Collections.frequency(MainActivityTest.calls, "getLotteryNum") == 2));
        MainActivityTest.calls.clear();
        tap(a.findViewById(R.id.btn_card));
        assertTrue(TestServer.idleUntil(() -> "暂无独享卡".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Collections.singletonList("getPropCard"), MainActivityTest.calls);
        tap((View) inWindow(a.findViewById(R.id.gift_banner), R.id.iv_gift_banner).getParent());
        assertTrue(shown(MorningGiftDialog.class).isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(a.findViewById(R.id.btn_audio));
        tap(dialogLooksRight(AudioSettingDialog.class, "dialog-audio-h").findViewById(R.id.iv_close));
        tap(a.findViewById(R.id.btn_repair));
        tap(dialogLooksRight(FeedbackDialog.class, "dialog-feedback-h").findViewById(R.id.iv_close));
        tap(a.findViewById(R.id.btn_collect));
        soulCardsRead("dialog-soul-card-h");
    }

    /** The Mgc room while seated; its add-gunpowder button opens the dialog with its three steps laid out; adding sends the chosen step. */
    @Test
    public void mgcGunpowderDialogShowsItsSteps() throws Exception {
        MgcGameActivity a = mgc("320");
        tap(a.findViewById(R.id.exit_root));
        InviteDialog d = dialogLooksRight(InviteDialog.class, "dialog-gunpowder");
        RecyclerView steps = d.findViewById(R.id.rv);
        for (int i = 0; i < 3; i++) Screen.row(steps, i);
        tap(Screen.row(steps, 1));
        tap(d.findViewById(R.id.tv_add));
        assertFalse(d.isShowing());
    }
}
