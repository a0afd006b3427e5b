/*
 * Binds the uploaded image URLs for the feedback form, loading each into an image with a
 * placeholder and registering the delete icon as a child click that the activity handles.
 */
package com.jalnevik.jswj.ui.user.feedback;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import util.ImageLoader;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.adapter.BaseQuickAdapter;
import com.jalnevik.jswj.widget.adapter.BaseViewHolder;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public FeedbackAdapter() {
        super(R.layout.item_feedback_image);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        ImageLoader.loadUrl(imageView, url,R.drawable.empty_hs,R.drawable.empty_hs);
        holder.addOnClickListener(R.id.iv_del);
    }

    /**
     * Joins URLs with commas and no trailing comma, so a and b give a,b; an empty list gives an
     * empty string.
     */
    public String getImagesString() {
        if (getDataSize() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String url : getData()) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(url);
            }
            return sb.toString();
        }
        return "";
    }
}
