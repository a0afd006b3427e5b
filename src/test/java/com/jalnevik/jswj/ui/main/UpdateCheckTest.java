package com.jalnevik.jswj.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import ezy.boost.update.DownloadDialogActivity;
import ezy.boost.update.UpdateDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static JsonObject version;

    @BeforeClass
    public static void startServer() throws Exception {
        Field seed = TestServer.start().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        version = ((JsonObject) seed.get(TestServer.start())).getAsJsonObject("version");
    }

    @After
    public void restore() throws Exception {
        new MainActivityTest().stopRecording();
        version.addProperty("versionNum", "1.0");
        version.addProperty("isUpdate", 0);
        version.addProperty("url", "");
    }

    @Test
    public void newerForcedVersionPromptsWithoutCancelThenDownloadsWithProgress() throws Exception {
        version.addProperty("versionNum", "1.1");
        version.addProperty("isUpdate", 1);
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        Intent start = MainActivityTest.logIn("13900000088");
        MainActivity first = MainActivityTest.open(start).get();
        new MainActivityTest().stopRecording();
        shadowOf(first).clearNextStartedActivities();
        MainActivity again = MainActivityTest.open(start).get();
        assertTrue(TestServer.idleUntil(() -> {
            Intent next = shadowOf(again).peekNextStartedActivity();
            return next != null && UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent prompt = shadowOf(again).getNextStartedActivity();
        assertEquals("1.1", prompt.getStringExtra("versionName"));
        ActivityController<UpdateDialogActivity> dialog = Robolectric.buildActivity(UpdateDialogActivity.class, prompt).setup();
        assertEquals(View.INVISIBLE, dialog.get().findViewById(R.id.jjdxm_update_cancel).getVisibility());
        assertTrue(dialog.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        dialog.get().findViewById(R.id.jjdxm_update_id_ok).performClick();
        Intent progress = shadowOf(dialog.get()).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), progress.getComponent().getClassName());
        ActivityController<DownloadDialogActivity> download = Robolectric.buildActivity(DownloadDialogActivity.class, progress).setup();
        assertTrue(TestServer.idleUntil(download.get()::isFinishing));
        assertTrue(TestServer.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null));
        assertEquals("application/vnd.android.package-archive", shadowOf(again).getNextStartedActivity().getType());
        download.pause().stop().destroy();
        dialog.pause().stop().destroy();
    }
}
