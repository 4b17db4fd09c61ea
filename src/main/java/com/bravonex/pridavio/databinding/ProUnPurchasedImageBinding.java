/*
 * Binds the pro_un_purchased_image layout into 26 public final fields plus the root. The children
 * include the btnLifetime, btnWeekly and btnYearly ConstraintLayouts, a Switch, a
 * TimeDownTextView, a RecyclerView, and several text views in Top and Bottom pairs. The inflate
 * overloads build the root and call bind, which looks up each child in turn and nests every later
 * lookup inside the previous null check. Only when all 26 are found is the root cast and the
 * private constructor called. FragmentProImageBinding gets its instance by calling bind on its
 * layoutUnpurchased child.
 */
package com.bravonex.pridavio.databinding;

import unnamed.AppUtils6;

import unnamed.HasRootView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;

public final class ProUnPurchasedImageBinding implements HasRootView {
    /**
     * bgLine, bottomCardBgview, bottomMarginView and lineTime are kept as plain View, so their
     * lookups need no cast and only a null check can reject them.
     */
    public final View bgLine;
    public final View bottomCardBgview;
    public final View bottomMarginView;
    /**
     * btnLifetime, btnWeekly and btnYearly are typed as ConstraintLayout, so anything set on them
     * acts on the whole container. Their text is reached through the separate Top and Bottom
     * fields.
     */
    public final ConstraintLayout btnLifetime;
    public final ConstraintLayout btnWeekly;
    public final ConstraintLayout btnYearly;
    /**
     * containerBottomAll and containerFreeTry are each searched from rootView, not from inside
     * another container.
     */
    public final ConstraintLayout containerBottomAll;
    public final ConstraintLayout containerFreeTry;
    /**
     * Bound from R.id.it_switch; the field name differs from the ID, so a search by the field name
     * will not find the layout entry.
     */
    public final Switch itSwitch;
    /**
     * ivTimedown and ivYearRecommend are AppCompatImageView, so the view found under each ID must
     * be that class or a subclass for the cast in bind to pass.
     */
    public final AppCompatImageView ivTimedown;
    public final AppCompatImageView ivYearRecommend;
    public final View lineTime;
    public final RecyclerView rvProDescriber;
    /**
     * The lookup uses R.id.timedonwContainer with the same spelling, so renaming the layout ID
     * requires changing that R.id reference in bind.
     */
    public final ConstraintLayout timedonwContainer;
    /**
     * The Top and Bottom text views are AppCompatTextView, while tvProDetail and
     * tvRestorePurchases are plain TextView; each cast in bind must match these declared types.
     */
    public final AppCompatTextView tvFreeTryBottom;
    public final AppCompatTextView tvFreeTryTop;
    public final AppCompatTextView tvHolidayName;
    public final AppCompatTextView tvLifetimeBtnBottom;
    public final AppCompatTextView tvLifetimeBtnTop;
    public final TextView tvProDetail;
    public final TextView tvRestorePurchases;
    /**
     * A TimeDownTextView from the widget package; bind casts to that exact class, so the layout
     * must declare this view with it or a subclass.
     */
    public final TimeDownTextView tvTimedown;
    public final AppCompatTextView tvWeeklyBtnBottom;
    public final AppCompatTextView tvWeeklyBtnTop;
    public final AppCompatTextView tvYearBtnBottom;
    public final AppCompatTextView tvYearBtnTop;
    /**
     * Only the root is private; getRoot exposes it and narrows the return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed a null check by the time it arrives here.
     */
    private ProUnPurchasedImageBinding(ConstraintLayout rootView, View bgLine, View bottomCardBgview, View bottomMarginView, ConstraintLayout btnLifetime, ConstraintLayout btnWeekly, ConstraintLayout btnYearly, ConstraintLayout containerBottomAll, ConstraintLayout containerFreeTry, Switch itSwitch, AppCompatImageView ivTimedown, AppCompatImageView ivYearRecommend, View lineTime, RecyclerView rvProDescriber, ConstraintLayout timedonwContainer, AppCompatTextView tvFreeTryBottom, AppCompatTextView tvFreeTryTop, AppCompatTextView tvHolidayName, AppCompatTextView tvLifetimeBtnBottom, AppCompatTextView tvLifetimeBtnTop, TextView tvProDetail, TextView tvRestorePurchases, TimeDownTextView tvTimedown, AppCompatTextView tvWeeklyBtnBottom, AppCompatTextView tvWeeklyBtnTop, AppCompatTextView tvYearBtnBottom, AppCompatTextView tvYearBtnTop) {
        this.rootView = rootView;
        this.bgLine = bgLine;
        this.bottomCardBgview = bottomCardBgview;
        this.bottomMarginView = bottomMarginView;
        this.btnLifetime = btnLifetime;
        this.btnWeekly = btnWeekly;
        this.btnYearly = btnYearly;
        this.containerBottomAll = containerBottomAll;
        this.containerFreeTry = containerFreeTry;
        this.itSwitch = itSwitch;
        this.ivTimedown = ivTimedown;
        this.ivYearRecommend = ivYearRecommend;
        this.lineTime = lineTime;
        this.rvProDescriber = rvProDescriber;
        this.timedonwContainer = timedonwContainer;
        this.tvFreeTryBottom = tvFreeTryBottom;
        this.tvFreeTryTop = tvFreeTryTop;
        this.tvHolidayName = tvHolidayName;
        this.tvLifetimeBtnBottom = tvLifetimeBtnBottom;
        this.tvLifetimeBtnTop = tvLifetimeBtnTop;
        this.tvProDetail = tvProDetail;
        this.tvRestorePurchases = tvRestorePurchases;
        this.tvTimedown = tvTimedown;
        this.tvWeeklyBtnBottom = tvWeeklyBtnBottom;
        this.tvWeeklyBtnTop = tvWeeklyBtnTop;
        this.tvYearBtnBottom = tvYearBtnBottom;
        this.tvYearBtnTop = tvYearBtnTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProUnPurchasedImageBinding inflate(LayoutInflater inflater) {
        // Returns a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ProUnPurchasedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; attachToParent true then adds the root
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.pro_un_purchased_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProUnPurchasedImageBinding bind(View rootView) {
        // id starts at the first ID and is overwritten before each lookup, so at any exit it names
        // the view whose lookup just returned null.
        int id = R.id.bgLine;
        View bgLine = AppUtils6.findViewByIdInChildren(R.id.bgLine, rootView);
        if (bgLine != null) {
            id = R.id.bottomCardBgview;
            View bottomCardBgview = AppUtils6.findViewByIdInChildren(R.id.bottomCardBgview, rootView);
            if (bottomCardBgview != null) {
                id = R.id.bottomMarginView;
                View bottomMarginView = AppUtils6.findViewByIdInChildren(R.id.bottomMarginView, rootView);
                // Uncast views must still be present; a null for bottomMarginView stops the chain
                // just as a typed view would.
                if (bottomMarginView != null) {
                    id = R.id.btnLifetime;
                    // Casts run before the null checks, so a view with this ID but of another
                    // class throws ClassCastException instead of reaching the named exception.
                    ConstraintLayout btnLifetime = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnLifetime, rootView);
                    if (btnLifetime != null) {
                        id = R.id.btnWeekly;
                        ConstraintLayout btnWeekly = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnWeekly, rootView);
                        if (btnWeekly != null) {
                            id = R.id.btnYearly;
                            // If btnYearly is absent, id equals R.id.btnYearly, none of the 20
                            // later lookups run, and control falls through to the throw at the
                            // end.
                            ConstraintLayout btnYearly = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnYearly, rootView);
                            if (btnYearly != null) {
                                id = R.id.containerBottomAll;
                                ConstraintLayout containerBottomAll = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.containerBottomAll, rootView);
                                if (containerBottomAll != null) {
                                    id = R.id.containerFreeTry;
                                    ConstraintLayout containerFreeTry = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.containerFreeTry, rootView);
                                    if (containerFreeTry != null) {
                                        id = R.id.it_switch;
                                        // Cast to android.widget.Switch, the framework class
                                        // imported above, not an AppCompat or Material switch.
                                        Switch itSwitch = (Switch) AppUtils6.findViewByIdInChildren(R.id.it_switch, rootView);
                                        if (itSwitch != null) {
                                            id = R.id.ivTimedown;
                                            AppCompatImageView ivTimedown = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivTimedown, rootView);
                                            if (ivTimedown != null) {
                                                id = R.id.ivYearRecommend;
                                                AppCompatImageView ivYearRecommend = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.ivYearRecommend, rootView);
                                                if (ivYearRecommend != null) {
                                                    id = R.id.lineTime;
                                                    View lineTime = AppUtils6.findViewByIdInChildren(R.id.lineTime, rootView);
                                                    if (lineTime != null) {
                                                        id = R.id.rvProDescriber;
                                                        // rvProDescriber is only bound here; this class sets
                                                        // neither an adapter nor a layout manager on it.
                                                        RecyclerView rvProDescriber = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rvProDescriber, rootView);
                                                        if (rvProDescriber != null) {
                                                            id = R.id.timedonwContainer;
                                                            ConstraintLayout timedonwContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.timedonwContainer, rootView);
                                                            if (timedonwContainer != null) {
                                                                id = R.id.tvFreeTryBottom;
                                                                // The free-try, lifetime, weekly and year text views
                                                                // are looked up Bottom first, then Top. A layout
                                                                // missing both views of a pair therefore reports the
                                                                // Bottom one.
                                                                AppCompatTextView tvFreeTryBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvFreeTryBottom, rootView);
                                                                if (tvFreeTryBottom != null) {
                                                                    id = R.id.tvFreeTryTop;
                                                                    AppCompatTextView tvFreeTryTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvFreeTryTop, rootView);
                                                                    if (tvFreeTryTop != null) {
                                                                        id = R.id.tvHolidayName;
                                                                        // tvHolidayName is required like every other child,
                                                                        // so a layout without it fails in bind rather than
                                                                        // later when the field is read.
                                                                        AppCompatTextView tvHolidayName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvHolidayName, rootView);
                                                                        if (tvHolidayName != null) {
                                                                            id = R.id.tvLifetimeBtnBottom;
                                                                            AppCompatTextView tvLifetimeBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvLifetimeBtnBottom, rootView);
                                                                            if (tvLifetimeBtnBottom != null) {
                                                                                id = R.id.tvLifetimeBtnTop;
                                                                                AppCompatTextView tvLifetimeBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvLifetimeBtnTop, rootView);
                                                                                if (tvLifetimeBtnTop != null) {
                                                                                    id = R.id.tvProDetail;
                                                                                    // tvProDetail and tvRestorePurchases use the same
                                                                                    // R.id values as ProUnPurchasedBinding; which view
                                                                                    // is found depends only on the rootView passed in.
                                                                                    TextView tvProDetail = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProDetail, rootView);
                                                                                    if (tvProDetail != null) {
                                                                                        id = R.id.tvRestorePurchases;
                                                                                        TextView tvRestorePurchases = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvRestorePurchases, rootView);
                                                                                        if (tvRestorePurchases != null) {
                                                                                            id = R.id.tvTimedown;
                                                                                            // The custom class cast: a plain TextView under
                                                                                            // R.id.tvTimedown would fail here with
                                                                                            // ClassCastException.
                                                                                            TimeDownTextView tvTimedown = (TimeDownTextView) AppUtils6.findViewByIdInChildren(R.id.tvTimedown, rootView);
                                                                                            if (tvTimedown != null) {
                                                                                                id = R.id.tvWeeklyBtnBottom;
                                                                                                AppCompatTextView tvWeeklyBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvWeeklyBtnBottom, rootView);
                                                                                                if (tvWeeklyBtnBottom != null) {
                                                                                                    id = R.id.tvWeeklyBtnTop;
                                                                                                    AppCompatTextView tvWeeklyBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvWeeklyBtnTop, rootView);
                                                                                                    if (tvWeeklyBtnTop != null) {
                                                                                                        id = R.id.tvYearBtnBottom;
                                                                                                        AppCompatTextView tvYearBtnBottom = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvYearBtnBottom, rootView);
                                                                                                        if (tvYearBtnBottom != null) {
                                                                                                            id = R.id.tvYearBtnTop;
                                                                                                            // This is the last lookup, so reaching its null
                                                                                                            // check means the 25 views before it were all found
                                                                                                            // and cast.
                                                                                                            AppCompatTextView tvYearBtnTop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvYearBtnTop, rootView);
                                                                                                            if (tvYearBtnTop != null) {
                                                                                                                // The root is cast only now, after every child has
                                                                                                                // been found; if the layout's root is not a
                                                                                                                // ConstraintLayout, this throws ClassCastException
                                                                                                                // instead of returning.
                                                                                                                return new ProUnPurchasedImageBinding((ConstraintLayout) rootView, bgLine, bottomCardBgview, bottomMarginView, btnLifetime, btnWeekly, btnYearly, containerBottomAll, containerFreeTry, itSwitch, ivTimedown, ivYearRecommend, lineTime, rvProDescriber, timedonwContainer, tvFreeTryBottom, tvFreeTryTop, tvHolidayName, tvLifetimeBtnBottom, tvLifetimeBtnTop, tvProDetail, tvRestorePurchases, tvTimedown, tvWeeklyBtnBottom, tvWeeklyBtnTop, tvYearBtnBottom, tvYearBtnTop);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever check failed. getResourceName turns id into its full
        // resource name for the message, for example the name of tvWeeklyBtnTop when that was the
        // first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
