/*
 * Caches the child views of a list row by id and wires chosen children so that their clicks reach
 * the owning adapter. getView finds a view once with findViewById and keeps it in a SparseArray,
 * and every setter here goes through getView, so later lookups of the same id skip the search. The
 * click handlers read the adapter field when the click happens, so it must be set before clicks
 * arrive, or those clicks are dropped.
 */
package com.jalnevik.jswj.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseQuickAdapter 的 ViewHolder：缓存子 View，并登记需要回调 OnItemChildClickListener 的子 View。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the view found for it. A missing id is stored as null, which reads back as
     * absent, so that id is searched for again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Set from outside this class through package access. While it is null, clicks on registered
     * children do nothing.
     */
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    /**
     * setText, showing null as an empty string.
     */
    public void addTextNull(@IdRes int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text == null ? "" : text);
    }

    /**
     * Clicks on these children go to the adapter's OnItemChildClickListener.
     */
    public void addOnClickListener(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (adapter != null) {
                        // The position is read at click time, not at bind time, so it follows
                        // moves of the row. It is NO_POSITION while the row has no adapter
                        // position.
                        adapter.onItemChildClick(v, getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * VISIBLE or INVISIBLE
     */
    public void setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * VISIBLE or GONE
     */
    public void setVisibility(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
    }
}
