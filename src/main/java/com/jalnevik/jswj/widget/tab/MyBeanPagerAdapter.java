/*
 * A PagerAdapter over a fixed list of prebuilt page views, where each view is its own page key.
 * Null lists become empty, and the title list may be shorter than the page list.
 */
package com.jalnevik.jswj.widget.tab;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.jalnevik.jswj.bean.base.TitleBean;

import java.util.ArrayList;

/**
 * 由现成页面 View 组成的 PagerAdapter，页标题取自 TitleBean.mTitle。
 */
public class MyBeanPagerAdapter extends PagerAdapter {

    private final ArrayList<View> views;

    private final ArrayList<TitleBean> titles;

    public MyBeanPagerAdapter(ArrayList<View> views, ArrayList<TitleBean> titles) {
        // Keeps the caller's list itself, so changes to that list show up after
        // notifyDataSetChanged.
        this.views = views == null ? new ArrayList<>() : views;
        this.titles = titles == null ? new ArrayList<>() : titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so matching by identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view still held by another parent is detached first, because addView throws for a view
        // that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get a null title instead of an exception.
        return position < titles.size() ? titles.get(position).mTitle : null;
    }
}
