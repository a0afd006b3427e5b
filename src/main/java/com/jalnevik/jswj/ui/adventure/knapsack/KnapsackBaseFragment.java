/*
 * Builds the three-page knapsack screen, with soul cards at index 0, soul pearls at 1 and props at
 * 2, and wires its tab buttons, lists and buttons, leaving data loading to subclasses through
 * onTabChanged. The constructor inflates the main binding and calls initViews, which creates each
 * page view, puts them in a ViewPager and listens for page changes. A page change updates the tab
 * buttons, sets the parent AdventureFragment's refresh and load-more flags through
 * updateAppBarForTab, and calls onTabChanged when that parent is not hidden. The pearl page keeps
 * one selected position in its adapter, and the exchange, cancel and confirm buttons are toggled
 * to match it.
 */
package com.jalnevik.jswj.ui.adventure.knapsack;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import mvp.BasePresenter;
import mvp.BasePresenter2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.bean.base.TitleBean;
import com.jalnevik.jswj.bean.game.CardBean;
import com.jalnevik.jswj.bean.game.SoulCardBean;
import com.jalnevik.jswj.databinding.ModuleAdventureKnapsackBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureKnapsackItemCardBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureKnapsackItemPearlBinding;
import com.jalnevik.jswj.databinding.ModuleAdventureKnapsackItemPropBinding;
import com.jalnevik.jswj.dialog.soulcard.card.SoulCardAdapter;
import com.jalnevik.jswj.dialog.soulcard.exchange.ExchangeDialog;
import com.jalnevik.jswj.ui.adventure.main.AdventureFragment;
import com.jalnevik.jswj.ui.deposit.DepositActivity;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.jalnevik.jswj.widget.RefreshView;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.appbar.AppBarChangeListener;
import com.jalnevik.jswj.widget.tab.MyBeanPagerAdapter;

import java.util.ArrayList;

import util.DeepLinkRouter;

public abstract class KnapsackBaseFragment<P extends BasePresenter2> extends BasePresenter<P> {
    public ModuleAdventureKnapsackBinding mainBinding;
    /**
     * These page bindings and adapters are assigned by the createXView methods during initViews,
     * so they stay null until that call has run.
     */
    public KnapsackPropCardAdapter propCardAdapter;
    public SoulCardAdapter soulCardAdapter;
    public SoulCardAdapter allSoulCardAdapter;
    public ModuleAdventureKnapsackItemCardBinding cardBinding;
    public ModuleAdventureKnapsackItemPearlBinding pearBinding;
    public ModuleAdventureKnapsackItemPropBinding propBinding;
    public KnapsackSoulPearAdapter soulPearAdapter;

    public KnapsackBaseFragment(MainActivity activity, ViewGroup container) {
        super(activity);
        mainBinding = ModuleAdventureKnapsackBinding.inflate(LayoutInflater.from(activity), container, false);
        // initViews runs inside the constructor, so an override in a subclass executes before that
        // subclass's own constructor body and field initializers.
        initViews();
    }

    private View createPropView(LayoutInflater inflater) {
        propBinding = ModuleAdventureKnapsackItemPropBinding.inflate(inflater);
        propBinding.propList.setLayoutManager(new LinearLayoutManager(activity));
        propCardAdapter = new KnapsackPropCardAdapter();
        propBinding.propList.setAdapter(propCardAdapter);
        propCardAdapter.setEmptyView(createEmptyView(inflater, R.layout.layout_empty, getString(R.string.adventure_knapsack_card_empty)));
        propCardAdapter.setOnItemClickListener((adapter, view, position) -> onPropItemClick(adapter, view, position));
        return propBinding.getRoot();
    }

