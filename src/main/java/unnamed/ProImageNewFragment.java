/*
 * Drives a subscription paywall fragment that shows a yearly and a weekly plan, starts purchases
 * or restores through ProPresenter and BillingManager, and restyles itself from a ProDiscountBean.
 * Data comes in through the ProView callbacks (showPurchaseResult, showDiscount, updateDiscount,
 * setPurchaseState, setProVisible), each of which writes into the shared view binding. The
 * callbacks that touch views first check isViewReady() and a non-null binding. The selected state
 * of layoutYear and layoutWeek is the one record of the chosen plan: selectPlan writes it and
 * startPurchase reads it. A back press runs a staged retention flow (new-user discount dialog,
 * then a one-time free-trial dialog) before popping back to ProImageContainerFragment. The
 * window's soft-input mode is saved in onResume and put back in onDestroyView.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import org.greenrobot.eventbus.EventBus;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.databinding.FragmentProImageNewBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;
import com.bravonex.pridavio.widget.proview.ItemGroupView;
import com.bravonex.pridavio.widget.proview.AutoScrollTask;
import com.bravonex.pridavio.widget.proview.ItemAnimator;

import lornenor.pictureeditor.photoeditor.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pro subscription page. It shows the yearly and weekly plans and runs purchase and restore
 * through ProPresenter. On back, it may offer a one-time new-user discount or free-trial
 * dialog before closing.
 */
public class ProImageNewFragment extends BaseMvpFragment<FragmentProImageNewBinding, ProView, ProPresenter> implements ProView, View.OnClickListener, Runnable {
    /**
     * Animator that onDestroyView cancels, after removing its listeners, when it is non-null.
     */
    public AnimatorSet joinAnimator;
    /**
     * Tag returned by getFragmentTag and used as the log tag in isCoveredByOtherPage.
     */
    public final String fragmentTag = "ProImageNewFragment";
    /**
     * Integer.MIN_VALUE is a sentinel for "not yet recorded". onResume stores the window's
     * soft-input mode only while this holds, and onDestroyView restores it and resets the
     * sentinel, so a later onResume records a fresh value.
     */
    public int savedSoftInputMode = Integer.MIN_VALUE;
    /**
     * Set when a restore request is sent, so repeated taps on the restore text don't start another
     * refresh. setPurchaseState and setProVisible clear it when the billing result arrives.
     */
    public boolean restoreInProgress;
    public Dialog pendingDialog = null;

