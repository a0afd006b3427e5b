/*
 * Shows a centered notice with a countdown to the end time, and closes itself when the countdown
 * stops. Its layout is inflated in the constructor, so showLimitation can set the timer before the
 * first show. The owner must call onDestroy to stop the timer.
 */
package loading;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogLimitationGameBinding;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 游戏限制提示：倒计时到解除限制的时间
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {

    private final BaseActivity activity;

    private final DialogLimitationGameBinding binding;

    public LoadingDialog(BaseActivity activity) {
        super(activity, R.style.center_dialog);
        this.activity = activity;
        binding = DialogLimitationGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 与其他居中弹窗一样：宽度取屏幕宽与330dp中较小者
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Math.min(AppUtils.getScreenWidth(activity), activity.getResources().getDimensionPixelSize(R.dimen.dimen_330dp));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        binding.ivClose.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);
        // The timer's stop callback closes the dialog, so it closes without any user action.
        binding.cdtTime.setStopTimerListener(this::dismiss);
    }

    /**
     * sysTime为服务器当前时间，endTime为解除时间（毫秒），到点自动关闭
     */
    public void showLimitation(long sysTime, long endTime) {
        // Showing a dialog over a finishing activity fails with a bad window token, so nothing is
        // started in that case.
        if (activity.isFinishing()) {
            return;
        }
        binding.cdtTime.setTime(sysTime, System.currentTimeMillis(), endTime);
        binding.cdtTime.start();
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void onDestroy() {
        // Not an Android callback: the dialog never calls this itself.
        binding.cdtTime.stopTimer();
    }
}
