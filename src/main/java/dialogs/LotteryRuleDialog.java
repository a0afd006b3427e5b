/*
 * Opens a WebDialog and, on every show, loads the rule address with 5 appended, after passing it
 * through appendAppType.
 */
package dialogs;

import androidx.annotation.NonNull;

import app.config.AppConstants;

import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.dialog.other.WebDialog;

/**
 * 转盘规则：与其他玩法规则一样，用网页框打开规则页 5。
 */
public class LotteryRuleDialog extends WebDialog {

    public LotteryRuleDialog(@NonNull BaseActivity activity) {
        super(activity, 1);
    }

    @Override
    public void show() {
        super.show();
        webView.loadUrl(appendAppType(AppConstants.ruleUrl + "5"));
    }
}
