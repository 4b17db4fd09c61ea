package unnamed;

import android.view.View;
import android.text.style.ClickableSpan;

/**
 * The links in the pro page's detail text: kind 0 is the terms of use and opens the subscription
 * terms, kind 1 the privacy policy and opens the policy page (as the promotion page does).
 */
public final class ProTermsSpan extends ClickableSpan {
    public final ProImageNewFragment fragment;
    public final int kind;

    public ProTermsSpan(ProImageNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        fragment.openFragment(kind == 0 ? SubscriptionDialog.class : PolicyFragment.class);
    }
}
