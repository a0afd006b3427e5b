/*
 * Presenter bound to a CardView that adds nothing to its base presenter class.
 */
package com.jalnevik.jswj.dialog.deposit.card;

import mvp.BasePresenter2;

public class CardDialog extends BasePresenter2<CardContract.CardView> implements CardContract.CardPresenter {
}
