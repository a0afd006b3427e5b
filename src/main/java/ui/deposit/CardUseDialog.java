/*
 * Lists cards in a bottom or centered dialog and lets the user turn one card on or off. A tap on
 * an enabled card updates the mUse flags across the list, reports that card to onSelect, and
 * closes the dialog.
 */
package ui.deposit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.databinding.DialogCardUseBinding;
import com.jalnevik.jswj.dialog.deposit.card.CardUseAdapter;

import java.util.List;
import java.util.function.Consumer;

/**
 * 掘金卡选择框：列出掘金卡，点选一张可用卡切换其使用状态（其余取消），回调给支付框后关闭。
 */
public class CardUseDialog extends BaseDialog {

    private final boolean bottomStyle;
    private final Consumer<DigCardBean> onSelect;
    private DialogCardUseBinding binding;
    private final CardUseAdapter cardAdapter = new CardUseAdapter();

    public CardUseDialog(@NonNull BaseActivity activity, boolean bottom, Consumer<DigCardBean> onSelect) {
        super(activity, bottom ? R.style.bottom_theme : R.style.center_dialogFull);
        this.bottomStyle = bottom;
        this.onSelect = onSelect;
    }

    public void setCardList(List<DigCardBean> cardList) {
        // The adapter is a field created with the dialog, so data can be set before show() and the
        // first onCreate attaches an adapter that is already filled.
        cardAdapter.notifyDataChanged(true, cardList);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCardUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (bottomStyle) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
        } else {
            // The centered form has a fixed 350dp width; the bottom form spans the screen.
            params.width = getDimenPx(R.dimen.dimen_350dp);
            params.gravity = Gravity.CENTER;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        binding.closeImageView.setOnClickListener(v -> dismiss());
        binding.secondCloseImageView.setOnClickListener(v -> dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            DigCardBean card = cardAdapter.getItem(position);
            // 不可用的卡不能选
            if (card == null || !card.mEnabled) {
                return;
            }
            // The toggle is read before the loop clears every flag, including this card's own.
            // Example: with A in use, tapping B leaves only B in use; tapping A again leaves none
            // in use, and onSelect still receives A, now with mUse false.
            boolean use = !card.mUse;
            for (DigCardBean bean : cardAdapter.getData()) {
                bean.mUse = false;
            }
            card.mUse = use;
            cardAdapter.notifyDataSetChanged();
            onSelect.accept(card);
            dismiss();
        });
    }
}
