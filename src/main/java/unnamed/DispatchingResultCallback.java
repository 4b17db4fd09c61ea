/*
 * A Lottie result listener that puts a loaded composition on a CartonIapFragment's animation view
 * and plays it. The fragment and its CartonItem are passed in at construction.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;

import java.io.Serializable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchingResultCallback implements LottieListener {
        public final int kind;
        public final Object target;
        public final Serializable payload;

        // kind 0 handles a loaded result, kind 1 a failure, any other kind shows the animation.
        @Override
        public final void onResult(Object arg) {
            // The switch has only a default branch, so every kind value takes the path below.
            switch (kind) {
                default:
                    CartonIapFragment fragment = (CartonIapFragment)target;
                    CartonItem cartonItem = (CartonItem)payload;
                    LottieComposition composition = (LottieComposition)arg;

                    // Applies the result only while the binding and the cover load task still
                    // exist and the fragment still shows this same item object; a result for an
                    // earlier item is dropped.
                    if (fragment.binding2 != null && fragment.coverLoadTask != null && fragment.item == cartonItem) {
                        fragment.hideCoverPlaceholder();
                        fragment.binding2.viewLottie.setComposition(composition);
                        fragment.binding2.viewLottie.playAnimation();
                    }

                    return;
            }
        }

        public DispatchingResultCallback(Object target, Serializable payload, int kind) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }
    }
