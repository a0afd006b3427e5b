/*
 * Declares the empty view and presenter interfaces that the card dialog's presenter is built on.
 */
package com.jalnevik.jswj.dialog.deposit.card;

import mvp.BaseView;

public class CardContract {
    public interface CardView extends BaseView {
    }

    public interface CardPresenter {
    }
}
