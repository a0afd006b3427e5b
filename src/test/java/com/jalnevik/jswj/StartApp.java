/*
 * Runs the app's start path under Robolectric against a local stub server. It launches
 * LauncherActivity, prints each visible text and saves a screenshot; then it ticks the consent
 * box, agrees, and prints and saves the login screen. The server starts once for the class and
 * sets jswj.server before any activity is built.
 */
package com.jalnevik.jswj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnevik.jswj.ui.lun.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command: starts the stand-in server, launches the app from LauncherActivity
 * as the manifest declares it, prints the screen's visible texts and writes a screenshot of it:
 * first the privacy consent (target/start-consent.png), then, once the box is ticked and agreed,
 * the login buttons (target/start-login.png).
 * Run with: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        // The port is 0 unless the jswj.port property sets one; 0 lets the server pick a free
        // port.
        server.start(Integer.getInteger("jswj.port", 0));
        System.setProperty("jswj.server", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Runs two seconds of real time with the main looper going, so posted work has time to run
        // before the screen is read.
        idle(2000);
        show(activity, "start-consent.png");
        // The box is ticked before agree is tapped, in the order a user follows.
        Screen.tap(activity.binding.privacyCbIv);
        Screen.tap(activity.binding.privacyDialogAgree);
        idle(3000);
        show(activity, "start-login.png");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String t : texts) {
            System.out.println(t);
        }
        // Width and height are kept at 1 or more because Bitmap.createBitmap rejects zero, as for
        // a window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    static void idle(long millis) throws InterruptedException {
        // Uses wall-clock time and idles the main looper every 10 ms, so work posted from other
        // threads, such as network replies, is also handled.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void collect(View view, List<String> out) {
        // Skips INVISIBLE and GONE views along with all their children, so only texts on screen
        // are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are included.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
