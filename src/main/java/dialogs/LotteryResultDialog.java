/*
 * Lists the prizes from one or more draws in a RecyclerView built in code inside a centered
 * dialog. The adapter is made in the constructor, using the activity's orientation at that moment,
 * so showResults can load data before onCreate has built any view. Closing is left to a touch
 * outside.
 */
package dialogs;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.hall.LotteryNumBean;
import com.jalnevik.jswj.dialog.lottery.LotteryReceiveAdapter;
import com.jalnevik.jswj.utils.AppUtils;

import java.util.List;

/**
 * 转盘抽奖结果：一次或多次抽中的奖品逐行列出（竖屏与横屏各用一种行布局），点外部关闭。
 */
public class LotteryResultDialog extends BaseDialog {

    private final LotteryReceiveAdapter receiveAdapter;

    public LotteryResultDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.center_dialog);
        receiveAdapter = new LotteryReceiveAdapter(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public void showResults(List<LotteryNumBean> results) {
        // Data goes in before show(), so the list is already filled when onCreate attaches the
        // adapter on first display.
        receiveAdapter.notifyDataChanged(true, results);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(receiveAdapter);
        int padding = getDimensionPixelSize(R.dimen.dimen_16dp);
        recyclerView.setPadding(padding, padding, padding, padding);
        setContentView(recyclerView);
        // 与其他居中弹窗一样：宽度取屏幕宽与330dp中较小者
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, on a 1080 px wide screen at density 3, 330dp is 990 px, so the window is
        // 990 px wide; on a narrower screen the screen width wins.
        lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimensionPixelSize(R.dimen.dimen_330dp));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}
