/*
 * Shows the player's soul cards in two grids, obtained and not obtained, fed by
 * SoulCardPresenterImpl. requestSoulCards asks the presenter to fetch, and the reply arrives in
 * showSoulCards, which either tears the dialog down or shows it and refills both adapters. The
 * adapters are created in onCreate, which Dialog runs on the first show(), so showSoulCards must
 * show the dialog before it touches them.
 */
package com.jalnevik.jswj.dialog.soulcard.card;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.widget.RefreshView;

import java.util.List;

/**
 * 冒险背包：魂卡
 */
public class SoulCardDialog extends BaseDialog<SoulCardPresenterImpl> implements SoulCardContract.SoulCardView {

    /**
     * Chooses the portrait layout with 4 columns and wrap-content height, or the landscape layout
     * with 6 columns and full height.
     */
    private boolean vertical;
    public SoulCardAdapter obtainAdapter;
    public SoulCardAdapter notObtainAdapter;

    public SoulCardDialog(@NonNull BaseActivity context, boolean vertical) {
        super(context, R.style.center_dialog);
        this.vertical = vertical;
    }

    /**
     * presenter must already have been set by onSetup, because this call dereferences it.
     */
    public void requestSoulCards() {
        presenter.getSoulCard();
    }

    @Override
    public void showSoulCards(boolean clear, List<SoulCardBean> notObtain, List<SoulCardBean> obtain) {
        // The failure path closes the dialog if it is on screen and tears it down either way.
        if (clear) {
            if(isShowing()){
                dismiss();
            }
            onDestroy();
        } else {
            if(!isShowing()){
                show();
            }
            // The presenter has already moved zero-count cards out of the obtained list and given
            // every card its icon id.
            obtainAdapter.notifyDataChanged(true, obtain);
            notObtainAdapter.notifyDataChanged(true, notObtain);
        }
    }

    @Override
    public void dismiss() {
        // Every close, including the close icon, also runs onDestroy.
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (vertical) {
            setContentView(R.layout.dialog_soul_card_v);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            setContentView(R.layout.dialog_soul_card_h);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        RecyclerView obtainRv = findViewById(R.id.rv_obtain);
        obtainRv.setLayoutManager(new GridLayoutManager(getContext(), vertical ? 4 : 6));
        // Mode 0 shows each card's count. Mode 1 below hides it, since every not-obtained card has
        // a count of zero.
        obtainAdapter = new SoulCardAdapter(0);
        obtainRv.setAdapter(obtainAdapter);
        LayoutInflater inflater = LayoutInflater.from(context);
        obtainAdapter.setEmptyView(createEmptyView(inflater, getString(R.string.adventure_knapsack_empty)));

        RecyclerView obtainNotRv = findViewById(R.id.rv_obtain_not);
        obtainNotRv.setLayoutManager(new GridLayoutManager(getContext(), vertical ? 4 : 6));
        notObtainAdapter = new SoulCardAdapter(1);
        obtainNotRv.setAdapter(notObtainAdapter);
        notObtainAdapter.setEmptyView(createEmptyView(inflater, getString(R.string.adventure_knapsack_empty_all)));

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    /**
     * Builds an empty-state view with its title in color_B5C9DC; each grid gets its own copy with
     * its own message.
     */
    private View createEmptyView(LayoutInflater inflater, String msg) {
        View emptyView = inflater.inflate(R.layout.layout_empty_min, null);
        RefreshView emptyTv = emptyView.findViewById(R.id.empty_title);
        emptyTv.setTextColor(getColor(R.color.color_B5C9DC));
        emptyTv.setTextValue(msg);
        return emptyView;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onSetup() {
        presenter = new SoulCardPresenterImpl();
        presenter.attachView(this);
    }
}
