/*
 * Shows one ranking list in a centered dialog. A caller sets a type with setRankType, which asks
 * the presenter to fetch it. The presenter answers with showRankData, which shows the dialog on
 * the first loading response, or with closeView when data is empty or the request fails. The
 * constructor flag picks one of two layouts and sizing rules. Both the close button and dismiss
 * end in onDestroy.
 */
package com.jalnevik.jswj.dialog.rank.item;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.rank.RankBaseBean;
import com.jalnevik.jswj.ui.rank.main.RankAdapter;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;

public class RankItemDialog extends BaseDialog<RankItemPresenter> implements RankItemContract.ItemView {

    public RefreshView titleView;
    private RankAdapter adapter;
    private int rankType;
    /**
     * Fixed by the constructor; it picks both the layout and how the window is sized in onCreate.
     */
    private boolean isDayMode;

    public RankItemDialog(@NonNull BaseActivity activity, boolean showJj) {
        super(activity, R.style.center_dialog);
        this.isDayMode = showJj;
    }

    @Override
    public void initPresenter() {
        presenter = new RankItemPresenter();
        presenter.attachView(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isDayMode ? R.layout.dialog_rank_item_day : R.layout.dialog_rank_item_day_h);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // In this mode each side is capped by the screen, so on a 320dp-wide screen the width
        // becomes 320dp instead of 350dp. Otherwise the width is a fixed 490dp and the height is
        // the smaller of the screen width and 350dp.
        if (isDayMode) {
            lp.width = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp)); //宽度
            lp.height = Math.min(AppUtils.getScreenHeight(getContext()), getDimen(R.dimen.dimen_490dp)); //高度
        } else {
            lp.width = getDimen(R.dimen.dimen_490dp);
            lp.height = Math.min(AppUtils.getScreenWidth(getContext()), getDimen(R.dimen.dimen_350dp));
        }
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        titleView = findViewById(R.id.day_title);
        RecyclerView recyclerView = findViewById(R.id.day_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // onCreate first runs during the show() call inside showRankData, after setRankType has
        // stored the type, so the adapter gets the requested type: 3 gives a first argument of 1,
        // and any other type gives 2.
        adapter = new RankAdapter(rankType == 3 ? 1 : 2, 1, rankType);
        recyclerView.setAdapter(adapter);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        findViewById(R.id.day_close).setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void showRankData(boolean showLoading, int rankType, RankBaseBean model) {
        // Only a loading request can open the dialog and set its title. Quiet reloads on an open
        // dialog only refresh the rows. Types other than 3, 4 and 5 keep the layout's own title.
        if (showLoading && !isShowing()) {
            // show() creates the dialog on first use, which runs onCreate and assigns titleView
            // before the next lines use it.
            show();
            if (this.rankType == 3) {
                titleView.setTitleText(getString(R.string.rank_tbj));
            } else if (this.rankType == 4) {
                titleView.setTitleText(getString(R.string.rank_mgc));
            } else if (this.rankType == 5) {
                titleView.setTitleText(getString(R.string.rank_bbl));
            }
        }
        adapter.notifyDataChanged(true, model.rankList);
    }

    @Override
    public void closeView() {
        // Called when data is empty or the request fails. The dialog may never have been shown at
        // that point, because showRankData is what first shows it.
        onDestroy();
    }

    /**
     * The presenter must already be attached. The type is stored before loading so that both
     * showRankData and onCreate read the new value.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
        presenter.loadRankData(true, rankType);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The teardown runs after every dismiss, so the close button and any outside dismiss both
        // end the same way.
        super.dismiss();
        onDestroy();
    }
}
