/*
 * Lets the player pick one entry from a horizontal list and send it through the Consumer given by
 * the caller. onCreate builds the list from the constructor's amount and the current game type
 * read from GameRoomClient. A tap stores its position in the adapter's selectedIndex, which
 * onClick later reads to choose what to send.
 */
package invite;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.GameRoomClient;
import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogAddGunpowderBinding;
import com.jalnevik.jswj.dialog.game.gunpowder.AddGunpowderAdapter;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 添加火药：按 1/10/100 档位选择数量，“添加”把所选数量交给房间发送（sendMessage）。
 */
public class InviteDialog extends BaseDialog implements View.OnClickListener {
    public DialogAddGunpowderBinding binding;
    private final String amount;
    private final Consumer<String> sender;
    private AddGunpowderAdapter adapter;

    public InviteDialog(@NonNull BaseActivity activity, String amount, Consumer<String> sender) {
        super(activity, R.style.center_dialog);
        this.amount = amount;
        this.sender = sender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAddGunpowderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int type = GameRoomClient.getGameInstance().getGameType();
        adapter = new AddGunpowderAdapter();
        adapter.notifyDataChanged(true, adapter.buildBanners(amount, type));
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rv.setAdapter(adapter);
        binding.tvTitle.setText(adapter.getCoinTypeName(type));
        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            int type = GameRoomClient.getGameInstance().getGameType();
            // Returning here keeps the dialog open when the click comes too fast or the adapter
            // judges the chosen type too frequent for this game type; every other path ends in
            // dismiss().
            if (AppUtils.isFastClick() || adapter.isTooFrequent(adapter.getItem(adapter.selectedIndex).type, type)) {
                return;
            }
            // What is sent is the selected item's imageUrl string, not a number.
            sender.accept(adapter.getItem(adapter.selectedIndex).imageUrl);
        }
        dismiss();
    }
}
