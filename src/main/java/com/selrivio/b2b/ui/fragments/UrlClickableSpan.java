/*
 * A clickable span for InfoBookingFragment text. On click, it opens the wrapped URLSpan's address
 * with an ACTION_VIEW intent started from the fragment, so the system picks the app that handles
 * it.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public final class UrlClickableSpan extends ClickableSpan {
    public final InfoBookingFragment fragment;
    public final URLSpan span;

    public UrlClickableSpan(InfoBookingFragment fragment, URLSpan span) {
        this.fragment = fragment;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        String url = span.getURL();
        android.content.Intent intent = new android.content.Intent(
                android.content.Intent.ACTION_VIEW);
        intent.setData(android.net.Uri.parse(url));
        fragment.startActivity(intent);
    }
}
