package com.jalnevik.jswj.ui.hall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.bean.hall.HallBaseBean;
import com.jalnevik.jswj.ui.hall.item.HallItemActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The way a user goes from the hall to a room list and into a seat, tapping the laid-out views. */
public final class HallPath {
    private HallPath() {
    }

    /** Taps the room button of the hall card of that game type and builds the room list it starts. */
    public static ActivityController<HallItemActivity> openRoomList(MainActivity main, int gameType) throws Exception {
        HallFragment hall = HallFragment.getInstance();
        assertTrue("the hall shows no cards", TestServer.idleUntil(() -> hall.hallAdapter.getItemCount() > 0));
        int position = -1;
        int room = 0;
        for (int i = 0; i < hall.hallAdapter.getItemCount() && position < 0; i++) {
            HallBaseBean card = hall.hallAdapter.getItem(i);
            if (card.gameType == gameType) room = R.id.ivL1_room;
            else if (card.mRightGameType == gameType) room = R.id.ivR1_room;
            if (room != 0) position = i;
        }
        assertTrue("the hall has no card of game type " + gameType, position >= 0);
        View button = card(hall, position).findViewById(room);
        scrollTo(button);
        clickable();
        Screen.tap(button);
        Intent intent = started(main);
        assertEquals(HallItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(gameType, intent.getIntExtra("gameType", 0));
        ActivityController<HallItemActivity> rooms = Robolectric.buildActivity(HallItemActivity.class, intent).setup();
        HallItemActivity list = rooms.get();
        assertTrue("the room list stays empty", TestServer.idleUntil(() -> list.adapter.getItemCount() > 0));
        return rooms;
    }

    /** Taps a seat (1 bottom, 2 left, 3 right, 4 top) of a laid-out room row; returns the game room intent started. */
    public static Intent takeSeat(HallItemActivity list, int position, int seat) throws Exception {
        int[] seats = {R.id.iv_bottom, R.id.iv_left, R.id.iv_right, R.id.iv_top};
        View button = Screen.row(list.binding.rv, position).findViewById(seats[seat - 1]);
        clickable();
        Screen.tap(button);
        return started(list);
    }

    /** The laid-out row of the hall's card list, which lays out all its rows inside the hall's scrolling page. */
    static View card(HallFragment hall, int position) throws Exception {
        Screen.shown(hall.binding.refreshLayout);
        RecyclerView.ViewHolder holder = hall.binding.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("card row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    /**
     * Scrolls the view's scrolling parent until the view lies inside the window, asking again if
     * the hall lays out anew after the first scroll.
     */
    static void scrollTo(View view) throws Exception {
        Screen.shown(view.getRootView());
        Rect inWindow = new Rect();
        TestServer.idleUntil(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            return view.getGlobalVisibleRect(inWindow) && inWindow.right <= view.getRootView().getWidth()
                    && inWindow.bottom <= view.getRootView().getHeight();
        });
    }

    static Intent started(Activity activity) throws Exception {
        assertTrue("nothing was started", TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        clickable();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the repeat-tap window, as a user's next tap comes after it. */
    static void clickable() throws Exception {
        Field click = AppUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }
}