    @Override
    public final FragmentProImageNewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentProImageNewBinding.inflate(inflater, container, false);
    }

    @Override
    public final ProPresenter createPresenter(BaseMvpFragment fragment) {
        return new ProPresenter(this);
    }

    @Override
    public final boolean onBackPressed() {
        // -1 means no new-user discount deadline has ever been stored. Once the discount is
        // offered, the key holds an absolute deadline, so this first stage can never run again.
        long discountTime = Preferences.getLong("newUserDiscountTimeDown", -1L);
        if (discountTime == -1L && !BillingHelper.getInstance(localeContext).isPro()) {
            Bundle arguments = getArguments();
            // A missing arguments bundle counts as true, so the discount is offered unless a
            // caller explicitly passes false.
            if (arguments == null || arguments.getBoolean("autoShowNewUserDiscount", true)) {
                ProPresenter goodsManager = presenter;
                ProPurchaseBean mYearGoods = goodsManager.yearlyPurchase;
                ProPurchaseBean mWeeklyGoods = goodsManager.weeklyPurchase;
                // 1.年周商品都存在 2.不是打折商品 3.年费商品不是省减的
                if (mYearGoods != null && mWeeklyGoods != null && !mYearGoods.isHolidayDiscount()
                        && !mWeeklyGoods.isHolidayDiscount() && !mYearGoods.isNewUserDiscount()) {
                    // Searches all yearly purchases for the one whose offer id equals "discount25"
                    // and stops at the first match. If none matches, discountBean stays null and
                    // the free-trial stage is tried next.
                    List list = goodsManager.productSource.getYearlyPurchases();
                    Iterator iterator = list.iterator();
                    ProPurchaseBean discountBean = null;
                    while (iterator.hasNext()) {
                        ProPurchaseBean bean = (ProPurchaseBean) iterator.next();
                        if (TextUtils.equals("discount25", bean.getOfferId())) {
                            // Tags the matched bean with discount type 1 before it replaces the
                            // presenter's yearly purchase. Price rendering elsewhere may read that
                            // tag.
                            bean.setDiscountType(1);
                            discountBean = bean;
                            break;
                        }
                    }
                    if (discountBean != null) {
                        goodsManager.yearlyPurchase = discountBean;
                        // 新用户折扣倒计时4小时
                        Preferences.putLong("newUserDiscountTimeDown", System.currentTimeMillis() + 14400000L);
                        // The price refresh is posted to the presenter's handler instead of being
                        // called directly, so it runs on that handler's thread after this back
                        // press has been handled.
                        goodsManager.handler.post(goodsManager::refreshPriceUi);
                        Analytics.logEvent(localeContext, "Discount_PV", "25%");
                        // Forces the yearly plan to be selected so the discounted offer is the one
                        // a purchase would buy.
                        selectPlan(true);

                        // 新用户特惠弹框
                        AppCompatActivity activity = host;
                        ProDialogListener listener = new ProDialogListener(this, 0);
                        View contentView = null;
                        try {
                            // The inflation is retried once with the same call. If both attempts
                            // throw, contentView stays null, no dialog is shown, and the method
                            // still returns true below.
                            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_retain_local_discount, null);
                        } catch (Exception e) {
                            try {
                                contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_retain_local_discount, null);
                            } catch (Exception ex) {
                            }
                        }
                        if (contentView != null) {
                            Dialog dialog = new Dialog(activity, R.style.BaseDialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(contentView);
                            Window window = dialog.getWindow();
                            // A transparent window background (color 0), so only the inflated
                            // layout's own shape shows around the dialog.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            ViewGroup.LayoutParams params = window.getAttributes();
                            // Fixes the dialog at 280 × 338 dp, converted to pixels for the
                            // current screen density.
                            params.width = DensityUtils.dpToPx(activity, 280.0f);
                            params.height = DensityUtils.dpToPx(activity, 338.0f);
                            window.setGravity(Gravity.CENTER);
                            window.setAttributes((WindowManager.LayoutParams) params);
                            // 倒计时
                            TimeDownTextView tvTime = contentView.findViewById(R.id.tv_timedown);
                            long newUserDiscountRemaining = PurchaseCache.getNewUserDiscountRemaining();
                            // The countdown starts only for a positive remaining time. At zero or
                            // below the text view is left as inflated.
                            if (newUserDiscountRemaining > 0) {
                                tvTime.startCountdown(newUserDiscountRemaining);
                            }
                            dialog.setCancelable(true);
                            // Back can dismiss the dialog, but touches outside it are ignored. The
                            // cancel listener receives tvTime, the same countdown view.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnCancelListener(new TimeDownCancelListener(tvTime));
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener3(tvTime, dialog, 1));
                            contentView.findViewById(R.id.tv_btn)
                                    .setOnClickListener(new RetainConfirmListener(activity, tvTime, dialog, listener));
                            dialog.show();
                        }
                        // The back press is consumed even when no dialog could be inflated, so the
                        // page stays open after the discount has been armed.
                        return true;
                    }
                }
            }
        }
        // 仅触发一次 && 免费试用可用
        if (!Preferences.getBoolean("hasShowedTetain", false) && !BillingHelper.getInstance(localeContext).isPro()
                && presenter.isFreeTrialAvailable()) {
            // The flag is written before the dialog is shown, so this free-trial prompt appears at
            // most once, even if the user then dismisses it.
            Preferences.putBoolean("hasShowedTetain", true);
            Analytics.logEvent(localeContext, "FreeUse_PV", "FreeUse3d");
            selectPlan(true);
            CommonDialogBuilder builder = new CommonDialogBuilder(host);
            // The dialog cannot be dismissed by back or by an outside touch. The user must choose
            // a button, and each button reports to this fragment through ProDialogListener with
            // code 2 (positive) or 1 (cancel).
            builder.cancelable = false;
            builder.cancelOnTouchOutside = false;
            builder.showClose = false;
            builder.showTitle = false;
            builder.setLayout(R.layout.dialog_retain_pro);
            builder.negativeText = builder.context.getString(R.string.common_cancel);
            builder.setPositiveButton(R.string.enable);
            builder.positiveListener = new ProDialogListener(this, 2);
            builder.cancelListener = new ProDialogListener(this, 1);
            builder.build().show();
            return true;
        }
        // 无挽留需求，正常关闭
        Analytics.setMaterialName(null);
        // Pops back to ProImageContainerFragment rather than closing this fragment alone, and true
        // is returned so the activity does no default back handling.
        AppUtils3.popBackStackToFragment(host, ProImageContainerFragment.class);
        return true;
    }

    /** 选中订阅计划 */
    public final void selectPlan(boolean isYear) {
        // The plan is kept only as the selected state of the two layouts and their state icons.
        // startPurchase later reads layoutYear.isSelected(), so both branches must keep exactly
        // one layout selected.
        if (isYear) {
            binding.layoutWeek.setSelected(false);
            binding.ivWeekState.setSelected(false);
            // 年费
            binding.layoutYear.setSelected(true);
            binding.ivYearState.setSelected(true);
            // 按钮文案
            if (presenter.isFreeTrialAvailable()) {
                binding.tvProNow.setText(localeContext.getString(R.string.start_free_trial));
            } else {
                binding.tvProNow.setText(localeContext.getString(R.string.continue_title));
            }
        } else {
            binding.layoutYear.setSelected(false);
            binding.ivYearState.setSelected(false);
            // 周费
            binding.layoutWeek.setSelected(true);
            binding.ivWeekState.setSelected(true);
            // 按钮文案
            binding.tvProNow.setText(localeContext.getString(R.string.continue_title));
        }
    }

    /** 开始订阅流程 */
    public final void startPurchase() {
        if (binding == null) {
            return;
        }
        // Without a network connection, a short centered toast is shown and no purchase is
        // started.
        if (!StringUtils.isNetworkAvailable(localeContext)) {
            CommonUtils.showCenterToast(Toast.LENGTH_SHORT, localeContext.getString(R.string.hair_loading_failed));
            return;
        }
        // Reads the plan from the view state set by selectPlan. If neither layout is selected,
        // this falls to the weekly branch.
        if (binding.layoutYear.isSelected()) {
            // 年费
            ((ProPresenter) presenter).startPurchase(host, "pridavio.photoeditor.yearly");
        } else {
            // 周费
            ((ProPresenter) presenter).startPurchase(host, "pridavio.photoeditor.weekly");
        }
    }


    @Override
    public final void showPurchaseLoading() {
        // Only reloads the background image, without the refresh flag. No separate loading
        // indicator is shown here.
        loadBackgroundImage(false);
    }

    @Override
    public final void hidePurchaseDialog() {
        if (!isViewReady() || binding == null) return;

        // Hides the holiday name, then shows the countdown only when PurchaseCache reports
        // positive remaining time. Otherwise the countdown view is hidden.
        ViewUtils.setVisible(binding.tvHolidayName, false);
        long remaining = PurchaseCache.getNewUserDiscountRemaining();
        if (remaining <= 0) {
            ViewUtils.setVisible(binding.tvTimedown, false);
        } else {
            binding.tvTimedown.setVisibility(View.VISIBLE);
            binding.tvTimedown.startCountdown(remaining);
        }
    }

    @Override
    public final void showDiscount(ProDiscountBean data) {
        if (!isViewReady() || binding == null) return;
        // 协议
        String description = presenter.buildSubscriptionTerms();
        String terms = localeContext.getString(R.string.settings_terms) + " | ";
        String policy = localeContext.getString(R.string.settings_policy);
        String detail = description + terms + policy;
        SpannableString spannable = new SpannableString(detail);
        int termsStart = detail.indexOf(terms);
        int termsEnd = terms.length() + termsStart;
        int policyStart = detail.indexOf(policy);
        int policyEnd = policy.length() + policyStart;
        // If either label cannot be found, nothing is styled and tvProDetail keeps its previous
        // text.
        if (termsStart == -1 || policyStart == -1) return;
        // ProTermsSpan with codes 0 and 1 makes the terms and policy ranges clickable. The terms
        // range includes the " | " separator, because termsEnd is measured over the whole terms
        // string.
        spannable.setSpan(new ProTermsSpan(this, 0), termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ProTermsSpan(this, 1), policyStart, policyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String textColorString = "";
        String linkColorString = "";
        if (data != null) {
            if (!TextUtils.isEmpty(data.mDiscribeTextColor)) {
                textColorString = data.mDiscribeTextColor;
            }
            if (!TextUtils.isEmpty(data.mDiscribeTextBtnColor)) {
                linkColorString = data.mDiscribeTextBtnColor;
            }
        }
        int textColor = localeContext.getColor(R.color.normal_gray_6e);
        int linkColor = localeContext.getColor(R.color.normal_gray_e7);
        // Server colors replace the resource defaults only when both the text color and the link
        // color are present. If only one is present, both defaults are kept.
        if (!TextUtils.isEmpty(textColorString) && !TextUtils.isEmpty(linkColorString)) {
            textColor = Color.parseColor(textColorString);
            linkColor = Color.parseColor(linkColorString);
        }
        spannable.setSpan(new ForegroundColorSpan(linkColor), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span is in dp (second argument true), so both links render at 10 dp, whatever
        // the TextView's own text size.
        spannable.setSpan(new AbsoluteSizeSpan(10, true), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(linkColor), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProDetail.setTextColor(textColor);
        binding.tvProDetail.setText(spannable);
        // LinkMovementMethod is needed for the click spans to receive taps. Highlight color 0
        // removes the tint drawn over a tapped link.
        binding.tvProDetail.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProDetail.setHighlightColor(0);
    }

    @Override
    public final void updateDiscount(ProDiscountBean data) {
        if (!isViewReady() || binding == null) return;
        try {
            // Remaining time is the end time minus now in ms. For example, an end time 90,000 ms
            // ahead gives a 90-second countdown. An end time in the past gives a negative value,
            // which is still passed on.
            long time = data.mEndTime - System.currentTimeMillis();
            binding.tvTimedown.setVisibility(View.VISIBLE);
            binding.tvTimedown.startCountdown(time);
            if (!TextUtils.isEmpty(data.mProTimeTextColor)) {
                binding.tvTimedown.setTextColor(Color.parseColor(data.mProTimeTextColor));
            }
            // The holiday name and background image are applied only when an image path is
            // present. Without it, the benefit carousel keeps scrolling.
            if (!TextUtils.isEmpty(data.mProImagePath)) {
                if (data.mHolidayName != null) {
                    ViewUtils.setVisible(binding.tvHolidayName, true);
                    binding.tvHolidayName.setText(TranslateUtils.getFestivalTitle(localeContext, data.mHolidayName));
                    if (!TextUtils.isEmpty(data.mDiscountNameColor)) {
                        binding.tvHolidayName.setTextColor(Color.parseColor(data.mDiscountNameColor));
                    }
                }

                // Hides the benefit carousel, then stops its auto-scroll. The posted callbacks of
                // both animators and of the scroll task are removed, and running is cleared.
                // onPurchaseRestored later restarts the scroll with start().
                ViewUtils.setGroupVisible(binding.rvProDescriber, false);
                // 暂停自动滚动
                ItemGroupView rvProDescriber = binding.rvProDescriber;
                AutoScrollTask scrollTask = rvProDescriber.autoScrollTask;
                ItemAnimator scrollAnimator = (ItemAnimator) scrollTask.animator;
                if (scrollAnimator != null) {
                    scrollAnimator.groupView.itemsLayout.removeCallbacks(scrollAnimator.task);
                }
                ((ItemGroupView) scrollTask.owner).itemsLayout.removeCallbacks(scrollTask);
                scrollTask.running = false;
                ItemAnimator itemAnimator = rvProDescriber.itemAnimator;
                if (itemAnimator != null) {
                    itemAnimator.groupView.itemsLayout.removeCallbacks(itemAnimator.task);
                }
                // Loads the server banner into the background image, falling back to the bundled
                // pro banner.
                AppUtils.loadImageWithDefault(1, data.mProImagePath, R.mipmap.pro_banner_image, binding.ivProBgimage);
            }
            if (!TextUtils.isEmpty(data.mTextCarouselGradientBgColor)) {
                // Expects a comma-separated list of color strings and builds a gradient only for
                // two or more entries. With BOTTOM_TOP, "#FF0000,#0000FF" shades from red at the
                // bottom to blue at the top.
                String[] colors = data.mTextCarouselGradientBgColor.split(",");
                if (colors.length > 1) {
                    // 创建GradientDrawable
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int[] colorArray = new int[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        colorArray[i] = Color.parseColor(colors[i]);
                    }
                    gradientDrawable.setColors(colorArray);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    gradientDrawable.setCornerRadius(0);
                    binding.gradientBg.setBackground(gradientDrawable);
                }
            }
            if (!TextUtils.isEmpty(data.mProBottomContainerBgColor)) {
                View bottomBg = binding.bottomBg;
                String bottomColor = data.mProBottomContainerBgColor;
                if (!TextUtils.isEmpty(bottomColor) && bottomBg != null) {
                    try {
                        // All four corner radii are 0 dp, so the server color fills the bottom
                        // area with square corners. A bad color string is swallowed by the inner
                        // catch.
                        int topLeft = DensityUtils.dpToPx(localeContext, 0.0f);
                        int topRight = DensityUtils.dpToPx(localeContext, 0.0f);
                        int bottomRight = DensityUtils.dpToPx(localeContext, 0.0f);
                        int bottomLeft = DensityUtils.dpToPx(localeContext, 0.0f);
                        RoundColorDrawable bottomDrawable = new RoundColorDrawable(Color.parseColor(bottomColor));
                        bottomDrawable.setRadius(topLeft, topRight, bottomRight, bottomLeft);
                        bottomBg.setBackground(bottomDrawable);
                    } catch (Exception e) {
                    }
                }
            }
            // 设置年,周订阅的文字颜色
            if (!TextUtils.isEmpty(data.mYearBtnTextColor)) {
                // The yearly text color is applied to the titles and prices of both the yearly and
                // the weekly plan.
                int yearTextColor = Color.parseColor(data.mYearBtnTextColor);
                binding.tvWeekTitle.setTextColor(yearTextColor);
                binding.tvWeekPrice.setTextColor(yearTextColor);
                binding.tvYearTitle.setTextColor(yearTextColor);
                binding.tvYearPrice.setTextColor(yearTextColor);
            }
            if (!TextUtils.isEmpty(data.mYearBtnTextSubtitleColor)) {
                int yearTextColor = Color.parseColor(data.mYearBtnTextSubtitleColor);
                binding.tvYearDes.setTextColor(yearTextColor);
            }
            // Both the background and the stroke color are needed. The stroke color is then reused
            // for the save badge, both state icons and the continue button's border.
            if (!TextUtils.isEmpty(data.mTextCarouselYearBtnStokeColor) && !TextUtils.isEmpty(data.mTextCarouselYearBtnBgColor)) {
                binding.layoutYear.setBackground(ViewUtils.createRoundBackground(localeContext, data.mTextCarouselYearBtnBgColor, data.mTextCarouselYearBtnStokeColor));
                binding.layoutWeek.setBackground(ViewUtils.createRoundBackground(localeContext, data.mTextCarouselYearBtnBgColor, data.mTextCarouselYearBtnStokeColor));
                GradientDrawable saveBgDrawable = new GradientDrawable();
                saveBgDrawable.setShape(GradientDrawable.RECTANGLE);
                saveBgDrawable.setColor(Color.parseColor(data.mTextCarouselYearBtnStokeColor));
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0F, localeContext.getResources().getDisplayMetrics());
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
                // Here bottom-right is 0, so the save badge has three corners rounded at 11 dp and
                // one square corner.
                saveBgDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, radius, radius});
                binding.tvWeeklySaveBg.setBackground(saveBgDrawable);
                ViewUtils.tintImage(binding.ivWeekState, data.mTextCarouselYearBtnStokeColor);
                ViewUtils.tintImage(binding.ivYearState, data.mTextCarouselYearBtnStokeColor);
                // 继续按钮的边框
                ViewUtils.setButtonStroke(localeContext, binding.btProNow, data.mTextCarouselYearBtnStokeColor, 16);
            }

            if (!TextUtils.isEmpty(data.mSaveRatioTextColor)) {
                binding.tvWeeklySave.setTextColor(Color.parseColor(data.mSaveRatioTextColor));
            }
            if (!TextUtils.isEmpty(data.mRestoreTextColor)) {
                binding.tvRestoreTitle.setTextColor(Color.parseColor(data.mRestoreTextColor));
            }
            if (!TextUtils.isEmpty(data.mPurchasedTextColor)) {
                binding.tvSuccessTitle.setTextColor(Color.parseColor(data.mPurchasedTextColor));
            }
            if (!TextUtils.isEmpty(data.mPurchasedTitleIconPach)) {
                AppUtils.loadImageWithDefault(1, data.mPurchasedTitleIconPach, R.drawable.icon_pro_title, binding.ivSuccessLogo);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public final void onPurchaseRestored() {
        if (!isViewReady() || binding == null) return;
        // Clears the discount decorations and brings back the benefit carousel, restarting the
        // auto-scroll that updateDiscount stopped.
        ViewUtils.setVisible(binding.tvHolidayName, false);
        binding.tvTimedown.setVisibility(View.GONE);
        ViewUtils.setGroupVisible(binding.rvProDescriber, true);
        binding.rvProDescriber.autoScrollTask.start();
    }

    @Override
    public final void setPurchaseState(boolean isPurchased, boolean isNewPurchase) {
        // A billing result ends any pending restore, so the restore text can send a new request.
        if (restoreInProgress) {
            restoreInProgress = false;
        }

        // Only the purchased branch depends on whether the result came from a restore. Not
        // purchased after a new purchase shows the restore-failed dialog only when
        // isCoveredByOtherPage returns true.
        boolean isRestore = !isNewPurchase;
        if (isPurchased) {
            updateSuccessView(true, isRestore);
        } else if (isNewPurchase && isCoveredByOtherPage()) {
            CommonDialogBuilder builder = new CommonDialogBuilder(host);
            builder.setTitle(R.string.restore_failed);
            builder.setLayout(R.layout.dialog_restore_completed);
            builder.cancelable = true;
            builder.showNegative = false;
            builder.setPositiveButton(R.string.common_ok);
            // The more-info icon in the dialog layout gets its own listener (code 1), separate
            // from the OK button.
            RestoreDialogClickListener moreInfoListener = new RestoreDialogClickListener(this, 1);
            builder.clickListeners.put(R.id.drc_iv_more_info, moreInfoListener);
            builder.build().show();
        }
        // The background image is reloaded (not as a refresh) on every billing result, whichever
        // branch ran.
        loadBackgroundImage(false);
    }

    @Override
    public final View getTopView() {
        if (binding == null) return null;
        // The back button is returned as this page's top view. Before the binding exists, null is
        // returned.
        return binding.ivBack;
    }

    @Override
    public final void setProVisible(boolean isPurchased) {
        // The restore flag is cleared before the readiness checks, so it is reset even when
        // nothing else happens.
        restoreInProgress = false;

        if (!isViewReady()) return;
        if (host == null) return;

        if (!isCoveredByOtherPage()) return;

        // The state change runs as PurchaseRunnable (code 2) on the UI thread, because this
        // callback may arrive from a billing thread.
        host.runOnUiThread(new PurchaseRunnable(this, isPurchased, 2));
    }

    public final boolean isCoveredByOtherPage() {
        // The expected container depends on the host: full_fragment_container for MainActivity,
        // top_fragment_container for any other host.
        int viewId = R.id.top_fragment_container;
        if (host instanceof MainActivity) {
            viewId = R.id.full_fragment_container;
        }

        Fragment fragment = AppUtils3.findActiveFragment(host, ProImageContainerFragment.class);
        if (fragment == null) return false;
        // Returns true only when an active ProImageContainerFragment exists and sits in the
        // expected container. A missing container fragment gives false.
        if (fragment.getId() == viewId) {
            Logger2.log(fragmentTag, "onPurchasesUpdated not in top");
            return true;
        }
        return false;
    }

    @Override
    public final void showPurchaseResult(ProPurchaseBean monthData, ProPurchaseBean weekData, ProDiscountBean data) {
        if (!isViewReady() || binding == null) return;
        // 填充订阅选项
        binding.tvWeekTitle.setText(getString(R.string.pro_weekly));
        binding.tvWeekPrice.setText(EditorProUtils.getWeeklyPriceText(localeContext, weekData));

        // The monthData parameter holds the yearly product. During a holiday or new-user discount
        // it shows "first year" and "then" prices, with "--" standing in for an empty price
        // string.
        if (monthData.isHolidayDiscount() ||
                monthData.isNewUserDiscount()
        ) {
            // 优惠期
            binding.tvYearTitle.setText(String.format(localeContext.getString(R.string.first_year_price), TextUtils.isEmpty(monthData.getDiscoutntPriceString()) ? "--" : monthData.getDiscoutntPriceString()));
            binding.tvYearDes.setText(String.format(localeContext.getString(R.string.then_s_year), TextUtils.isEmpty(monthData.getOriginalPriceString()) ? "--" : monthData.getOriginalPriceString()));
            binding.tvYearOriginalPrice.setText(EditorProUtils.getYearlyPriceText(localeContext, monthData));
            // The discounted branch shows the struck-through original price and hides the normal
            // price and the save badge. The non-discounted branch does the reverse.
            binding.tvYearOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvYearPrice.setVisibility(View.INVISIBLE);
            binding.tvWeeklySave.setVisibility(View.INVISIBLE);
            binding.tvWeeklySaveBg.setVisibility(View.INVISIBLE);
            // New-user discounts use the bundled badge images. A holiday discount shows the badge
            // only when the server supplies both the icon and its background, otherwise the badge
            // is hidden.
            if (monthData.isNewUserDiscount()) {
                binding.ivOffBg.setImageResource(R.drawable.icon_pro_discount_bg_new);
                binding.ivOff.setImageResource(R.drawable.icon_pro_discount_new);
                binding.layoutOff.setVisibility(View.VISIBLE);
            } else if (data != null && !TextUtils.isEmpty(data.mDiscountIconPath)
                    && !TextUtils.isEmpty(data.mDiscountIconBgPath)) {
                binding.layoutOff.setVisibility(View.VISIBLE);
                Glide.with(localeContext).load(data.mDiscountIconBgPath).placeholder(R.color.transparent).into(binding.ivOffBg);
                Glide.with(localeContext).load(data.mDiscountIconPath).placeholder(R.color.transparent).into(binding.ivOff);
            } else {
                binding.layoutOff.setVisibility(View.INVISIBLE);
            }
        } else {
            // A free-trial title embeds the trial description. Otherwise the plain yearly title is
            // used.
            if (monthData.isCanFreeTry()) {
                binding.tvYearTitle.setText(String.format(getString(R.string.free_try_days), monthData.getFreeTryDes()));
            } else {
                binding.tvYearTitle.setText(getString(R.string.pro_yearly));
            }
            binding.tvYearDes.setText(String.format(localeContext.getString(R.string.price_year_pre_week), TextUtils.isEmpty(monthData.getAverageWeeklyPrice()) ? "--" : monthData.getAverageWeeklyPrice()));
            binding.tvYearPrice.setText(EditorProUtils.getYearlyPriceText(localeContext, monthData));
            binding.tvYearPrice.setVisibility(View.VISIBLE);
            binding.tvYearOriginalPrice.setVisibility(View.INVISIBLE);
            ProPresenter proPresenter = presenter;
            // The save ratio reads the presenter's current yearly and weekly purchases, not the
            // parameters of this method.
            ProPurchaseBean yearData = proPresenter.yearlyPurchase;
            String save = "";
            if (yearData != null) {
                long yearMicros = yearData.getOriginalPriceAmountMicros();
                if (yearMicros > 0) {
                    try {
                        ProPurchaseBean weekDate = proPresenter.weeklyPurchase;
                        BigDecimal yearAmount = null;
                        if (weekDate != null) {
                            // Weekly price × 52 gives a yearly equivalent in micros. A ratio is
                            // shown only when that is greater than the real yearly price, so a
                            // zero or higher-priced weekly plan yields no badge.
                            long yearFromWeek = (weekDate.getOriginalPriceAmountMicros() * 52);
                            if (yearFromWeek > yearMicros) {
                                yearAmount = new BigDecimal(String.valueOf(yearFromWeek));
                            }
                        }
                        if (yearAmount != null) {
                            // Computes (weekly × 52 − yearly) / (weekly × 52), truncated to 4
                            // decimals, ×100, then truncated to a whole number. Example: weekly
                            // 4,990,000 micros → 259,480,000; yearly 29,990,000 → 229,490,000 /
                            // 259,480,000 = 0.8844 → 88.44 → "88%".
                            BigDecimal yearQuotient = yearAmount.subtract(new BigDecimal(String.valueOf(yearMicros))).divide(yearAmount, 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(0, RoundingMode.DOWN);
                            String ratio = yearQuotient.toPlainString() + "%";
                            // Wraps the percentage as left-to-right text, so "88%" keeps its digit
                            // and sign order inside right-to-left UI text.
                            String saveNums = BidiFormatter.getInstance(AppUtils4.isRtlLanguage()).unicodeWrap(ratio, TextDirectionHeuristicsCompat.LTR).toString();
                            save = proPresenter.context.getString(R.string.discount) + " " + saveNums;
                        }
                    } catch (Exception e) {
                        Logger2.error(proPresenter.TAG, "refreshSaveRatio error", e);
                    }
                }
            }
            // An empty result, from a missing price, no saving or a caught exception, hides both
            // the save text and its background.
            if (TextUtils.isEmpty(save)) {
                binding.tvWeeklySave.setVisibility(View.INVISIBLE);
                binding.tvWeeklySaveBg.setVisibility(View.INVISIBLE);
            } else {
                binding.tvWeeklySave.setText(save);
                binding.tvWeeklySave.setVisibility(View.VISIBLE);
                binding.tvWeeklySaveBg.setVisibility(View.VISIBLE);
            }
            binding.layoutOff.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadBackgroundImage(boolean isRefresh) {
        if (null == binding) {
            return;
        }

        // The load runs as a LoadImageTask (code 6) posted to the background image view through
        // postWithLifecycle. isRefresh is true only for configuration changes.
        postWithLifecycle(binding.ivProBgimage, new LoadImageTask(this, isRefresh, 6));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In right-to-left languages the save badge background and the discount badge background
        // are mirrored horizontally, so their shapes point the other way.
        if (AppUtils4.isRtlLanguage()) {
            binding.tvWeeklySaveBg.setScaleX(-1);
            binding.ivOffBg.setScaleX(-1);
        }
        // The original yearly price is always drawn struck through. It is visible only while a
        // discount is shown.
        binding.tvYearOriginalPrice.getPaint().setStrikeThruText(true);

        // icon列表
        SliderStyleMetrics styleMetrics = new SliderStyleMetrics(localeContext);
        // The same benefits list is given to the carousel and to the item transformer
        // (MultiplexHandler code 4).
        ArrayList list = presenter.buildProBenefits();
        binding.rvProDescriber.setItems(list, styleMetrics);
        binding.rvProDescriber.setMOnTransformItem(new MultiplexHandler(4, this, list));

        // 协议
        binding.tvProDetail.setMovementMethod(LinkMovementMethod.getInstance());

        // The success view is applied from the current pro state before products load. If the user
        // is already pro, the product area is hidden right away and a PurchasedEvent is posted.
        updateSuccessView(BillingHelper.getInstance(localeContext).isPro(), false);
        presenter.loadProducts("");
        ProPresenter proPresenter = presenter;
        BillingManager purchaseManager = BillingManager.instance;
        // The presenter is the callback for the purchase refresh and the subscription query. The
        // refresh is called with both flags false, while the restore path passes true, true.
        purchaseManager.refreshPurchases(false, false, proPresenter);
        purchaseManager.querySubscriptions(proPresenter);
        // The yearly plan is selected by default, so startPurchase always finds a selected plan.
        selectPlan(true);

        // On screens 600 dp wide or more the animated join button is hidden and gets no listener.
        // Narrower screens play it through TargetAnimatorListener (code 12).
        if (getResources().getConfiguration().screenWidthDp >= 600) {
            binding.animBtnJoinNow.setVisibility(View.GONE);
        } else {
            binding.animBtnJoinNow.setVisibility(View.VISIBLE);
            binding.animBtnJoinNow.addAnimatorListener(new TargetAnimatorListener(12, this));
        }
        // 点击事件
        binding.ivQA.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.layoutWeek.setOnClickListener(this);
        binding.layoutYear.setOnClickListener(this);
        binding.btProNow.setOnClickListener(this);
        binding.tvRestoreTitle.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Plan switching works even for pro users. Every other button is ignored when ProManager
        // reports pro.
        if (id == R.id.layoutYear) {
            selectPlan(true);
        } else if (id == R.id.layoutWeek) {
            selectPlan(false);
        } else if (!ProManager.getInstance().isPro()) {
            if (id == R.id.iv_q_a) {
                openHelpPage();
                Analytics.logEvent(localeContext, "ProPageClick", "Help");
            } else if (id == R.id.iv_back) {
                Analytics.logEvent(localeContext, "ProPageClick", "Close");
                // The close button follows the same retention flow as a system back press.
                onBackPressed();
            } else if (id == R.id.tvRestoreTitle) {
                if (!StringUtils.isNetworkAvailable(localeContext)) {
                    CommonUtils.showCenterToast(Toast.LENGTH_SHORT, localeContext.getString(R.string.hair_loading_failed));
                    return;
                }
                // Only one restore request is sent at a time. Further taps are dropped until a
                // billing callback clears the flag.
                if (!restoreInProgress) {
                    restoreInProgress = true;
                    BillingManager.instance.refreshPurchases(true, true, ((ProPresenter) presenter));
                }
            } else if (id == R.id.btProNow) {
                startPurchase();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (host == null) return;
        Window window = host.getWindow();
        if (window == null) return;

        // The original mode is captured only on the first resume, so a resume after the adjust
        // mode was already overridden does not record the overridden value.
        if (savedSoftInputMode == Integer.MIN_VALUE) {
            // 记录输入法状态
            savedSoftInputMode = window.getAttributes().softInputMode;
        }
        // 覆盖默认设置,防止挤压背景
        int flag = savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        flag |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        window.setSoftInputMode(flag);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change reloads the background image as a refresh.
        loadBackgroundImage(true);
    }

    @Override
    public final void onDestroyView() {
        // Restores the soft-input mode recorded in onResume, then resets the sentinel so the next
        // resume records again.
        if (savedSoftInputMode != Integer.MIN_VALUE) {
            // 退出后恢复状态
            if (host != null && host.getWindow() != null) {
                host.getWindow().setSoftInputMode(savedSoftInputMode);
            }
            savedSoftInputMode = Integer.MIN_VALUE;
        }
        // The close event carries the presenter's source fields and is posted before
        // super.onDestroyView.
        EventBus.getDefault().post(new ProCloseEvent(presenter.proFrom, presenter.proFromIdentify));
        super.onDestroyView();
        if (joinAnimator != null) {
            joinAnimator.removeAllListeners();
            joinAnimator.cancel();
        }
        // 清除按钮动画监听器并停止动画
        if (null != binding) {
            binding.animBtnJoinNow.removeAllAnimatorListeners();
            binding.animBtnJoinNow.cancelAnimation();
        }
        binding.tvTimedown.stopCountdown();

    }

    @Override
    public final String getFragmentTag() {
        return fragmentTag;
    }

    public final void openFragment(Class cls) {
        // Does nothing if a fragment of that class is already present, so repeated taps don't
        // stack copies.
        if (AppUtils3.findFragment(host, cls) != null) return;
        // The container and the top-in/top-out animations follow the same host-based choice as
        // isCoveredByOtherPage.
        int containerId = R.id.top_fragment_container;
        if (host instanceof MainActivity) {
            containerId = R.id.full_fragment_container;
        }
        AppUtils3.showFragment(host, cls, containerId, R.anim.top_in, R.anim.top_out, null);
    }

    public final void openHelpPage() {
        if (AppUtils3.findFragment(host, HelpFragment.class) != null) return;
        int containerId = R.id.top_fragment_container;
        if (host instanceof MainActivity) {
            containerId = R.id.full_fragment_container;
        }
        Bundle bundle = new Bundle();
        // The help page opens at tab position 2 through the "Key.Help.TabPosition" argument.
        bundle.putInt("Key.Help.TabPosition", 2);
        AppUtils3.showFragment(host, HelpFragment.class, containerId, R.anim.top_in, R.anim.top_out, bundle);
    }

    public final void updateSuccessView(boolean isPurchased, boolean isRestored) {
        // Skips all view changes while the fragment is being removed.
        if (!isViewReady() || isRemoving()) return;
        if (isPurchased) {
            ViewUtils.setVisible(binding.iconProTitle, false);
            ViewUtils.setVisible(binding.tvHolidayName, false);
            ViewUtils.setVisible(binding.tvTimedown, false);
            ViewUtils.setVisible(binding.layoutProduct, false);
            ViewUtils.setVisible(binding.layoutSuccess, true);
            // A restore shows the welcome text and a new purchase shows the purchased text. A
            // PurchasedEvent is posted on every purchased call, including the initial one from
            // onViewCreated.
            int restore = isRestored ? R.string.welcome_glad_you : R.string.have_purchased;
            binding.tvSuccessTitle.setText(localeContext.getResources().getString(restore));
            EventBus.getDefault().post(new PurchasedEvent(((ProPresenter) presenter).proFrom, ((ProPresenter) presenter).proFromIdentify));
        } else {
            ViewUtils.setVisible(binding.iconProTitle, true);
            ViewUtils.setVisible(binding.layoutSuccess, false);
            ViewUtils.setVisible(binding.layoutProduct, true);

            // In the unpurchased state, the save badge and its background are shown only if
            // showPurchaseResult has already put text in the badge.
            ViewUtils.setVisible(binding.tvWeeklySave, !TextUtils.isEmpty(binding.tvWeeklySave.getText()));
            ViewUtils.setVisible(binding.tvWeeklySaveBg, !TextUtils.isEmpty(binding.tvWeeklySave.getText()));
        }
    }

    @Override
    public final void run() {
        // Plays the join-button animation when this fragment runs as a Runnable, and does nothing
        // once the binding is gone.
        if (binding == null) return;
        binding.animBtnJoinNow.playAnimation();
    }

}
