/*
 * Shows one reusable, centered tip dialog. A family of show methods sets its title, message and
 * one or two buttons, and each records an integer mode. The left and right button handlers branch
 * on that mode. Depending on it they dismiss, open the deposit screen, follow a deep link, end the
 * process or call the caller's ConfirmListener. Every show method calls show() before touching the
 * binding, because the binding only exists once onCreate has run. The listener is dropped on every
 * dismiss, so callers supply it again with each show call.
 */
package app.adventure;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import mvp.BaseDialog;
import com.jalnevik.jswj.databinding.DialogAdventureTipBinding;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import util.DeepLinkRouter;
import com.jalnevik.jswj.utils.AppUtils;
import util.DecimalUtils;

/**
 * View visibility, cancelability and the right button's selected flag all persist across show
 * calls on the same instance, so a method that sets only some of them inherits the rest from
 * whatever was shown last.
 */
public class AdventureTipDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stays null until Dialog.show() triggers onCreate for the first time, so no view may be
     * touched before show() has run.
     */
    public DialogAdventureTipBinding binding;

    //0:再次做任务 1:补签 2:漏签 3:购买成长基金 4:删除充值记录 5:版本升级 6:挖卡提示 7:房间提示 8:领取奖励失败 9:礼包档位 10:退出挑战 11:只在右键点击中处理 12:退出游戏 13:挑战卡不足（充值/确认） 14:挑战卡不足（购买/确认）
    private int mode = 0;
    /**
     * Only showDeleteRecharge assigns this and nothing clears it, so other modes that forward it
     * pass null or the last deleted record's id.
     */
    private String recordId;

    /**
     * Receives the right button's confirmation; cleared in dismiss, so it lives for one showing
     * only.
     */
    private ConfirmListener listener;

    public AdventureTipDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here rather than in the constructor, which is why every show
        // method must call show() before writing to the binding.
        binding = DialogAdventureTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the smaller of the screen width and the 330dp dimension; on a 1080px-wide
        // screen where that dimension is 990px, the dialog is 990px wide and its height wraps the
        // content.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_330dp));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // All three views route to onClick, which dispatches on view id to dismiss, onLeftClick or
        // onRightClick.
        binding.closeImageView.setOnClickListener(this);
        binding.leftView.setOnClickListener(this);
        binding.rightView.setOnClickListener(this);

    }

    /**
     * Two buttons plus the close icon; the right button opens the mall deep link in onRightClick.
     */
    public void showRewardError() {
        mode = 8;
        // Calling show() first creates the binding on first use; the guard avoids calling show()
        // again on an already visible dialog.
        if(!isShowing()) {
            show();
        }
        binding.closeImageView.setVisibility(View.VISIBLE);
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);
        binding.titleView.showText(getString(R.string.game_remind_title));
        binding.contentView.showText(getString(R.string.act_reward_error));
        binding.leftView.showText(getString(R.string.game_cancel));
        binding.rightView.showText(getString(R.string.act_reward_ex));
    }

    /**
     * Shows a single button that ends the process. Back press and outside taps are disabled, and
     * nothing re-enables them for later uses of this instance.
     */
    public void showUpgrade(String desc) {
        mode = 5;
        if(!isShowing()) {
            show();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The close icon is INVISIBLE rather than GONE, so it still takes its layout space.
        binding.closeImageView.setVisibility(View.INVISIBLE);
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);

        binding.titleView.showText(getString(R.string.upgrade_title));
        binding.contentView.showText(String.format(getString(R.string.upgrade_content), desc));
        binding.leftView.showText(getString(R.string.upgrade_btn));
    }

    /**
     * The close icon is not touched here, so it keeps the visibility left by the previous show
     * call.
     */
    public void showMissedSignIn() {
        mode = 2;
        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);

        binding.titleView.showText("漏签");
        binding.contentView.showText("很遗憾，昨日之前的漏签，已无法补签");
        binding.leftView.showText(getString(R.string.confirm));
    }

    public void showMessageTip(String message) {
        // This reuses mode 2, so both button handlers simply dismiss, exactly as for the missed
        // sign-in tip.
        mode = 2;
        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);

        binding.titleView.showText(getString(R.string.game_remind_title));
        binding.contentView.showText(message);
        binding.leftView.showText(getString(R.string.confirm));
    }

    public void showRoomTip() {
        mode = 7;
        if(!isShowing()) {
            show();
        }
        binding.closeImageView.setVisibility(View.VISIBLE);
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);
        binding.titleView.showText(getString(R.string.game_remind_title));
        binding.contentView.showText(getString(R.string.game_room_tip));
        binding.leftView.showText(getString(R.string.game_cancel));
        binding.rightView.showText(getString(R.string.game_room_vip));
    }

    /**
     * Single-button notice whose left button only dismisses.
     */
    public void showDigCardTip() {
        mode = 6;
        if(!isShowing()) {
            show();
        }

        binding.closeImageView.setVisibility(View.INVISIBLE);
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);

        binding.titleView.showText(getString(R.string.game_remind_title));
        binding.contentView.showText(getString(R.string.game_dig_card_tip));
        binding.leftView.showText(getString(R.string.confirm));
    }

    /**
     * Mode 0 gives a single button labelled confirm, and onLeftClick makes that button open
     * DepositActivity before dismissing.
     */
    public void showTaskAgain(String desc) {
        mode = 0;
        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);

        binding.titleView.showText(getString(R.string.adventure_task_again));
        binding.contentView.showText(desc);
        binding.leftView.showText(getString(R.string.confirm));
    }

    /**
     * The right button calls the listener with an empty string, guarded against rapid repeat
     * clicks.
     */
    public void showSignRepair(String content, ConfirmListener listener) {
        mode = 1;
        this.listener = listener;
        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        //补签
        binding.titleView.showText("补签");
        // The caller's content string, a color and a string resource go to setHighlightText, so
        // the message is assembled from the resource rather than passed verbatim.
        binding.contentView.setHighlightText(R.color.color_B96300, content, R.string.adventure_sign_repair);;
        binding.leftView.showText(getString(R.string.adventure_give_up));
        binding.rightView.showText(getString(R.string.confirm));
    }

    public void showGrowthFundBuy(String amount, ConfirmListener listener) {
        mode = 3;
        this.listener = listener;

        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        //购买成长基金
        //基金奖励仅限已购买成长基金的用户领取，确定支付%s元购买成长基金吗？
        binding.titleView.showText("购买成长基金");
        // For example, an amount of "68" is inserted at %s, giving a prompt to pay 68 to buy the
        // fund.
        binding.contentView.showText(String.format("基金奖励仅限已购买成长基金的用户领取，确定支付%s元购买成长基金吗？", amount));
        binding.leftView.showText(getString(R.string.adventure_give_up));
        binding.rightView.showText(getString(R.string.confirm));
    }

    public void showDeleteRecharge(String id, ConfirmListener listener) {
        mode = 4;
        // The id is stored so that onRightClick can hand it back through onConfirm when the user
        // confirms deletion.
        recordId = id;
        this.listener = listener;

        if(!isShowing()) {
            show();
        }
        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        //删除充值记录
        //确定要删除该条充值记录吗？删除后将不可恢复！
        binding.titleView.showText("删除充值记录");
        binding.contentView.showText("确定要删除该条充值记录吗？删除后将不可恢复！");
        binding.leftView.showText(getString(R.string.adventure_give_up));
        binding.rightView.showText(getString(R.string.confirm));
    }

    /**
     * A type of 0 shows a single dismissing button; any other value shows give-up and recharge
     * buttons, and the right one calls the listener.
     */
    public void showGiftPack(int type, ConfirmListener listener) {
        mode = 9;
        this.listener = listener;
        if(!isShowing()) {
            show();
        }

        binding.closeImageView.setVisibility(View.VISIBLE);

        binding.leftView.setVisibility(View.VISIBLE);
        // Only the zero case hides the right button and divider, so every non-zero type takes the
        // two-button branch.
        if (type == 0) {
            binding.rightView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
            binding.titleView.showText(getString(R.string.game_remind_title));
            //您已购买过当前档位等级礼包，不可重复购买！
            binding.contentView.showText("您已购买过当前档位等级礼包，不可重复购买！");
            binding.leftView.showText(getString(R.string.confirm));
        } else {
            binding.rightView.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.VISIBLE);
            binding.titleView.showText(getString(R.string.game_remind_title));
            binding.contentView.showText("您当前vip等级暂不可购买当前档位礼包是否前往充值？");
            binding.leftView.showText("放弃");
            binding.rightView.showText("充值");
        }
    }

    /**
     * Mode 10 confirms leaving the challenge; the right button forwards recordId to the listener.
     */
    public void tzExitTip(ConfirmListener listener) {
        mode = 10;
        this.listener = listener;
        if(!isShowing()) {
            show();
        }

        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        //提醒
        //您确定要退出本次挑战吗？
        binding.titleView.showText("提醒");
        binding.contentView.showText("您确定要退出本次挑战吗？");
        binding.leftView.showText(getString(R.string.game_cancel));
        binding.rightView.showText(getString(R.string.confirm));
    }

    /**
     * Mode 12 asks the user to disembark first; its right button, labelled from game_disembark,
     * calls the listener.
     */
    public void tzExitGameTip(ConfirmListener listener) {
        mode = 12;
        this.listener = listener;
        if(!isShowing()) {
            show();
        }

        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        //提醒
        //若要完成当前挑战任务，需先下机，并选择对应游戏类型进行挑战？
        binding.titleView.showText("提醒");
        binding.contentView.showText("若要完成当前挑战任务，需先下机，并选择对应游戏类型进行挑战？");
        binding.leftView.showText(getString(R.string.game_cancel));
        binding.rightView.showText(getString(R.string.game_disembark));
    }

    public void showChallengeCardDeposit(String owned, String required, ConfirmListener listener) {
        // Mode 13 routes the insufficient-card case to DepositActivity itself.
        showChallengeTip(13, owned, required, listener);
    }

    public void showChallengeCardPurchase(String owned, String required, ConfirmListener listener) {
        // Mode 14 leaves the insufficient-card case to the listener, signalled by the string
        // "101".
        showChallengeTip(14, owned, required, listener);
    }

    /**
     * The two card counts arrive as strings and are compared as integers via
     * DecimalUtils.parseIntOr, with 0 as the fallback argument.
     */
    private void showChallengeTip(int me, String owned, String required, ConfirmListener listener) {

        mode = me;
        this.listener = listener;
        if (!isShowing()) {
            show();
        }

        binding.leftView.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);

        binding.titleView.showText("提醒");
        // 挑战卡不足时右键被选中，点击后前往购买
        if (DecimalUtils.parseIntOr(required, 0) > DecimalUtils.parseIntOr(owned, 0)) {
            // For example, owned "2" and required "3" give 3 > 2, so this branch shows the
            // shortfall and marks the right button as buy; with owned "5" and required "3" the
            // else branch shows a plain confirm.
            String content = String.format("您还剩余%1$s张挑战卡，发起本次挑战需消耗%2$s张。当前挑战卡不足，是否前往购买？", owned, required);
            binding.contentView.showText(content);
            binding.leftView.showText(getString(R.string.game_cancel));
            // The selected flag is how onRightClick later tells the buy case from the confirm case
            // for modes 13 and 14.
            binding.rightView.setSelected(true);
            binding.rightView.showText(getString(R.string.tz_buy));
        } else {
            String content = String.format("您还剩余%1$s张挑战卡，发起本次挑战需消耗%2$s张。", owned, required);
            binding.contentView.showText(content);
            binding.leftView.showText(getString(R.string.game_cancel));
            // The flag is cleared explicitly because a reused dialog would otherwise keep the
            // previous challenge's buy state.
            binding.rightView.setSelected(false);
            binding.rightView.showText(getString(R.string.confirm));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by resource id; an id other than these three does nothing.
        if (v.getId() == R.id.iv_close) {

            dismiss();

        } else if (v.getId() == R.id.tv_left) {

            onLeftClick();

        } else if (v.getId() == R.id.tv_right) {

            onRightClick();

        }
    }

    private void onLeftClick() {

        // Mode 0's left button opens the deposit screen before dismissing; every other listed
        // mode's left button only dismisses, and mode 11 has no left-button branch here.
        if (mode == 0) {
            //去充值
            startActivity(new Intent(activity, DepositActivity.class));
            dismiss();
        } else if (mode == 1) {
            //放弃补签
            dismiss();
        } else if (mode == 2) {
            //知道了
            dismiss();
        } else if (mode == 3) {
            //放弃购买
            dismiss();
        } else if (mode == 4) {
            //放弃删除
            dismiss();
        }
        else if (mode == 5) {
            // 退出APP
            android.os.Process.killProcess(android.os.Process.myPid());
            // killProcess ends the process first, then System.exit; the dismiss after them is
            // reached only if neither ends execution.
            System.exit(0);
            dismiss();
        }
        else if (mode == 6) {
            dismiss();
        }
        else if (mode == 7) {
            dismiss();
        }
        else if (mode == 8) {
            dismiss();
        }
        else if (mode == 9) {
            //放弃
            dismiss();
        }
        else if (mode == 10) {
            dismiss();
        }
        else if (mode == 12) {
            //取消
            dismiss();
        }
        else if (mode == 13) {
            //取消
            dismiss();
        }
        else if (mode == 14) {
            //取消
            dismiss();
        }
    }

    /**
     * Each branch finishes with dismiss, which also clears the listener, so the callback runs at
     * most once per showing unless a fast-click guard returns first.
     */
    private void onRightClick() {
        if (mode == 0) {
            dismiss();
        } else if (mode == 1) {
            // When AppUtils.isFastClick reports a rapid repeat, the method returns without calling
            // the listener or dismissing, so the dialog stays open.
            if (AppUtils.isFastClick()) return;

            //补签
            if (listener != null) {
                listener.onConfirm("");
            }
            dismiss();
        } else if (mode == 2) {
            //知道了
            dismiss();
        } else if (mode == 3) {
            if (AppUtils.isFastClick()) return;

            //购买成长基金
            if (listener != null) {
                listener.onConfirm("");
            }
            dismiss();
        } else if (mode == 4) {
            //删除
            if (listener != null) {
                // Hands back the id stored by showDeleteRecharge so the caller knows which record
                // to delete.
                listener.onConfirm(recordId);
            }
            dismiss();
        }
        else if (mode == 5) {
            // 退出APP
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            dismiss();
        }
        else if (mode == 6) {
            //知道了
            dismiss();
        }
        else if (mode == 7) {
            //前往充值
            startActivity(new Intent(activity, DepositActivity.class));
            dismiss();
        }
        else if (mode == 8) {
            // Routes to a fixed in-app deep link with login required, instead of calling the
            // listener.
            DeepLinkRouter.routeUrl(activity,"ddbox://mall/mall/main?page=3&smPage=1&pageNum=1&login=true");

            dismiss();
        }
        else if (mode == 9) {
            //根据档位充值
            if (listener != null) {
                // Nothing in the gift-pack flow sets recordId, so the value forwarded here comes
                // from whatever last set it.
                listener.onConfirm(recordId);
            }
            dismiss();
        }
        else if (mode == 10) {
            //退出任务
            if (listener != null) {
                listener.onConfirm(recordId);
            }
            dismiss();
        }
        else if (mode == 11) {
            // Mode 11 is matched only in this method, and none of this dialog's show methods sets
            // it.
            if (AppUtils.isFastClick()) return;

            if (listener != null) {
                listener.onConfirm(recordId);
            }
            dismiss();
        }
        else if (mode == 12) {
            //退出任务
            if (listener != null) {
                listener.onConfirm(recordId);
            }
            dismiss();
        }
        else if (mode == 13) {
            if (AppUtils.isFastClick()) return;

            // The selected state set in showChallengeTip decides the path: true opens
            // DepositActivity with type 101, while false confirms through the listener.
            if (binding.rightView.isSelected()) {
                Intent intent = new Intent(activity, DepositActivity.class);
                intent.putExtra("type", 101);
                startActivity(intent);
            } else {
                if (listener != null) {
                    listener.onConfirm(recordId);
                }
            }
            dismiss();
        }
        else if (mode == 14) {
            if (AppUtils.isFastClick()) return;

            if (binding.rightView.isSelected()) {
                //前往购买
                if (listener != null) {
                    // The caller tells the two outcomes apart by the data string: "101" means go
                    // buy, and an empty string means proceed with the challenge.
                    listener.onConfirm("101");
                }
            } else {
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
            dismiss();
        }
    }

    /**
     * Because dismiss clears the listener, this must be called for each showing that needs it,
     * after any earlier dismiss.
     */
    public void setRightListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is cleared only after super.dismiss, so the dialog drops its reference to
        // the caller's callback once it closes.
        listener = null;
    }

    @Override
    public void onDismissed() {

    }


    /**
     * The data argument depends on the mode: an empty string, the stored recordId, or "101" in the
     * mode 14 buy case.
     */
    public interface ConfirmListener {

        void onConfirm(String data);

    }
}
