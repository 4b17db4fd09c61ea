/*
 * Routes a click to one of three actions on a CartonResultDialogFragment, chosen by the variant
 * fixed at construction. Variant 0 keeps the fragment's results that pass a MultiFunctionAdapter
 * test and hands them to activityContext. Variant 1 calls onBackPressed, and any other variant
 * calls the presenter's accept.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final CartonResultDialogFragment fragment;

    public ButtonClickListener(CartonResultDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.variant;
        CartonResultDialogFragment fragment = this.fragment;
        switch(index) {
            case 0:
                // Nothing happens when activityContext is null, so the filter is not run either.
                if (fragment.activityContext != null) {
                    List list = new ArrayList();
                    MultiFunctionAdapter function = new MultiFunctionAdapter(23);
                    // Results keep their original order, and an empty list is still passed on when
                    // nothing passes the test.
                    for (Object result : fragment.results) {
                        if (function.test(result)) list.add(result);
                    }
                    fragment.activityContext.accept(list);
                }
                return;
            case 1:
                fragment.onBackPressed();
                return;
            default:
                // The presenter only receives a fresh Object and no data from the fragment.
                CartonClickConsumer carton = fragment.presenter;
                if (carton != null) {
                    carton.accept(new Object());
                }
                return;
        }
    }

}
