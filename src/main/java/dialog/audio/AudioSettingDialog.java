/*
 * Shows a list of audio toggles whose style, layout and window size depend on the orientation flag
 * given at construction. Tapping an item flips its isLogin value between 0 and 1. The confirm
 * button takes the adapter's getLoginStatus values for positions 0, 1 and 2, stores them with
 * Analytics.put, passes them to the listener given through allShow, and closes the dialog. The
 * adapter is built in onCreate, the same place the click handlers are attached, so it exists
 * whenever those handlers run.
 */
package dialog.audio;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BaseDialog;

import util.ImageLoader;
import util.Analytics;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.BannerBean;
import com.jalnevik.jswj.dialog.game.audio.AudioSettingAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;

/**
 * 音频设置对话框
 */
public class AudioSettingDialog extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Public but assigned only in onCreate; null before the dialog is first created.
     */
    public AudioSettingAdapter adapter;
    private OnConfirmListener listener;
    /**
     * Picks both the dialog style passed to the superclass and the layout onCreate inflates.
     */
    private boolean vertical;

    public AudioSettingDialog(@NonNull BaseActivity context, boolean vertical) {
        super(context, vertical ? R.style.center_dialog : R.style.center_dialogFull);
        this.vertical = vertical;
    }

    /**
     * Stores the listener before showing so a confirm tap can reach it; a later call replaces it.
     */
    public void allShow(OnConfirmListener listener) {
        this.listener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Returns early when AppUtils.isFastClick reports true, leaving the dialog open and
            // nothing recorded.
            if (AppUtils.isFastClick()) return;
            // Positions 0, 1 and 2 map in order to the bg, game and btn values sent below.
            int game_all_bg = adapter.getLoginStatus(0);
            int game_all_game = adapter.getLoginStatus(1);
            int game_all_btn = adapter.getLoginStatus(2);
            Analytics.put("game_all_bg", game_all_bg);
            Analytics.put("game_all_game", game_all_game);
            Analytics.put("game_all_btn", game_all_btn);
            // With no listener the values are still recorded and the dialog still closes.
            if (listener != null)
                listener.onConfirm(this, game_all_bg, game_all_game, game_all_btn);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vertical) {
            setContentView(R.layout.dialog_audio_setting_v);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the smaller of screen width and the dimen_330dp size: if that size resolves
            // to 990 px on a 720 px-wide screen, the width is 720.
            attributes.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimenPx(R.dimen.dimen_330dp));
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            ImageLoader.load(findViewById(R.id.iv_image), R.drawable.ic_user_img6);
        } else {
            setContentView(R.layout.dialog_audio_setting_h);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Fixed width from dimen_510dp and full height, with no screen-width cap.
            attributes.width = getDimenPx(R.dimen.dimen_510dp);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            ImageLoader.load(findViewById(R.id.iv_image), R.drawable.ic_user_img6_h);
        }
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new AudioSettingAdapter());
        adapter.setOnItemClickListener(this);
        // Fills the list from buildAudioItems, using the context field from BaseDialog.
        adapter.notifyDataChanged(true, adapter.buildAudioItems(context));

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the field rather than the adapter parameter; a null item is ignored.
        BannerBean item = this.adapter.getItem(position);
        if (item != null) {
            // Maps 0 to 1 and any other value to 0, so 1 and 2 both become 0.
            item.isLogin = item.isLogin == 0 ? 1 : 0;
            this.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Left empty; nothing is released on dismissal.
     */
    @Override
    public void onDismissed() {

    }

    public interface OnConfirmListener {
        /**
         * Receives the dialog and the three values in list order.
         */
        void onConfirm(Dialog dialog, int bg, int game, int btn);
    }

}
