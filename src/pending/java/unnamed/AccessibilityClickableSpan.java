/*
 * Clickable text span that, on a tap, puts its span id in a Bundle under the
 * ACCESSIBILITY_CLICKABLE_SPAN_ID key and calls performAction with the stored action on the host's
 * a field.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int action;
    public final l4 host;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, l4 host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.a.performAction(this.action, bundle);
    }
}
