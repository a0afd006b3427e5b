/*
 * Checks the main screen's update flow against the stub server's seed data. Each test edits the
 * "version" object the server answers with, logs in, opens the main screen, then follows the
 * intents it starts: the update prompt, the download progress screen and the package install. A
 * forced newer version prompts without a cancel button and downloads. An equal version written as
 * 1.0.0 prompts nothing. A download that ended before its progress screen was built still closes
 * that screen. After each test the version is set back to 1.0, not forced, with an empty url.
 */
package com.jalnevik.jswj.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import ezy.boost.update.DownloadDialogActivity;
import ezy.boost.update.UpdateDialogActivity;
import util.Analytics;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateCheckTest {
    /**
     * The version object inside the server's private seed, reached by reflection. Tests edit it in
     * place to change what the server reports.
     */
    private static JsonObject version;

    @BeforeClass
    public static void startServer() throws Exception {
        // The seed is read from the server that TestServer.start() returns, and the tests call
        // start() again to build download urls on that same server.
        Field seed = TestServer.start().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        version = ((JsonObject) seed.get(TestServer.start())).getAsJsonObject("version");
    }

    @After
    public void restore() throws Exception {
        // A fresh MainActivityTest instance runs its @After hook: main screens are destroyed, the
        // tap time reset and any wrapped api restored.
        new MainActivityTest().stopRecording();
        version.addProperty("versionNum", "1.0");
        version.addProperty("isUpdate", 0);
        version.addProperty("url", "");
    }

    /** Takes started intents until one for the class (or, with null, one without a component) comes; keeps it in found[0]. */
    private static boolean isStarted(Intent[] found, MainActivity from, String className) {
        // Intents are consumed in order until one matches. With UpdateDialogActivity's name: a
        // null slot takes the next intent, a launcher intent is skipped, and the prompt stops the
        // loop with true. An empty queue returns false. With null, only an intent that has no
        // component stops the loop, like the typed install intent.
        while (found[0] == null || (found[0].getComponent() == null ? className != null
                : !found[0].getComponent().getClassName().equals(className))) {
            if ((found[0] = shadowOf(from).getNextStartedActivity()) == null) return false;
        }
        return true;
    }

    @Test
    public void newerForcedVersionPromptsWithoutCancelThenDownloadsWithProgress() throws Exception {
        // versionNum 1.1 with isUpdate 1 is a forced update, and the url points at a file the stub
        // server serves, so the download can finish.
        version.addProperty("versionNum", "1.1");
        version.addProperty("isUpdate", 1);
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        Intent start = MainActivityTest.logIn("13900000088");
        Analytics.putBoolean("novice_kye_login", true);
        MainActivity main = MainActivityTest.open(start).get();
        Intent[] prompt = new Intent[1];
        assertTrue(TestServer.idleUntil(() -> isStarted(prompt, main, UpdateDialogActivity.class.getName())));
        assertEquals("1.1", prompt[0].getStringExtra("versionName"));
        ActivityController<UpdateDialogActivity> dialog = Robolectric.buildActivity(UpdateDialogActivity.class, prompt[0]).setup();
        // A forced prompt hides its cancel button, and the back key is handled by the dialog
        // (onKeyDown returns true), so back does not dismiss it.
        assertEquals(View.INVISIBLE, dialog.get().findViewById(R.id.jjdxm_update_cancel).getVisibility());
        Screen.shot(Screen.shown(dialog.get().findViewById(R.id.jjdxm_update_content)), "update-prompt-320");
        assertTrue(dialog.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Confirming starts the progress screen from the prompt's own activity, so it is read from
        // the dialog's queue, not the main screen's.
        dialog.get().findViewById(R.id.jjdxm_update_id_ok).performClick();
        Intent progress = shadowOf(dialog.get()).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), progress.getComponent().getClassName());
        ActivityController<DownloadDialogActivity> download = Robolectric.buildActivity(DownloadDialogActivity.class, progress).setup();
        Screen.shot(Screen.shown(download.get().findViewById(R.id.jjdxm_update_progress_bar)), "update-progress-320");
        // The progress screen finishes once the download ends. The install intent is then started
        // from the main screen with the package-archive type and no component.
        assertTrue(TestServer.idleUntil(download.get()::isFinishing));
        Intent[] install = new Intent[1];
        assertTrue(TestServer.idleUntil(() -> isStarted(install, main, null)));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // These controllers are destroyed by hand because closeAll tracks only main screens.
        download.pause().stop().destroy();
        dialog.pause().stop().destroy();
    }

    /** A server version equal to the app's 1.0 but written with three parts asks for no update. */
    @Test
    public void sameVersionWithThreePartsPromptsNothing() throws Exception {
        version.addProperty("versionNum", "1.0.0");
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        MainActivityTest.recordApiCalls();
        Intent start = MainActivityTest.logIn("13900000087");
        Analytics.putBoolean("novice_kye_login", true);
        MainActivity main = MainActivityTest.open(start).get();
        assertTrue(TestServer.idleUntil(() -> MainActivityTest.calls.contains("update")));
        // After the update request is seen, two more seconds of idling let its answer arrive, so a
        // queue with no prompt in it means no prompt was started.
        long answered = System.currentTimeMillis() + 2000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > answered);
        assertTrue(!isStarted(new Intent[1], main, UpdateDialogActivity.class.getName()));
    }

    /**
     * Set by confirmUpdate so the test can search the intents of the main screen it opened; each
     * call replaces it.
     */
    private static MainActivity main;

    /** Opens the main screen, takes its update prompt and taps 立即更新; returns the progress screen's intent. */
    private static Intent confirmUpdate(Intent start) throws Exception {
        main = MainActivityTest.open(start).get();
        Intent[] prompt = new Intent[1];
        assertTrue(TestServer.idleUntil(() -> isStarted(prompt, main, UpdateDialogActivity.class.getName())));
        ActivityController<UpdateDialogActivity> dialog = Robolectric.buildActivity(UpdateDialogActivity.class, prompt[0]).setup();
        Screen.shot(Screen.shown(dialog.get().findViewById(R.id.jjdxm_update_versionName)), "update-prompt-393");
        Screen.tap(dialog.get().findViewById(R.id.jjdxm_update_id_ok));
        Intent progress = shadowOf(dialog.get()).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), progress.getComponent().getClassName());
        // The prompt is closed here, but the caller builds the returned progress intent later,
        // possibly after the download has already ended.
        dialog.pause().stop().destroy();
        return progress;
    }

    /** A forced download that fails, or finishes, before its progress screen listens still closes that screen. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void progressScreenClosesOnADownloadThatEndedBeforeItListened() throws Exception {
        version.addProperty("versionNum", "1.1");
        version.addProperty("isUpdate", 1);
        // Nothing is expected to listen on port 1 of the loopback address, so the download fails
        // and a toast reports it before the progress screen exists.
        version.addProperty("url", "http://127.0.0.1:1/app.apk");
        Intent start = MainActivityTest.logIn("13900000089");
        Analytics.putBoolean("novice_kye_login", true);
        Intent progress = confirmUpdate(start);
        assertTrue(TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null));
        ActivityController<DownloadDialogActivity> failed = Robolectric.buildActivity(DownloadDialogActivity.class, progress).setup();
        // At setup the screen finds the download already over and finishes at once.
        assertTrue(failed.get().isFinishing());
        Screen.shot(failed.get().findViewById(R.id.jjdxm_update_progress_text), "update-progress-393");
        failed.pause().stop().destroy();

        // Second round with the same login intent and a good url: the install intent arrives
        // before the progress screen is built, and that screen must still finish on setup.
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        progress = confirmUpdate(start);
        Intent[] install = new Intent[1];
        assertTrue(TestServer.idleUntil(() -> isStarted(install, main, null)));
        ActivityController<DownloadDialogActivity> done = Robolectric.buildActivity(DownloadDialogActivity.class, progress).setup();
        assertTrue(done.get().isFinishing());
        done.pause().stop().destroy();
    }
}
