/*
 * Reacts to global layout passes in one of two modes, picked by the constructor. Mode 0 watches a
 * view's visible window frame and requests a fresh inset dispatch whenever that frame changes.
 * Mode 1 places a home-screen hint bubble and its arrow above the bottom container once layout has
 * produced real sizes and positions. It then removes itself from the root view's tree observer.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bravonex.pridavio.databinding.FragmentHomeNewBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.WeakHashMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;
    /**
     * In mode 0 this is the last visible frame seen, and it is null until the first pass. In mode
     * 1 it is the hint tag string.
     */
    public Object lastValue;

    public GlobalLayoutHandler(View view) {
        this.kind = 0;
        this.owner = view;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;

        if (i != 0) {

            int[] mLoc2 = new int[2];
            HomeFragment fragment = (HomeFragment) this.owner;

            fragment.binding.
                    homeBottomContainerExpand.bottomLlContainter.getLocationOnScreen(mLoc2);
            // Measured sizes and screen positions are only reliable after layout, which is why
            // this work runs in the callback.
            int textHeight = fragment.binding.remindDeeplink.getRootView().findViewById(R.id.hint_text).getMeasuredHeight();
            int textHeight2 = DensityUtils.dpToPx(fragment.localeContext, 5.0f) + textHeight;
            Logger2.debug(fragment.logTag, "rect " + mLoc2[0] + "   " + mLoc2[1] + " height " + textHeight2 + "  textHeight " + textHeight);

            String str1 = (String) lastValue;
            // The bubble top sits the text height plus 5dp above the container. For example, a
            // container at y=1500 px with 60 px of text and 5dp = 10 px gives 1500 - 70 = 1430.
            int i2 = mLoc2[1] - textHeight2;
            int size = (int) fragment.localeContext.getResources().getDimension(R.dimen.default_recycler_margin_item);
            int size2 = (int) fragment.localeContext.getResources().getDimension(R.dimen.default_margin_size_24);
            int d = ObjectsUtil.calculateItemWidth(fragment.localeContext, size2, size, 3.0f);
            int textBoxWidth = Math.min(DensityUtils.dpToPx(fragment.localeContext, 140.0f), d);
            boolean isRtl = AppUtils4.isRtlLanguage();
            int k = DensityUtils.dpToPx(fragment.localeContext, 24.0f);
            int k2 = DensityUtils.dpToPx(fragment.localeContext, 6.0f);

            View rootView2 = fragment.binding.remindDeeplink.hintView;
            View rootView3 = rootView2 == null ? null : rootView2.findViewById(R.id.root);
            if (rootView3 != null) {
                ViewGroup.MarginLayoutParams coordinatorLayoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) rootView3.getLayoutParams();
                int k6 = DensityUtils.dpToPx(fragment.localeContext, 20.0f);
                View rootView4 = fragment.binding.remindDeeplink.hintView;
                View arrow = rootView4 == null ? null : rootView4.findViewById(R.id.hint_arrow_image);
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
                // Only tags containing AdEnhance move the bubble; for other tags the params are
                // written back unchanged. The offset is 24dp + 6dp + half the text box width -
                // 58dp. At 1 px per dp with a 140 px box, that is 24 + 6 + 70 - 58 = 42 px,
                // measured from the right in RTL and from the left otherwise, with the arrow 20dp
                // in from that side.
                if (str1.contains("AdEnhance")) {
                    coordinatorLayoutParams.topMargin = i2;
                    constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    if (isRtl) {
                        constraintLayoutParams.rightMargin = k6;
                        coordinatorLayoutParams.rightMargin = (int) (k + k2 + (textBoxWidth * 0.5d) - DensityUtils.dpToPx(fragment.localeContext, 58.0f));
                    } else {
                        constraintLayoutParams.leftMargin = k6;
                        coordinatorLayoutParams.leftMargin = (int) (k + k2 + (textBoxWidth * 0.5d) - DensityUtils.dpToPx(fragment.localeContext, 58.0f));
                    }
                }
                rootView3.setLayoutParams(coordinatorLayoutParams);
                arrow.setLayoutParams(constraintLayoutParams);
            }

            fragment.binding.rootView.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }

        Rect rect = new Rect();
        View view = (View) this.owner;
        view.getWindowVisibleDisplayFrame(rect);
        // Rect.equals(null) is false, so the first pass always stores the frame and requests
        // insets. Later passes do so only when the frame differs from the stored one.
        if (!rect.equals((Rect) this.lastValue)) {
            this.lastValue = rect;
            ViewCompat.requestApplyInsets(view);
        }
    }

    public GlobalLayoutHandler(HomeFragment fragment, String str) {
        this.kind = 1;
        this.owner = fragment;
        this.lastValue = str;
    }
}
