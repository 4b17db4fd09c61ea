/*
 * Rating dialog with five Lottie stars, an emoji and a rate button that stays disabled and half
 * transparent until a rating exists. onViewCreated loads the star animations and sends handler
 * message 0 after 400 ms. scheduleStarFrame then plays one star and queues another handler
 * message. startStarAnimation acts once per instance: it resets the stars to empty images, swings
 * star 5 and starts its breathing light a second later. applyRatingResult maps currentRating to
 * texts, emoji and button state, and onDestroyView cancels any star animation still playing.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.databinding.FragmentRateFivestarBinding;

import lornenor.pictureeditor.photoeditor.R;

public class RateFiveStarFragment extends AnimatedFragment<FragmentRateFivestarBinding> implements View.OnClickListener {

    /**
     * Receives the delayed numbered messages from onViewCreated and scheduleStarFrame, and the
     * delayed breathing-light runnable.
     */
    public final MessageDispatcher handler = new MessageDispatcher(6, this);

    /**
     * Both emoji animations are created on the first applyRatingResult and reused by later calls.
     */
    public ScaleAnimation scaleAnimation;
    public AlphaAnimation alphaAnimation;

    /**
     * Created lazily by startStarAnimation and kept for the life of the fragment.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Set by the first startStarAnimation, so any later call returns at once.
     */
    public boolean hasStarted;
    public ImageView emojiView;
    /**
     * 0 means no rating. applyRatingResult gives 1 to 5 their own texts, and any other non-zero
     * value gets blank texts with the button enabled.
     */
    public int currentRating = 0;

    public LottieAnimationView star1View;
    public LottieAnimationView star2View;
    public LottieAnimationView star3View;
    public LottieAnimationView star4View;
    public LottieAnimationView star5View;
    public View breathingLightView;
    public RateListener rateListener;

    @Override
    public final String getFragmentTag() {
        return "RateFragment";
    }

    @Override
    public final FragmentRateFivestarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRateFivestarBinding.inflate(inflater, container, false);
    }

    @Override
    public final View findContentView(View v) {
        return v.findViewById(R.id.ll_container);
    }

    @Override
    public final View findOverlayView(View v) {
        return v.findViewById(R.id.full_mask_layout);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // 安全停止Lottie动画
        stopAnimationIfPlaying(star1View);
        stopAnimationIfPlaying(star2View);
        stopAnimationIfPlaying(star3View);
        stopAnimationIfPlaying(star4View);
        stopAnimationIfPlaying(star5View);

    }

    /**
     * 停止LottieAnimationView的动画（如果其正在播放）
     * @param lottieView 要停止动画的LottieAnimationView
     */
    public static void stopAnimationIfPlaying(LottieAnimationView lottieView) {
        // Null views are skipped, and a star that is not animating is left untouched.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    @Override
    public final void showWithAnimation() {
        // Both views are made visible before the superclass runs its show step.
        overlayView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        super.showWithAnimation();
    }

    /**
     * True for right-to-left languages; it picks the mirrored empty image for star 5.
     */
    public boolean reverseStars;

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        overlayView.setOnClickListener(new ClickDispatcher4(23, this));


        reverseStars = AppUtils4.isRtlLanguage();
        // Starts disabled at half alpha; applyRatingResult enables the button once currentRating
        // is non-zero.
        binding.btnRate.setEnabled(false);
        binding.btnRate.setAlpha(0.5f);
        binding.btnRate.setText(localeContext.getString(R.string.rate).toUpperCase());
        binding.btnRate.setOnClickListener(new RateStarClickListener(this, 0));
        // 初始化视图
        emojiView = rootView.findViewById(R.id.iv_rate_emoje);
        star1View = rootView.findViewById(R.id.lav_star1);
        star2View = rootView.findViewById(R.id.lav_star2);
        star3View = rootView.findViewById(R.id.lav_star3);
        star4View = rootView.findViewById(R.id.lav_star4);
        star5View = rootView.findViewById(R.id.lav_star5);
        breathingLightView = rootView.findViewById(R.id.v_star5_breathing_light);

        // An exception while loading the animations is ignored. If it happens, the 400 ms message
        // 0 at the end of this block is never sent.
        try {
            setupStarAnimation(star1View);
            setupStarAnimation(star2View);
            setupStarAnimation(star3View);
            setupStarAnimation(star4View);

            star5View.setImageAssetsFolder("anim_res");
            star5View.setAnimation("anim_json/data_rate_star.json");
            star5View.setRepeatCount(0); // 0表示播放一次

            handler.sendEmptyMessageDelayed(0, 400);
        } catch (Exception ignored) {
        }

        // One listener, created with code 1, is shared by all five stars.
        RateStarClickListener starClickListener = new RateStarClickListener(this, 1);
        star1View.setOnClickListener(starClickListener);
        star2View.setOnClickListener(starClickListener);
        star3View.setOnClickListener(starClickListener);
        star4View.setOnClickListener(starClickListener);
        star5View.setOnClickListener(starClickListener);
    }

    /**
     * 设置星星动画的通用方法
     * @param starView 星星动画对应的LottieAnimationView
     */
    public static void setupStarAnimation(LottieAnimationView starView) {
        starView.setImageAssetsFolder("anim_res");
        starView.setAnimation("anim_json/data_star_1_4.json");
        starView.setRepeatCount(0);
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored while animationRunning is set or Animator2 reports busy. Only the
        // cancel view hides the dialog, and any error from hiding is dropped.
        if (animationRunning) {
            return;
        }
        if (Animator2.getInstance().isBusy()) {
            return;
        }
        if (v.getId() == R.id.tv_cancle) {
            try {
                hideWithAnimation();
            } catch (Exception ignored) {
            }
        }
    }

    public static void startStarAnimation(RateFiveStarFragment f) {
        if (f.hasStarted) {
            return;
        }
        f.hasStarted = true;
        // 停止之前的动画
        stopAnimationIfPlaying(f.star1View);
        stopAnimationIfPlaying(f.star2View);
        stopAnimationIfPlaying(f.star3View);
        stopAnimationIfPlaying(f.star4View);
        stopAnimationIfPlaying(f.star5View);
        // 设置初始状态
        f.star1View.setImageResource(R.drawable.rate_star_empty);
        f.star2View.setImageResource(R.drawable.rate_star_empty);
        f.star3View.setImageResource(R.drawable.rate_star_empty);
        f.star4View.setImageResource(R.drawable.rate_star_empty);
        f.star5View.setImageResource(f.reverseStars ? R.drawable.rate_star_empty_5_reverse : R.drawable.rate_star_empty_5);
        f.star5View.setImageResource(f.reverseStars ? R.drawable.rate_star_empty_5_reverse : R.drawable.rate_star_empty_5);

        // 星星5开始旋转动画
        if (f.rotateAnimator == null) {
            // The keyframes 0, -50, 50 and 0 degrees swing star 5 one way, then the other, then
            // back, over 800 ms with a bounce.
            f.rotateAnimator = ObjectAnimator.ofFloat(f.star5View, "rotation", 0f, -50f, 50f, 0f);
        }
        f.rotateAnimator.setInterpolator(new BounceInterpolator());
        f.rotateAnimator.setDuration(800);
        f.rotateAnimator.start();
        
        // 1秒后启动呼吸灯动画
        if (f.breathingLightView != null) {
            // The runnable is only queued when the light view exists; it runs 1000 ms later.
            f.handler.postDelayed(() -> startBreathingLight(f), 1000);
        }
    }

    /**
     * The breathing light behind star 5: it shows and pulses (grows and fades, then back) until the
     * fragment goes.
     */
    public static void startBreathingLight(RateFiveStarFragment f) {
        // A null binding stops the delayed call before it touches any view.
        if (f.binding == null) {
            return;
        }
        // The scale from 1.0 to 1.2 about the centre and the alpha from 1.0 to 0.3 both repeat
        // forever in reverse. With the set's 1000 ms duration, one grow-and-fade takes 1 s and a
        // full pulse takes 2 s.
        ScaleAnimation lightScale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        lightScale.setRepeatCount(Animation.INFINITE);
        lightScale.setRepeatMode(Animation.REVERSE);
        AlphaAnimation lightAlpha = new AlphaAnimation(1.0f, 0.3f);
        lightAlpha.setRepeatCount(Animation.INFINITE);
        lightAlpha.setRepeatMode(Animation.REVERSE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(lightScale);
        set.addAnimation(lightAlpha);
        set.setDuration(1000);
        f.breathingLightView.setVisibility(View.VISIBLE);
        f.breathingLightView.startAnimation(set);
    }

    public static void scheduleStarFrame(RateFiveStarFragment f, LottieAnimationView starView, int frame) {
        // Frame values above 5 end the chain. Otherwise the star plays and message number frame is
        // sent again, after 400 ms for frames below 5 and after 1000 ms for 5: frame 2, for
        // example, is re-sent 400 ms later.
        if (frame > 5) {
            return;
        }
        starView.playAnimation();

        // 不同帧使用不同的间隔时间
        if (frame < 5) {
            f.handler.sendEmptyMessageDelayed(frame, 400);
        } else {
            f.handler.sendEmptyMessageDelayed(frame, 1000);
        }
    }

    public static void applyRatingResult(RateFiveStarFragment f, Context context) {
        // A rating of 0 restores the prompt texts, the five-star emoji and the disabled
        // half-transparent button; any other value sets the texts and enables the button.
        if (f.currentRating != 0) {
            String tip1;
            String tip2;
            String action;
            // 2 and 3 share one set of texts and emoji. Only 5 changes the button text to
            // lib_rate_btn_go_market. Values outside 1 to 5 blank all three texts and leave the
            // emoji as it was.
            switch (f.currentRating) {
                case 1:
                    tip1 = context.getString(R.string.lib_rate_oh_no);
                    tip2 = context.getString(R.string.lib_rate_leave_feedback);
                    action = context.getString(R.string.rate);
                    f.emojiView.setImageResource(R.drawable.rate_emoji1);
                    break;
                case 2:
                case 3:
                    tip1 = context.getString(R.string.lib_rate_oooooops);
                    tip2 = context.getString(R.string.lib_rate_leave_feedback);
                    action = context.getString(R.string.rate);
                    f.emojiView.setImageResource(R.drawable.rate_emoji2);
                    break;
                case 4:
                    tip1 = context.getString(R.string.lib_rate_like_you);
                    tip2 = context.getString(R.string.rate_feedback_four);
                    action = context.getString(R.string.rate);
                    f.emojiView.setImageResource(R.drawable.rate_emoji4);
                    break;
                case 5:
                    tip1 = context.getString(R.string.lib_rate_perfect);
                    tip2 = context.getString(R.string.rate_feedback_five);
                    action = context.getString(R.string.lib_rate_btn_go_market);
                    f.emojiView.setImageResource(R.drawable.rate_emoji5);
                    break;
                default:
                    tip1 = "";
                    tip2 = "";
                    action = "";
            }

            // 设置文本内容
            f.binding.rateResultTip1.setText(tip1);
            f.binding.rateResultTip2.setText(tip2);
            f.binding.btnRate.setText(action);

            // 启用按钮
            f.binding.btnRate.setEnabled(true);
            f.binding.btnRate.setAlpha(1.0f);
        } else {
            f.binding.rateResultTip1.setText(R.string.enjoying_pridavio);
            f.binding.rateResultTip2.setText(R.string.new_five_stars_rate_v2);
            f.emojiView.setImageResource(R.drawable.rate_emoji5);
            f.binding.btnRate.setEnabled(false);
            f.binding.btnRate.setAlpha(0.5f);
        }

        // The set is rebuilt on each call but reuses the cached animations; it grows the emoji
        // from half size and 0.1 alpha to full over 300 ms.
        if (f.scaleAnimation == null) {
            f.scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        if (f.alphaAnimation == null) {
            f.alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        }
        AnimationSet animSet = new AnimationSet(false); // 不共享插值器
        animSet.addAnimation(f.scaleAnimation);
        animSet.addAnimation(f.alphaAnimation);
        animSet.setDuration(300);

        f.emojiView.startAnimation(animSet);
    }

}
