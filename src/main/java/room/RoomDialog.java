/*
 * Shows a notice that cannot be cancelled, naming a room and seat with a refresh countdown, and
 * can open a reused RepairConsultDialog for the same room. showRoom stores the room and seat for
 * that second dialog. Every close path resets the countdown through the overridden dismiss.
 */
package room;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogTbjRepairBinding;
import com.jalnevik.jswj.dialog.game.repair.RepairConsultDialog;

/**
 * 机台维护提示（stewardMsg 状态 1）：显示房间与座位，可咨询客服（RepairConsultDialog）或关闭。
 */
public class RoomDialog extends BaseDialog implements View.OnClickListener {
    public DialogTbjRepairBinding binding;
    private String roomNumber;
    private int seatIndex;
    private RepairConsultDialog consultDialog;

    public RoomDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
        // The back key and touches outside cannot close it; only the buttons or hideRoom do.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTbjRepairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(this);
        binding.tvStop.setOnClickListener(this);
        binding.tvConsult.setOnClickListener(this);
    }

    public void showRoom(String roomNumber, int seatIndex) {
        this.roomNumber = roomNumber;
        this.seatIndex = seatIndex;
        show();
        // For example, room "A12" and seat 3 give "A12维护中，3号座请稍候"; the view exists here only
        // because show() ran first and triggered onCreate.
        binding.tvContent.setText(String.format("%s维护中，%s号座请稍候", roomNumber, seatIndex));
        binding.cdtRefresh.resetCountDown();
        binding.cdtRefresh.startCountDown();
    }

    public void hideRoom() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // dismiss can run before onCreate ever did, for example hideRoom on a dialog never shown,
        // and then binding is still null.
        if (binding != null) {
            binding.cdtRefresh.resetCountDown();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_consult) {
            if (consultDialog == null) {
                consultDialog = new RepairConsultDialog(activity);
            }
            consultDialog.showForRoom(roomNumber, seatIndex);
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (consultDialog != null) {
            consultDialog.onDestroy();
        }
    }
}
