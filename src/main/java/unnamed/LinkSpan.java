/*
 * Clickable text span that routes through the host's openFragment: kind 0 opens SubscriptionDialog
 * and any other kind opens PolicyFragment.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final ProImageNewFragment host;

    public LinkSpan(ProImageNewFragment proImageNewFragment, int kind) {
        this.kind = kind;
        this.host = proImageNewFragment;
    }

    @Override
    public final void onClick(View view) {
        ProImageNewFragment proImageNewFragment = this.host;
        if (this.kind != 0) {
            proImageNewFragment.openFragment(PolicyFragment.class);
        } else {
            proImageNewFragment.openFragment(SubscriptionDialog.class);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both kinds draw alike: the default link style, then no underline and color 0, which as
        // an ARGB int is fully transparent.
        if (this.kind != 0) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
            textPaint.setColor(0);
        } else {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
            textPaint.setColor(0);
        }
    }
}
