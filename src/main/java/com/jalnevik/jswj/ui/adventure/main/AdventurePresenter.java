/*
 * Adds no behaviour beyond BasePresenter2; AdventureFragment creates it and attaches itself with
 * attachView.
 */
package com.jalnevik.jswj.ui.adventure.main;

import mvp.BasePresenter2;

public class AdventurePresenter extends BasePresenter2<AdventureContract.AdventureView> implements
        AdventureContract.AdventurePresenterContract {
}
