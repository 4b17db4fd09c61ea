/*
 * TransformationMethod that wraps an optional delegate and post-processes its output.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ShapedTransformationMethod implements TransformationMethod  {
   public final TransformationMethod delegate;

    public ShapedTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In a layout editor preview the text is returned as is, skipping both the delegate and
        // w12.
        if (view.isInEditMode()) {
            return charSequence;
        }
        if (this.delegate != null) {
            charSequence = this.delegate.getTransformation(charSequence, view);
        }
        // After the delegate runs, a non-null result is passed over its full range, 0 to length,
        // to w12.a().e, but only when w12.a().b() is 1. Otherwise the text is returned unchanged.
        return (charSequence == null || w12.a().b() != 1) ? charSequence : w12.a().e(charSequence, 0, charSequence.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int n, Rect rect) {
        // Focus changes are forwarded only when a delegate exists.
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, n, rect);
        }
    }
}
