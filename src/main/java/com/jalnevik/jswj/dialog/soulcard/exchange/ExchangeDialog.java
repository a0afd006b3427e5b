/*
 * Previews and performs an exchange for one soul card. exchangeCard asks the presenter for the
 * card's preview, and showExchangeInfo then shows the dialog, stores the card's name, type and
 * expected amount, and fills the header and grid. The exchange click sends the stored soul type to
 * the presenter, and showExchangeResult closes this dialog and opens a RewardDialog. itemName,
 * soulType and probableNum are shared between these steps, so showExchangeResult relies on
 * showExchangeInfo having run first.
 */
package com.jalnevik.jswj.dialog.soulcard.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import util.ImageLoader;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.bean.game.SoulPearExBean;
import com.jalnevik.jswj.databinding.DialogSoulCardExchangeBinding;
import com.jalnevik.jswj.dialog.other.RewardDialog;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

import java.util.List;

public class ExchangeDialog extends BaseDialog<ExchangePresenterImpl> implements ExchangeContract.ExchangeView, View.OnClickListener {

    public SoulCardExchangeAdapter adapter;
    public DialogSoulCardExchangeBinding binding;

    private String itemName;
    private String probableNum;
    private int soulType;

    public ExchangeDialog(@NonNull BaseActivity context) {
        super(context, R.style.center_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSoulCardExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the smaller of the screen width and the dimen_350dp size; for example, a 720 px
        // screen where that size is 1050 px gets 720 px. The height is fixed.
        params.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_350dp));
        params.height = getDimensionPixelSize(R.dimen.dimen_500dp);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new SoulCardExchangeAdapter();
        binding.recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        RefreshView emptyTv = emptyView.findViewById(R.id.empty_title);
        emptyTv.setTextValue(getString(R.string.adventure_knapsack_empty));
        emptyTv.setTextColor(getColor(R.color.color_B5C9DC));
        adapter.setEmptyView(emptyView);

        binding.closeIcon.setOnClickListener(this);
        binding.exchangeText.setOnClickListener(this);
    }

    @Override
    public void showExchangeInfo(SoulCardBean bean, String info, List<SoulCardBean> mList) {
        // An empty amount is how the presenter signals a failed or empty preview, and the dialog
        // is torn down. A successful preview always carries at least "0", so it shows the dialog
        // instead.
        if (TextUtils.isEmpty(info)) {
            onDestroy();
        } else {
            if (!isShowing()) {
                show();
            }
            probableNum = info;
            itemName = bean.mName;
            soulType = bean.soulType;
            binding.titleText.setTextValue(String.format(getString(R.string.adventure_knapsack_pearl_expect_tip1), itemName));
            binding.tipText.setTextValue(String.format(getString(R.string.adventure_knapsack_pearl_expect_tip2), bean.mCardName));
            binding.numText.setTextValue(String.format("+%s", probableNum));
            int imgIcon = AppUtils.getDrawableId(App.getInstance(), "soul_pear" + bean.soulType + "_s");
            ImageLoader.load(binding.image, imgIcon);
            adapter.notifyDataChanged(true, mList);
            // The _9yellow06 background appears only when the grid has cards and the amount is
            // neither empty nor "0", the same condition onClick checks before allowing the
            // exchange. For example, amount "0" with three cards still gets _9btn02.
            if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(probableNum) && !TextUtils.equals("0", probableNum)) {
                binding.exchangeText.setBackgroundResource(R.drawable._9yellow06);
            } else {
                binding.exchangeText.setBackgroundResource(R.drawable._9btn02);
            }
        }
    }

    public void exchangeCard(SoulCardBean soulCard) {
        presenter.loadSingleCardExchange(soulCard);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void showExchangeResult(SoulPearExBean bean) {
        // The dialog closes before the reward is shown, but the saved itemName and soulType are
        // still read for the message and the icon.
        if (isShowing()) {
            dismiss();
        }

        String msg = String.format(getString(R.string.adventure_knapsack_pearl_expect_tip3), bean.orbsNum, itemName);
        int imgIcon = AppUtils.getDrawableId(App.getInstance(), "soul_pear" + soulType + "_s");
        new RewardDialog(context).showItemReward(imgIcon, msg);
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, and only R.id.iv_close and R.id.tv_exchange are handled.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_exchange) {
            // An empty grid, or an empty or "0" amount, shows an error instead of sending the
            // request.
            if (adapter.getDataSize() == 0 || TextUtils.isEmpty(probableNum) || TextUtils.equals("0", probableNum)) {
                showErrorMessage(getString(R.string.adventure_knapsack_empty1));
            } else {
                presenter.getSoulPearExchange(soulType);
            }
        }
    }

    @Override
    public void onSetup() {
        presenter = new ExchangePresenterImpl();
        presenter.attachView(this);
    }
}
