/*
 * Clickable span that replaces a URLSpan of server-sent HTML (terms and conditions, incident form
 * text): a tap opens the link's address in the browser from the screen that shows it.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class UrlSpanClickListener extends ClickableSpan {
    public final Activity activity;
    public final URLSpan span;

    public UrlSpanClickListener(Activity activity, URLSpan span) {
        this.activity = activity;
        this.span = span;
    }

    public UrlSpanClickListener(Fragment fragment, URLSpan span) {
        this(fragment.requireActivity(), span);
    }

    @Override
    public void onClick(View widget) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.span.getURL())));
    }
}
