/*
 * Shows a deposit bonus gift offer and hands its purchase to PlayDialog. The caller builds the
 * dialog with a GameBaseActivity, then calls showGift, which stores the bean and fills the views.
 * onClick reads the stored bean to start payment, and any click closes the dialog.
 */
package dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import mvp.BaseDialog;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.game.GiftNewUserBean;
import com.jalnevik.jswj.databinding.DialogDepositBuffGiftBinding;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.ui.game.base.GameBaseActivity;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 充值加成礼包（chargeFlag 3）：显示金币与加成比例，确认后经 PlayDialog 支付。
 */
public class BuffGiftDialog extends BaseDialog implements View.OnClickListener {
    public DialogDepositBuffGiftBinding binding;
    private GiftNewUserBean giftBean;
    private final boolean portrait;

    public BuffGiftDialog(@NonNull GameBaseActivity<?> activity) {
        super(activity, R.style.center_dialogFull_Dim);
        // Orientation is read once here, so a later rotation does not change the value passed to
        // PlayDialog.
        this.portrait = activity.isPortrait();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDepositBuffGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeImageView.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
        binding.confirmView.setOnClickListener(this);
    }

    public void showGift(GiftNewUserBean bean) {
        this.giftBean = bean;
        // show() must come first: the binding is inflated in onCreate, which Android runs on the
        // first show, so before it the views used below would be null.
        show();
        ImageLoader.loadUrl(binding.imageView, bean.imageHideUrl, R.drawable.empty_hs, R.drawable.empty_hs);
        binding.coinView.setText(bean.amountScore);
        binding.rateView.setText(bean.buffRate + "%");
        binding.confirmView.setText("\u00A5" + bean.amount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // A null bean (a click before showGift) or a repeat click reported by
            // AppUtils.isFastClick returns early and leaves the dialog open.
            if (giftBean == null || AppUtils.isFastClick()) {
                return;
            }
            PlayDialog playDialog = new PlayDialog(activity, portrait, 22, giftBean.chargeDesc);
            playDialog.submitPayWithCard(giftBean.chargeId, giftBean.amountScore, giftBean.amount, giftBean.orbsType, giftBean.orbsNum, 1);
        }
        dismiss();
    }
}
