package com.jalnevik.jswj.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.dialog.user.exchange.ExchangeCoinDialog;
import com.jalnevik.jswj.dialog.user.real.PhoneDialog;
import com.jalnevik.jswj.dialog.user.teenagers.TeenagersDialog;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;
import com.jalnevik.jswj.ui.user.setting.SettingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        MainActivityTest.closeAll();
    }

    private static <T extends Dialog> T shown(Class<T> type) throws Exception {
        assertTrue(type.getSimpleName(), TestServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the tab row of the given type (past the repeat-click window). */
    private static void tapRow(UserFragment user, int type) throws Exception {
        Thread.sleep(510);
        for (int i = 0; i < user.tabAdapter.getData().size(); i++) {
            if (user.tabAdapter.getItem(i).type == type) {
                Screen.tap(Screen.row(user.binding.rv, i + 1));
                return;
            }
        }
        throw new AssertionError("no row " + type);
    }

    /** J51, J52, J54, J63: user tab header and rows, redeem code, phone and teenager rows, settings row. */
    @Test
    public void userTabShowsBalancesRedeemsACodeAndOpensItsRows() throws Exception {
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000501")).get();
        main.binding.navUser.performClick();
        UserFragment user = UserFragment.getInstance();
        assertTrue(TestServer.idleUntil(() -> user.headBinding.coinText.getText().length() > 0));
        assertTrue(user.tabAdapter.getData().size() >= 6);

        Thread.sleep(510);
        user.headBinding.exchangeEdit.setText("WELCOME100");
        Screen.tap(user.headBinding.exchangeConfirm);
        // The coin dialog closes itself when its animation ends.
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCoinDialog));
        assertEquals("", user.headBinding.exchangeEdit.getText().toString());

        tapRow(user, 2);
        PhoneDialog phone = shown(PhoneDialog.class);
        // the phone the user logged in with is the bound one
        Screen.shown(phone.binding.sucPhone);
        Screen.shown(phone.binding.llConfirm);
        Screen.tap(phone.binding.ivClose);

        // J63: four digits fill the boxes; the same password turns the mode on, then off again
        tapRow(user, 5);
        TeenagersDialog teen = shown(TeenagersDialog.class);
        Screen.shown(teen.binding.tvTitle);
        teen.binding.etPwd.setText("1234");
        Screen.shown(teen.binding.tvPwd4);
        assertEquals("4", teen.binding.tvPwd4.getText().toString());
        Thread.sleep(510);
        Screen.tap(teen.binding.tvBtn);
        assertTrue(TestServer.idleUntil(() -> teen.binding.ivImage.isSelected()));
        assertEquals(teen.getContext().getString(R.string.teenagers_close), teen.binding.tvBtn.getText().toString());
        teen.binding.etPwd.setText("1234");
        Thread.sleep(510);
        Screen.tap(teen.binding.tvBtn);
        assertTrue(TestServer.idleUntil(() -> !teen.isShowing()));
        tapRow(user, 7);
        assertTrue(TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
