/*
 * Turns agreement text into links. Each 《…》 pair, in order, gets a clickable span tied to the next
 * URL passed in. A tap opens WebActivity with that URL and the text inside the brackets as its
 * title. The two public setters only choose which AppConstants URLs to pass, while setLinks scans
 * the text and installs LinkMovementMethod so the spans receive taps.
 */
package com.jalnevik.jswj.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnevik.jswj.ui.web.WebActivity;

import app.config.AppConstants;

/**
 * 协议文字：文中每个《…》是可点击链接，点开 WebActivity 显示对应协议。
 */
public class AgreementTextView extends AppCompatTextView {

    public AgreementTextView(Context context) {
        super(context);
    }

    public AgreementTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first 《…》 opens the user agreement, the second the privacy policy.
     */
    public void setPrivacyAgreement(String text) {
        setLinks(text, AppConstants.userProtocolUrl, AppConstants.riskWarningUrl);
    }

    /**
     * 《…》 opens the account cancellation agreement.
     */
    public void setLogoutAgreement(String text) {
        setLinks(text, AppConstants.cancelUrl);
    }

    private void setLinks(String text, String... urls) {
        // Null text is shown as empty, with no links.
        String content = text == null ? "" : text;
        SpannableString span = new SpannableString(content);
        int start = content.indexOf('《');
        // Stops when the URLs run out or no 《 remains: with two URLs and three bracket pairs, the
        // third pair stays plain text.
        for (int i = 0; i < urls.length && start >= 0; i++) {
            int end = content.indexOf('》', start);
            // An unmatched 《 ends the scan, so nothing after it is linked.
            if (end < 0) {
                break;
            }
            // The span covers both brackets (end + 1 is exclusive), but the title leaves them out.
            // For 《ab》 at 0..3, the span is 0–4 and the title is "ab".
            span.setSpan(new AgreementSpan(urls[i], content.substring(start + 1, end)), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from end finds the next 《 after this pair.
            start = content.indexOf('《', end);
        }
        setText(span);
        // Without a link movement method, ClickableSpan taps are not delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Highlight colour 0 is transparent, so a tapped link shows no highlight box.
        setHighlightColor(0);
    }

    private static class AgreementSpan extends ClickableSpan {

        private final String url;

        private final String title;

        AgreementSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(widget.getContext(), WebActivity.class);
            // WebActivity gets the link under the extra keys "url" and "title".
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            widget.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the link colour but drops the underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
