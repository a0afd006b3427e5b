/*
 * Marker view and presenter interfaces for the adventure screen; neither declares any methods.
 */
package com.jalnevik.jswj.ui.adventure.main;

import mvp.BaseView;

public class AdventureContract {

    public interface AdventureView extends BaseView {
    }

    public interface AdventurePresenterContract{
    }
}