    private View createCardView(LayoutInflater inflater) {
        cardBinding = ModuleAdventureKnapsackItemCardBinding.inflate(inflater);
        // The card page holds two four-column grids: obtainList fed by soulCardAdapter and
        // obtainNotList fed by allSoulCardAdapter; only the first reacts to clicks.
        cardBinding.obtainList.setLayoutManager(new GridLayoutManager(activity, 4));
        soulCardAdapter = new SoulCardAdapter(3);
        cardBinding.obtainList.setAdapter(soulCardAdapter);
        soulCardAdapter.setEmptyView(createMinEmptyView(inflater, getString(R.string.adventure_knapsack_empty)));
        soulCardAdapter.setOnItemClickListener((adapter, view, position) -> onCardItemClick(adapter, view, position));

        cardBinding.obtainNotList.setLayoutManager(new GridLayoutManager(activity, 4));
        allSoulCardAdapter = new SoulCardAdapter(4);
        cardBinding.obtainNotList.setAdapter(allSoulCardAdapter);
        allSoulCardAdapter.setEmptyView(createMinEmptyView(inflater, getString(R.string.adventure_knapsack_empty_all)));

        // The app bar state is stored on the binding so updateAppBarForTab can read it later. The
        // parent's pull-to-refresh is only enabled while this bar is fully expanded.
        cardBinding.appBar.addOnOffsetChangedListener(new AppBarChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                cardBinding.appBar.state = state;
                if (state == State.EXPANDED) {
                    AdventureFragment.getInstance().setRefreshEnabled(true);
                } else {
                    AdventureFragment.getInstance().setRefreshEnabled(false);
                }
            }
        });
        return cardBinding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    private View createPearView(LayoutInflater inflater) {
        pearBinding = ModuleAdventureKnapsackItemPearlBinding.inflate(inflater);
        // Two-column grid; its adapter's selectedPosition, set by the handlers below, decides
        // which cell is drawn as selected.
        pearBinding.recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        soulPearAdapter = new KnapsackSoulPearAdapter();
        pearBinding.recycler.setAdapter(soulPearAdapter);
        soulPearAdapter.setOnItemClickListener((adapter, view, position) -> onSoulPearItemClick(adapter, view, position));

        // All three pearl buttons work on the adapter's selectedPosition: exchange sets it, cancel
        // clears it and confirm opens the exchange dialog for it.
        pearBinding.exchangeButton.setOnClickListener(this::onSelectAllClick);
        pearBinding.cancelButton.setOnClickListener(this::onDeselectClick);
        pearBinding.confirmButton.setOnClickListener(this::onExchangeClick);

        // The open image starts hidden; tapping closeTipImage shows it and hides tipLayout, and
        // tapping the open image reverses that.
        pearBinding.openImage.setVisibility(View.INVISIBLE);
        pearBinding.closeTipImage.setOnClickListener(this::onPearPanelOpened);
        pearBinding.openImage.setOnClickListener(this::onPearPanelClosed);
        return pearBinding.getRoot();
    }

    /**
     * Inflates the layout without a parent and expects it to contain a RefreshView with id
     * empty_title, whose title is set to the given text.
     */
    private View createEmptyView(LayoutInflater inflater, int layoutId, String title) {
        final View view = inflater.inflate(layoutId, null);
        RefreshView refreshView = view.findViewById(R.id.empty_title);
        refreshView.setTitle(title);
        return view;
    }

    private View createMinEmptyView(LayoutInflater inflater, String title) {
        return createEmptyView(inflater, R.layout.layout_empty_min, title);
    }

    private void onPropItemClick(BaseQuickAdapter adapter, View view, int position) {
        CardBean bean = this.propCardAdapter.getItem(position);
        if (bean != null && !AppUtils.isFastClick() && isActive()) {
            // Card types 2 and 4 both route to the same deep link; every other type opens
            // DepositActivity. Nothing happens for a null item, a fast repeated click, or when
            // isActive is false.
            if (bean.cardType == 2) {
                DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/main?page=0&smPage=0&login=true");
            } else if (bean.cardType == 4) {
                DeepLinkRouter.routeUrl(activity, "ddBox://mall/mall/main?page=0&smPage=0&login=true");
            } else {
                startActivity(new Intent(activity, DepositActivity.class));
            }
        }
    }

    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any card click switches the pager to page 1, the pearl page, whichever card was tapped.
        setCurrentTab(1);
    }

    private void onPearPanelClosed(View view) {
        pearBinding.openImage.setVisibility(View.INVISIBLE);
        pearBinding.tipLayout.setVisibility(View.VISIBLE);
    }

    private void onSoulPearItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the already selected cell changes nothing; a new cell becomes the single
        // selection, and the first selection swaps the exchange button for cancel and confirm.
        if (this.soulPearAdapter.selectedPosition != position) {
            this.soulPearAdapter.selectedPosition = position;
            if (pearBinding.exchangeButton.getVisibility() == View.VISIBLE) {
                pearBinding.exchangeButton.setVisibility(View.GONE);
                pearBinding.cancelButton.setVisibility(View.VISIBLE);
                pearBinding.confirmButton.setVisibility(View.VISIBLE);
            }
            this.soulPearAdapter.notifyDataSetChanged();
        }
    }

    private void onSelectAllClick(View view) {
        if (soulPearAdapter.getDataSize() > 0) {
            // Selects only the first cell, position 0, and shows cancel and confirm; with no items
            // it does nothing.
            soulPearAdapter.selectedPosition = 0;
            pearBinding.exchangeButton.setVisibility(View.GONE);
            pearBinding.cancelButton.setVisibility(View.VISIBLE);
            pearBinding.confirmButton.setVisibility(View.VISIBLE);
            soulPearAdapter.notifyDataSetChanged();
        }
    }

    private void onDeselectClick(View view) {
        if (soulPearAdapter.getDataSize() > 0) {
            // -1 means no selection, which the adapter draws with no background; the buttons go
            // back to their starting exchange-only state.
            soulPearAdapter.selectedPosition = -1;
            pearBinding.exchangeButton.setVisibility(View.VISIBLE);
            pearBinding.cancelButton.setVisibility(View.GONE);
            pearBinding.confirmButton.setVisibility(View.GONE);
            soulPearAdapter.notifyDataSetChanged();
        }
    }

    private void onExchangeDismiss(DialogInterface dialog) {
        // Reloads the current page after the exchange dialog closes, passing isChange false, which
        // KnapsackFragment treats as load at once.
        onTabChanged(mainBinding.mainViewPager.getCurrentItem(), false);
    }

    private void onExchangeClick(View view) {
        // The selection must lie in 0 to size-1: with three items, -1 (none) and 3 are both
        // rejected before getItem is called.
        if (soulPearAdapter.getDataSize() > soulPearAdapter.selectedPosition && soulPearAdapter.selectedPosition > -1) {
            final SoulCardBean bean = soulPearAdapter.getItem(soulPearAdapter.selectedPosition);
            if (bean != null && !AppUtils.isFastClick()) {
                ExchangeDialog dialog = new ExchangeDialog(activity);
                // The dismiss listener reloads the current page so the lists show the state after
                // the exchange.
                dialog.setOnDismissListener(this::onExchangeDismiss);
                dialog.exchangeCard(bean);
            }
        }
    }

    private void onPearPanelOpened(View view) {
        pearBinding.openImage.setVisibility(View.VISIBLE);
        pearBinding.tipLayout.setVisibility(View.GONE);
    }

    private void onCardTabClick(View view) {
        // Changing the pager item fires onPageSelected, which does the tab and data work; a click
        // on the tab already shown is ignored.
        if (mainBinding.mainViewPager.getCurrentItem() != 0) {
            mainBinding.mainViewPager.setCurrentItem(0);
        }
    }

    private void onPearTabClick(View view) {
        if (mainBinding.mainViewPager.getCurrentItem() != 1) {
            mainBinding.mainViewPager.setCurrentItem(1);
        }
    }

    private void onPropTabClick(View view) {
        if (mainBinding.mainViewPager.getCurrentItem() != 2) {
            mainBinding.mainViewPager.setCurrentItem(2);
        }
    }

    private void updateAppBarForTab(int tab) {
        // Load-more in the parent is always off while the knapsack is shown. Pull-to-refresh is on
        // for pages 1 and 2. On page 0 it depends on whether the card app bar is expanded.
        AdventureFragment.getInstance().setLoadMoreEnabled(false);
        // Page 0 follows the card app bar state recorded by its offset listener, so refresh stays
        // off whenever that state is not EXPANDED.
        if (tab == 0) {
            if (cardBinding.appBar.state == AppBarChangeListener.State.EXPANDED) {
                AdventureFragment.getInstance().setRefreshEnabled(true);
            } else {
                AdventureFragment.getInstance().setRefreshEnabled(false);
            }
        } else if (tab == 1) {
            AdventureFragment.getInstance().setRefreshEnabled(true);
        } else if (tab == 2) {
            AdventureFragment.getInstance().setRefreshEnabled(true);
        }
    }

    @Override
    public View getRootView() {
        return mainBinding.getRoot();
    }

    public void selectTab(int position) {
        // Marks exactly one of the three tab buttons selected and updates the parent's flags;
        // positions outside 0 to 2 change nothing.
        if (position == 0) {
            mainBinding.mainCard.setSelected(true);
            mainBinding.mainPearl.setSelected(false);
            mainBinding.mainProp.setSelected(false);
            updateAppBarForTab(0);
        } else if (position == 1) {
            mainBinding.mainCard.setSelected(false);
            mainBinding.mainPearl.setSelected(true);
            mainBinding.mainProp.setSelected(false);
            updateAppBarForTab(1);
        } else if (position == 2) {
            mainBinding.mainCard.setSelected(false);
            mainBinding.mainPearl.setSelected(false);
            mainBinding.mainProp.setSelected(true);
            updateAppBarForTab(2);
        }
    }

    public void setCurrentTab(int position) {
        // Does nothing while the binding is null, and moves the pager only when the position
        // differs from the current one.
        if (mainBinding != null) {
            if (mainBinding.mainViewPager.getCurrentItem() != position) {
                mainBinding.mainViewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Empty hook called on page selection with isChange true and after the exchange dialog closes
     * with isChange false; subclasses override it to load data.
     */
    public void onTabChanged(int position, boolean isChange) {

    }

    @Override
    public void initViews() {
        final ArrayList<View> views = new ArrayList<>();
        final ArrayList<TitleBean> titles = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Pages are added in the order card, pearl, prop, so pager indices 0, 1 and 2 match the
        // tab buttons, selectTab and updateAppBarForTab.
        views.add(createCardView(inflater));
        titles.add(new TitleBean("0", getString(R.string.adventure_knapsack_soul_card)));
        views.add(createPearView(inflater));
        titles.add(new TitleBean("1", getString(R.string.adventure_knapsack_soul_pearl)));
        views.add(createPropView(inflater));
        titles.add(new TitleBean("2", getString(R.string.adventure_knapsack_prop)));

        mainBinding.mainViewPager.setAdapter(new MyBeanPagerAdapter(views, titles));
        mainBinding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Data is loaded for the new page only while the parent AdventureFragment is not
                // hidden; the tab buttons update either way.
                if (!AdventureFragment.getInstance().isHidden()) {
                    onTabChanged(position, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 2 with three pages keeps every page attached, so the page views and their
        // adapters survive page switches.
        mainBinding.mainViewPager.setOffscreenPageLimit(2);
        mainBinding.mainCard.setOnClickListener(this::onCardTabClick);
        mainBinding.mainPearl.setOnClickListener(this::onPearTabClick);
        mainBinding.mainProp.setOnClickListener(this::onPropTabClick);
        // Sets the starting tab state for page 0 directly, since no page-selected event has fired
        // yet.
        selectTab(0);
    }

    public void refreshTab() {
        // Re-applies the parent's refresh and load-more flags for the page currently shown.
        updateAppBarForTab(mainBinding.mainViewPager.getCurrentItem());
    }
}
