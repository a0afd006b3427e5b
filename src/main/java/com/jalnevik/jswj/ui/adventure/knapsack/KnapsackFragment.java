/*
 * Concrete knapsack screen that creates a KnapsackPresenter, asks it for the data of whichever
 * page the pager shows, and hands each returned list to the matching adapter from the base class.
 * Page changes and the closing of the exchange dialog reach loadData through onTabChanged.
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import android.view.ViewGroup;

import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.main.MainActivity;

import java.util.List;

public class KnapsackFragment extends KnapsackBaseFragment<KnapsackPresenter> implements KnapsackContract.KnapsackView {
    public KnapsackFragment(MainActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public void initPresenter() {
        presenter = new KnapsackPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showSoulCards(List<SoulCardBean> originList, List<SoulCardBean> list) {
        // The card page shows list in the obtained grid and originList in the grid of all cards.
        this.soulCardAdapter.notifyDataChanged(true, list);
        this.allSoulCardAdapter.notifyDataChanged(true, originList);
    }

    @Override
    public void showPropCards(List<CardBean> list) {
        this.propCardAdapter.notifyDataChanged(true, list);
    }

    @Override
    public void showSoulPears(List<SoulCardBean> list) {
        this.soulPearAdapter.notifyDataChanged(true, list);
    }

    @Override
    public void loadData() {
        // Load-more in the parent is switched off before each load, then only the current page's
        // data is requested: 0 cards, 1 pearls, 2 props.
        AdventureFragment.getInstance().setLoadMoreEnabled(false);
        if (mainBinding.mainViewPager.getCurrentItem() == 0) {
            presenter.getSoulCard();
        } else if (mainBinding.mainViewPager.getCurrentItem() == 1) {
            presenter.getSoulPear();
        } else if (mainBinding.mainViewPager.getCurrentItem() == 2) {
            presenter.getPropCards();
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onTabChanged(int tab, boolean isChange) {
        if (isChange) {
            // A page change defers loading by 50 ms by posting to the scroll view; the exchange
            // dialog's dismissal passes false and loads at once.
            mainBinding.mainScrollView.postDelayed(this::loadData, 50L);
        } else {
            loadData();
        }
    }
}
