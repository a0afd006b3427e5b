/*
 * Admin panel dialog. onCreate inflates the layout and caps the window width. It derives seatCount
 * from the activity's device extra, shows that many seat boxes and wires the buttons. Each action
 * reads room values from the GameRoomClient singleton at click time and calls the presenter. The
 * level flow has two steps: a level button requests a tip, and showLevelTip stores the level and
 * reveals the confirm area. Confirming sends removeByLevel with the stored level, and onRemoved
 * hides the area after any successful removal.
 */
package com.jalnevik.jswj.dialog.admin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import account.GameRoomClient;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.DeviceLitBean;
import com.jalnevik.jswj.databinding.DialogAdminBinding;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 房间管理员面板（仅管理员可见）。作用于打开它的房间：机台 mac、游戏类型、房间组与座位取自房间连接
 * GameRoomClient，房间有几个座位取自进入房间时的 device。
 * 踢出：本座位的玩家；踢出房间：房间所有座位；按ID踢出：输入的用户id；按座位踢出：勾选的座位
 * （全部开启/全部关闭 勾选或取消全部座位）；一级~三级：先取等级提示，确定后按等级下分。
 * 隐藏/显示/恢复正常/维修 没有对应的接口，面板不处理。
 */
public class AdminDialog extends BaseDialog<AdminPresenterImpl> implements AdminContract.AdminView {
    public DialogAdminBinding binding;
    /**
     * Five boxes, where index i stands for seat i + 1.
     */
    private CheckBox[] seatBoxes;
    /**
     * Stays 1 when the activity has no DeviceLitBean extra.
     */
    private int seatCount = 1;
    /**
     * 0 until the first showLevelTip; the confirm button sends whatever value is stored here.
     */
    private int level;

    public AdminDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void initPresenter() {
        presenter = new AdminPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the smaller of the screen width and the 330dp dimension.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_330dp));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // 房间的座位：device 中有 mac 的座位才显示勾选框
        seatBoxes = new CheckBox[]{binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4, binding.checkBox5};
        Object device = activity.getIntent().getSerializableExtra("device");
        if (device instanceof DeviceLitBean) {
            // seatCount becomes the highest seat number with a non-empty mac, not a count: macs on
            // seats 1 and 3 give 3, so seat 2's box is shown too. With no macs the result is 0,
            // which the max turns into 1.
            seatCount = 0;
            for (int seat = 1; seat <= seatBoxes.length; seat++) {
                if (!TextUtils.isEmpty(((DeviceLitBean) device).getPGameMac(seat))) seatCount = seat;
            }
            seatCount = Math.max(seatCount, 1);
        }
        // Boxes past seatCount are hidden, and every loop over boxes stops at seatCount, so hidden
        // boxes are never read or toggled.
        for (int i = 0; i < seatBoxes.length; i++) {
            seatBoxes[i].setVisibility(i < seatCount ? View.VISIBLE : View.GONE);
        }
        binding.levelLayout.setVisibility(View.GONE);

        binding.closeView.setOnClickListener(v -> dismiss());
        binding.kickView.setOnClickListener(this::onKickClick);
        binding.kickRoomView.setOnClickListener(this::onKickRoomClick);
        binding.kickIdView.setOnClickListener(this::onKickIdClick);
        binding.kickNoView.setOnClickListener(this::onKickSeatClick);
        binding.allOpenView.setOnClickListener(v -> checkSeats(true));
        binding.allOffView.setOnClickListener(v -> checkSeats(false));
        binding.level1View.setOnClickListener(v -> onLevelClick(1));
        binding.level2View.setOnClickListener(v -> onLevelClick(2));
        binding.level3View.setOnClickListener(v -> onLevelClick(3));
        binding.levelCancelView.setOnClickListener(v -> binding.levelLayout.setVisibility(View.GONE));
        binding.levelConfirmView.setOnClickListener(this::onLevelConfirmClick);
    }

    public void showDialog() {
        show();
    }

    /**
     * Looked up on every call, so each request uses the room state at the moment of the click.
     */
    private static GameRoomClient room() {
        return GameRoomClient.getGameInstance();
    }

    private void onKickClick(View v) {
        // Taps that isFastClick reports as too rapid are dropped.
        if (AppUtils.isFastClick()) return;
        // getGameType serves as both the int macType and the string gameType, the token as mac,
        // getState as roomGroup and getPosition as the seat; an empty delUserId selects the player
        // on that seat.
        presenter.remove(room().getGameType(), room().getToken(), String.valueOf(room().getGameType()),
                room().getState(), String.valueOf(room().getPosition()), "");
    }

    private void onKickRoomClick(View v) {
        if (AppUtils.isFastClick()) return;
        // Lists every seat up to seatCount; with seatCount 3 this gives "1,2,3".
        StringBuilder seats = new StringBuilder();
        for (int seat = 1; seat <= seatCount; seat++) {
            seats.append(seats.length() > 0 ? "," : "").append(seat);
        }
        presenter.removeBySeats(room().getGameType(), room().getToken(), String.valueOf(room().getGameType()),
                room().getState(), seats.toString());
    }

    private void onKickIdClick(View v) {
        if (AppUtils.isFastClick()) return;
        String userId = binding.kickIdEditText.getTextString();
        if (TextUtils.isEmpty(userId)) {
            showToast("请输入用户ID");
            return;
        }
        presenter.removeById(room().getGameType(), room().getToken(), String.valueOf(room().getGameType()),
                room().getState(), userId);
    }

    private void onKickSeatClick(View v) {
        if (AppUtils.isFastClick()) return;
        StringBuilder seats = new StringBuilder();
        // Only visible boxes are read; with boxes 1 and 3 checked the result is "1,3".
        for (int i = 0; i < seatCount; i++) {
            if (seatBoxes[i].isChecked()) seats.append(seats.length() > 0 ? "," : "").append(i + 1);
        }
        // Nothing is sent when no seat is checked.
        if (seats.length() == 0) {
            showToast("请选择座位");
            return;
        }
        presenter.removeBySeats(room().getGameType(), room().getToken(), String.valueOf(room().getGameType()),
                room().getState(), seats.toString());
    }

    private void checkSeats(boolean checked) {
        for (int i = 0; i < seatCount; i++) {
            seatBoxes[i].setChecked(checked);
        }
    }

    private void onLevelClick(int level) {
        if (AppUtils.isFastClick()) return;
        // Requests only the tip text; the removal itself waits for the confirm button.
        presenter.loadLevelTip(level, room().getGameType(), room().getToken());
    }

    private void onLevelConfirmClick(View v) {
        if (AppUtils.isFastClick()) return;
        // Unlike the other calls, roomGroup goes out as a String here, and the level comes from
        // the last tip shown.
        presenter.removeByLevel(room().getGameType(), room().getToken(), String.valueOf(room().getGameType()),
                String.valueOf(room().getState()), String.valueOf(level));
    }

    @Override
    public void showLevelTip(int level, String tip) {
        // Storing the level keeps the confirm button tied to the tip that is on screen.
        this.level = level;
        binding.levelTipView.setText(tip);
        binding.levelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoved() {
        // Runs after every successful removal, so a pending level confirmation closes even when
        // another removal succeeded.
        binding.levelLayout.setVisibility(View.GONE);
    }
}
