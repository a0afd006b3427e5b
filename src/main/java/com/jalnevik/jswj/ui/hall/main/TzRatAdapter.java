/*
 * Fixed three-item adapter. Each holder loads both of its images once when it is created. Binding
 * only toggles which image shows, based on whether the position is below finishTimes.
 */
package com.jalnevik.jswj.ui.hall.main;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.databinding.ItemTzRatBinding;
import com.jalnevik.jswj.utils.AppUtils;

/**
 * 挑战完成次数：一排三个标记，前 finishTimes 个显示已完成图。space 为标记间距（dp）。
 */
public class TzRatAdapter extends RecyclerView.Adapter<TzRatAdapter.RatHolder> {

    private static final int RAT_COUNT = 3;
    private final int space;
    private int finishTimes;

    public TzRatAdapter(int space) {
        this.space = space;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFinishTimes(int finishTimes) {
        // Refreshes all items, since a new count can change any of the three.
        this.finishTimes = finishTimes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTzRatBinding binding = ItemTzRatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Converts space from dp to pixels as right padding; the last item gets it too.
        binding.getRoot().setPadding(0, 0, AppUtils.dp2px(parent.getContext(), space), 0);
        // The images never change per position, so they load once here rather than on every bind.
        ImageLoader.load(binding.ivImageN, R.drawable.tz_state1);
        ImageLoader.load(binding.ivImageP, R.drawable.tz_state3);
        return new RatHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RatHolder holder, int position) {
        // With finishTimes 2, positions 0 and 1 show the done image and position 2 the other one;
        // 0 or less shows none done, and 3 or more shows all three done.
        boolean done = position < finishTimes;
        holder.binding.ivImageP.setVisibility(done ? View.VISIBLE : View.GONE);
        holder.binding.ivImageN.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return RAT_COUNT;
    }

    static class RatHolder extends RecyclerView.ViewHolder {
        final ItemTzRatBinding binding;

        RatHolder(ItemTzRatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
