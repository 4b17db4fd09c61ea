/*
 * One listener class serves two kinds of target, chosen by the kind fixed at construction. Kind 0
 * tracks the keyboard height for a FeedbackDialogHelper. Any other value forwards the layout event
 * to a static method on the view class that the target belongs to.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
	public final int kind;
	public final Object target;

	public GlobalLayoutDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onGlobalLayout() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				// Reports the height hidden below the visible frame, measured from the smallest gap seen
				FeedbackDialogHelper feedbackDialogHelper = (FeedbackDialogHelper) target;
				Rect rect = new Rect();
				feedbackDialogHelper.rootView.getWindowVisibleDisplayFrame(rect);
				// The hidden height is the screen height minus the bottom of the visible frame.
				// baseInset keeps the smallest hidden height seen, and that amount is subtracted.
				// For example, on a 2400 screen where 120 is the smallest hidden height seen, a
				// bottom of 1500 gives 900 - 120 = 780.
				int intValue = ((Number) feedbackDialogHelper.screenHeight.getValue()).intValue() - rect.bottom;
				if (intValue < feedbackDialogHelper.baseInset) {
					feedbackDialogHelper.baseInset = intValue;
				}
				int i = intValue - feedbackDialogHelper.baseInset;
				if (i < 0) {
					i = 0;
				}
				// The height is clamped at zero, and the listener fires only when the value
				// changes.
				if (i != feedbackDialogHelper.keyboardHeight) {
					feedbackDialogHelper.keyboardHeight = i;
					ItemClickCallback itemClickCallback = feedbackDialogHelper.heightListener;
					if (itemClickCallback != null) {
						itemClickCallback.invoke(Integer.valueOf(i));
						return;
					}
					return;
				}
				return;
			default:
				com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) target);
				return;
		}
	}
}
