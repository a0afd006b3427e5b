package com.jalnevik.jswj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Reaches views as a user does: only a view laid out with room inside its window is tapped. */
public final class Screen {
    private Screen() {
    }

    /** Fails unless the view is shown, has a size and lies inside its window. */
    public static View shown(View view) throws InterruptedException {
        assertNotNull("no such view", view);
        TestServer.idleUntil(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect inWindow = new Rect();
        View root = view.getRootView();
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(inWindow)
                && inWindow.right <= root.getWidth() && inWindow.bottom <= root.getHeight());
        return view;
    }

    /** The dialogs shown so far, to tell a newly opened one from. */
    public static List<Dialog> dialogs() {
        return new ArrayList<>(ShadowDialog.getShownDialogs());
    }

    /**
     * Waits for a dialog of that type shown since the dialogs before. A prompt that the app opens
     * by itself, like the hall's real-name prompt just after a new user's login, may come after it,
     * so it is looked for among all the dialogs shown.
     */
    public static <T extends Dialog> T opened(List<Dialog> before, Class<T> type) throws InterruptedException {
        TestServer.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> !before.contains(d) && type.isInstance(d)));
        Dialog found = ShadowDialog.getShownDialogs().stream().filter(d -> !before.contains(d) && type.isInstance(d)).findFirst().orElse(null);
        assertNotNull(type.getSimpleName() + " did not open", found);
        return type.cast(found);
    }

    /** Waits for a showing dialog of that type and returns the latest, though a prompt that the app opens by itself came after it. */
    public static <T extends Dialog> T showing(Class<T> type) throws InterruptedException {
        TestServer.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        Dialog found = ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null);
        assertNotNull(type.getSimpleName() + " is not shown", found);
        return type.cast(found);
    }

    /** Taps a view that a user can see. */
    public static void tap(View view) throws InterruptedException {
        shown(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row of a list at a position, scrolled into the window. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        shown(list);
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    /** A finger drags from the lower part of the view up by half its height, as a pull to load more. */
    public static void pullUp(View v) throws InterruptedException {
        int[] at = new int[2];
        shown(v).getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() * 0.8f;
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * v.getHeight() / 20f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a paged view has scrolled into its window: a pager moves its pages as frames are
     * drawn, so the window is drawn while it waits, as a device does.
     */
    public static View settled(View v) throws InterruptedException {
        Rect r = new Rect();
        Canvas frame = new Canvas(Bitmap.createBitmap(
                Math.max(1, v.getRootView().getWidth()), Math.max(1, v.getRootView().getHeight()), Bitmap.Config.ARGB_8888));
        TestServer.idleUntil(() -> {
            v.getRootView().draw(frame);
            return v.getGlobalVisibleRect(r) && r.left >= 0 && r.right <= v.getRootView().getWidth()
                    && r.bottom <= v.getRootView().getHeight();
        });
        return v;
    }

    /** Draws the window the view sits in into target/screens/<name>.png (needs @GraphicsMode(NATIVE)). */
    public static File shot(View view, String name) throws Exception {
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
