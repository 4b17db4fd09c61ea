/*
 * Routes Android animator lifecycle callbacks to one of many owners, chosen by an integer kind
 * fixed at construction, with the owner passed in as an untyped target. Each callback switches on
 * kind, casts target to the type that kind expects, and updates that owner's fields or views:
 * hiding views, clearing flags, swapping text views, or lazily building and starting a follow-up
 * AnimatorSet. Branches share state only through the owner objects; for example, a cancel sets a
 * flag that the following end reads. Kinds with no case in a callback fall to the adapter's empty
 * default, or in onAnimationEnd do nothing at all.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.databinding.FragmentProImageNewBinding;
import com.bravonex.pridavio.databinding.FragmentPromotionBinding;
import com.bravonex.pridavio.widget.normal.MarqueeTextView;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TargetAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects which switch branch runs in every callback; the same value must be understood by all
     * four callbacks, since one listener instance receives all of them.
     */
    public final int kind;

    /**
     * Owner object, cast per kind: AiBeautyFragment for 1, PresenterView2 for 2, a possibly null
     * Runnable for 3, and so on. A target of the wrong type for its kind is not caught here and
     * only throws ClassCastException when a callback for that kind fires.
     */
    public final Object target;

    public TargetAnimatorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                super.onAnimationCancel(animator);
                AiBeautyFragment aiBeautyFragment = (AiBeautyFragment) obj;
                aiBeautyFragment.setItemVisible(4, false);
                // Cancel repeats the end steps for kind 1; since Android also calls onAnimationEnd
                // after a cancel, these steps run twice on a cancelled animation.
                aiBeautyFragment.lottieView.setVisibility(View.GONE);
                return;
            case 2:
                PresenterView2 presenterView2 = (PresenterView2) obj;
                // Cleared on both cancel and end, so the field holds an animator only while one is
                // running.
                presenterView2.runningAnimator = null;
                String q1 = presenterView2.getFragmentTag();
                Logger2.log(3, q1, "onAnimationCancel ");
                Iterator it = EventBusHelper.listeners.iterator();
                if (it.hasNext()) {
                    ((FragmentExitListener) it.next()).getClass();
                }
                presenterView2.setItemVisible(1, false);
                return;
            case 6:
                // Dereferencing animator makes a null argument throw NullPointerException before
                // the owner is touched.
                animator.getClass();
                ((FunctionHelpPagerAdapter) obj).cancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                super.onAnimationEnd(animator);
                AiBeautyFragment aiBeautyFragment = (AiBeautyFragment) obj;
                aiBeautyFragment.setItemVisible(4, false);
                aiBeautyFragment.lottieView.setVisibility(View.GONE);
                return;
            case 2:
                PresenterView2 presenterView2 = (PresenterView2) obj;
                presenterView2.runningAnimator = null;
                String q1 = presenterView2.getFragmentTag();
                Logger2.log(3, q1, "onAnimationEnd ");
                Iterator it = EventBusHelper.listeners.iterator();
                if (it.hasNext()) {
                    ((FragmentExitListener) it.next()).getClass();
                }
                presenterView2.setItemVisible(1, false);
                return;
            case 3:
                Runnable runnable = (Runnable) obj;
                // A null runnable is allowed; the end event is then ignored.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 5:
                super.onAnimationEnd(animator);
                ((CircleRingView) ((StorageConfigManager) obj).source).setVisibility(View.GONE);
                return;
            case 6:
                animator.getClass();
                FunctionHelpPagerAdapter functionHelpPagerAdapter = (FunctionHelpPagerAdapter) obj;
                // Consumes the cancel flag: it is reset to false so that the next run which ends
                // normally reaches handleAnimationEnd.
                if (functionHelpPagerAdapter.cancelled) {
                    functionHelpPagerAdapter.cancelled = false;
                    return;
                } else {
                    FunctionHelpPagerAdapter.handleAnimationEnd(functionHelpPagerAdapter);
                    return;
                }
            case 8:
                ((ActivityEditBinding) ((ImageBaseEditActivity) obj).binding).unlockRemove.setVisibility(View.GONE);
                return;
            case 9:
                super.onAnimationEnd(animator);
                BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                // The flag is cleared before the binding check, so it is reset even when binding
                // is null and no view is touched.
                backgroundFragment.zoomTipAnimating = false;
                HasRootView collageBinding = backgroundFragment.binding;
                if (collageBinding != null) {
                    ((FragmentImageBgCollageBinding) collageBinding).tvZoomTip.setVisibility(View.GONE);
                    ((FragmentImageBgCollageBinding) backgroundFragment.binding).tvZoomTip.setAlpha(1.0f);
                    return;
                }
                return;
            case 10:
                super.onAnimationEnd(animator);
                BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) obj;
                // Same steps as kind 9, on BackgroundFragment2's FragmentImageBgBinding layout.
                backgroundFragment2.zoomTipAnimating = false;
                HasRootView bgBinding = backgroundFragment2.binding;
                if (bgBinding != null) {
                    ((FragmentImageBgBinding) bgBinding).tvZoomTip.setVisibility(View.GONE);
                    ((FragmentImageBgBinding) backgroundFragment2.binding).tvZoomTip.setAlpha(1.0f);
                    return;
                }
                return;
            case 11:
                MarqueeTextView marqueeTextView = (MarqueeTextView) obj;
                // Swaps the two text views: the old primary becomes secondary, is made INVISIBLE
                // (keeping its layout space) and has its alpha reset to 1, while the old secondary
                // becomes primary untouched.
                AppCompatTextView appCompatTextView = marqueeTextView.primaryText;
                marqueeTextView.primaryText = marqueeTextView.secondaryText;
                marqueeTextView.secondaryText = appCompatTextView;
                appCompatTextView.setVisibility(View.INVISIBLE);
                marqueeTextView.secondaryText.setAlpha(1.0f);
                return;
            case 12:
                super.onAnimationEnd(animator);
                ProImageNewFragment proImageNewFragment = (ProImageNewFragment) obj;
                // Builds the shake set only once and keeps it in joinAnimator, so every later end
                // reuses it; if binding is null nothing is built and the next end tries again.
                if (proImageNewFragment.joinAnimator == null) {
                    HasRootView proBinding = proImageNewFragment.binding;
                    if (proBinding != null) {
                        ((FragmentProImageNewBinding) proBinding).btProNow.setPivotX(((FragmentProImageNewBinding) proBinding).btProNow.getWidth());
                        // ObjectAnimator finds setScaleX and setTranslationX from these names. The
                        // translation keyframes, spread evenly over 500 ms, swing left 11 px,
                        // right 11, then left and right 3, ending at 0.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(((FragmentProImageNewBinding) proImageNewFragment.binding).btProNow, "ScaleX", 1.0f, 0.97f, 1.0f);
                        ObjectAnimator buttonTranslationX = ObjectAnimator.ofFloat(((FragmentProImageNewBinding) proImageNewFragment.binding).btProNow, "TranslationX", 0.0f, -11.0f, 0.0f, 11.0f, 0.0f, -3.0f, 0.0f, 3.0f, 0.0f);
                        ObjectAnimator textTranslationX = ObjectAnimator.ofFloat(((FragmentProImageNewBinding) proImageNewFragment.binding).tvProNow, "TranslationX", 0.0f, -12.0f, 0.0f, 12.0f, 0.0f, -4.0f, 0.0f, 4.0f, 0.0f);
                        ObjectAnimator textTranslationX2 = ObjectAnimator.ofFloat(((FragmentProImageNewBinding) proImageNewFragment.binding).tvProNow, "TranslationX", 0.0f, -12.0f, 0.0f, 12.0f, 0.0f, -4.0f, 0.0f, 4.0f, 0.0f);
                        scaleX.setDuration(400L);
                        buttonTranslationX.setDuration(500L);
                        textTranslationX.setDuration(500L);
                        textTranslationX2.setDuration(500L);
                        // With the set's 500 ms delay, the scale runs from 500 to 900 ms after
                        // start and the translations from 700 to 1200 ms.
                        buttonTranslationX.setStartDelay(200L);
                        textTranslationX.setStartDelay(200L);
                        textTranslationX2.setStartDelay(200L);
                        AnimatorSet joinSet = new AnimatorSet();
                        proImageNewFragment.joinAnimator = joinSet;
                        joinSet.play(scaleX).with(buttonTranslationX).with(textTranslationX).with(textTranslationX2);
                        proImageNewFragment.joinAnimator.setStartDelay(500L);
                    }
                }
                AnimatorSet startSet = proImageNewFragment.joinAnimator;
                // Both checks are needed because the set is still null when binding was null
                // during the build step above.
                if (startSet != null && proImageNewFragment.binding != null) {
                    startSet.start();
                    // The 3000 ms scheduling call runs on every end, right after the set starts,
                    // not only the first time.
                    proImageNewFragment.postDelayedWithLifecycle(((FragmentProImageNewBinding) proImageNewFragment.binding).animBtnJoinNow, 3000L, proImageNewFragment);
                    return;
                }
                return;
            case 13:
                animator.getClass();
                HairProgressDialog hairProgressDialog = (HairProgressDialog) obj;
                // Passes the dialog's current progressPercent, so the static handler gets the
                // value held at the moment the animation ended.
                HairProgressDialog.onAnimatorProgress(hairProgressDialog, hairProgressDialog.progressPercent);
                return;
            case 14:
                animator.getClass();
                super.onAnimationEnd(animator);
                PromotionFragment promotionFragment = (PromotionFragment) obj;
                // Same lazy build-and-start as kind 12, using animatorSet on PromotionFragment's
                // binding; here the set is stored only after its start delay has been set.
                if (promotionFragment.animatorSet == null) {
                    HasRootView promotionBinding = promotionFragment.binding;
                    if (promotionBinding != null) {
                        ((FragmentPromotionBinding) promotionBinding).btProNow.setPivotX(((FragmentPromotionBinding) promotionBinding).btProNow.getWidth());
                        ObjectAnimator promoScaleX = ObjectAnimator.ofFloat(((FragmentPromotionBinding) promotionFragment.binding).btProNow, "ScaleX", 1.0f, 0.97f, 1.0f);
                        ObjectAnimator promoButtonTranslationX = ObjectAnimator.ofFloat(((FragmentPromotionBinding) promotionFragment.binding).btProNow, "TranslationX", 0.0f, -11.0f, 0.0f, 11.0f, 0.0f, -3.0f, 0.0f, 3.0f, 0.0f);
                        ObjectAnimator promoTextTranslationX = ObjectAnimator.ofFloat(((FragmentPromotionBinding) promotionFragment.binding).tvProNow, "TranslationX", 0.0f, -12.0f, 0.0f, 12.0f, 0.0f, -4.0f, 0.0f, 4.0f, 0.0f);
                        ObjectAnimator promoTextTranslationX2 = ObjectAnimator.ofFloat(((FragmentPromotionBinding) promotionFragment.binding).tvProNow, "TranslationX", 0.0f, -12.0f, 0.0f, 12.0f, 0.0f, -4.0f, 0.0f, 4.0f, 0.0f);
                        promoScaleX.setDuration(400L);
                        promoButtonTranslationX.setDuration(500L);
                        promoTextTranslationX.setDuration(500L);
                        promoTextTranslationX2.setDuration(500L);
                        promoButtonTranslationX.setStartDelay(200L);
                        promoTextTranslationX.setStartDelay(200L);
                        promoTextTranslationX2.setStartDelay(200L);
                        AnimatorSet promotionSet = new AnimatorSet();
                        promotionSet.play(promoScaleX).with(promoButtonTranslationX).with(promoTextTranslationX).with(promoTextTranslationX2);
                        promotionSet.setStartDelay(500L);
                        promotionFragment.animatorSet = promotionSet;
                    }
                }
                AnimatorSet promotionStartSet = promotionFragment.animatorSet;
                if (promotionStartSet != null && promotionFragment.binding != null) {
                    promotionStartSet.start();
                    promotionFragment.postDelayedWithLifecycle(((FragmentPromotionBinding) promotionFragment.binding).animBtnJoinNow, 3000L, promotionFragment);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationPause(Animator animator) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 1:
                super.onAnimationPause(animator);
                ((AiBeautyFragment) obj).setItemVisible(4, false);
                return;
            default:
                super.onAnimationPause(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                super.onAnimationStart(animator);
                ((AiBeautyFragment) obj).setItemVisible(4, true);
                return;
            case 2:
                PresenterView2 presenterView2 = (PresenterView2) obj;
                String p1 = presenterView2.getDebugName();
                String q1 = presenterView2.getFragmentTag();
                Logger2.log(3, q1, "onAnimationStart " + p1);
                // The debug name is read once and used for both the log line and the dispatch, so
                // both refer to the same value.
                EventBusHelper.dispatch(p1);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
