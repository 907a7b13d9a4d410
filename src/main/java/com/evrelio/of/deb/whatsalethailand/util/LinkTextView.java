/*
 * Renders HTML into a TextView and replaces each link in it with a clickable span. Whatever the
 * HTML's own href, tapping the span opens the single URL supplied by the caller, through an
 * ACTION_VIEW intent. setTextViewHTML collects the URLSpans and passes each to makeLinkClickable,
 * which keeps the span's range and flags.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class LinkTextView {

    public static void setTextViewHTML(final Activity activity, TextView text, String html, String url) {

        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(activity, strBuilder, span, url);
        }
        text.setText(strBuilder);
        text.setLinksClickable(true);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans would not
        // respond to touch.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public static void makeLinkClickable(final Activity activity, SpannableStringBuilder strBuilder, final URLSpan span, final String url) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                String url2 = (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://")) ? "http://" + url : url;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url2).normalizeScheme());
                activity.startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original URLSpan leaves only the new span on that range, so only the
        // onClick above handles the tap.
        strBuilder.removeSpan(span);
    }
}
