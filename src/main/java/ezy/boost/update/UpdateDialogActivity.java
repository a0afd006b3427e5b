/*
 * Shows an update prompt built from the launching intent's "versionName" and "content" extras, at
 * most 330 dp wide. The OK and cancel views both go through onClick to a
 * DefaultPromptClickListener as positive or negative button presses, and its Dismissable callback
 * finishes this activity. While UpdateAgent reports a forced update, the cancel view is invisible
 * and the back key is swallowed. Storage permissions are requested at creation when write access
 * is missing.
 */
package ezy.boost.update;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ypx.imagepicker.widget.RefreshCopyView;

public class UpdateDialogActivity extends AppCompatActivity implements View.OnClickListener {

    private DefaultPromptClickListener dialogController;
    private RefreshCopyView contentView;
    private RefreshCopyView versionView;

    public float dpToPx(float dp) {
        return dp * (getResources().getDisplayMetrics().density) + 0.5f;
    }

    public String getAppVersionName(Context context) {
        // Returns "0.0.0" if the package lookup throws, an empty string if the version name is
        // null or empty, and the name otherwise.
        String versionName = "0.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    @SuppressWarnings("deprecation")
    public int getScreenWidth() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update_dialog);
        Intent intent = getIntent();
        String versionName = intent.getStringExtra("versionName");
        String content = intent.getStringExtra("content");

        // dismiss here finishes this activity, so whenever the listener dismisses, the prompt
        // screen closes.
        dialogController = new DefaultPromptClickListener(true, new DefaultPromptClickListener.Dismissable() {
            @Override
            public void dismiss() {
                UpdateDialogActivity.this.finish();
            }
        });

        View view_root = findViewById(R.id.jjdxm_update_root);
        ViewGroup.LayoutParams layoutParams = view_root.getLayoutParams();
        // Same sizing as the download dialog: 330 dp at density 2 is 660 plus 0.5, cast to 660,
        // unless the screen is narrower.
        layoutParams.width = (int) Math.min(getScreenWidth(), dpToPx(330));
        view_root.setLayoutParams(layoutParams);

        contentView = findViewById(R.id.jjdxm_update_content);
        versionView = findViewById(R.id.jjdxm_update_versionName);
        contentView.showText(content);
        // With no version name the version view keeps whatever the layout gives it; otherwise it
        // shows the name prefixed with "V".
        if (!TextUtils.isEmpty(versionName)) {
            versionView.showText("V" + versionName);
        }
        findViewById(R.id.view_alpha).setAlpha(0.9f);
        findViewById(R.id.jjdxm_update_id_ok).setOnClickListener(this);

        View jjdxm_update_cancel = findViewById(R.id.jjdxm_update_cancel);
        // INVISIBLE rather than GONE keeps the cancel view's space in the layout during a forced
        // update.
        jjdxm_update_cancel.setVisibility(UpdateAgent.getInstance().isForce() ? View.INVISIBLE : View.VISIBLE);
        jjdxm_update_cancel.setOnClickListener(this);
        findViewById(R.id.jjdxm_update_cancel).setOnClickListener(this);

        // Only write access is checked, but read and write are requested together under request
        // code 341; onRequestPermissionsResult just hands the result to super, so the answer does
        // not change this screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    341);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while dialogController is null, and clicks on any other view id are
        // ignored too.
        if (null != dialogController) {
            int id = v.getId();
            if (id == R.id.jjdxm_update_id_ok) {
                dialogController.onClick(DialogInterface.BUTTON_POSITIVE);
            } else if (id == R.id.jjdxm_update_cancel) {
                dialogController.onClick(DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理物理返回键
        if (UpdateAgent.getInstance().isForce() && keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the dialog open while UpdateAgent.getInstance().isForce() is true.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
