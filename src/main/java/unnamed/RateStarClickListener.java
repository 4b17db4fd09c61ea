/*
 * Handles clicks in a five-star rating fragment, with one listener class serving two roles chosen
 * by the mode value. Mode 0 submits: it logs the rating, closes the fragment, then opens the store
 * listing for a rating of 5 or, when a rate listener is set, a feedback dialog for any other
 * rating. Every other mode handles a star tap: it stops the hint animation, updates the fragment's
 * currentRating and star images, and lets the fragment apply the result. All state it reads and
 * writes lives on the owning fragment.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import lornenor.pictureeditor.photoeditor.R;

public final class RateStarClickListener implements View.OnClickListener {
    /**
     * 0 selects submit behaviour; any other value is treated as a star tap.
     */
    public final int mode;
    public final RateFiveStarFragment owner;

    public RateStarClickListener(RateFiveStarFragment rateFiveStarFragment, int i) {
        this.mode = i;
        this.owner = rateFiveStarFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RateFiveStarFragment rateFiveStarFragment = this.owner;
        switch (i) {
            case 0:
                // A rating of 0 means no star was chosen, so nothing is logged. For example, a
                // rating of 3 logs the label "Rate3".
                if (rateFiveStarFragment.currentRating > 0) {
                    Analytics.logEvent(rateFiveStarFragment.localeContext, "RateClick", "Rate" + rateFiveStarFragment.currentRating);
                }
                // The fragment is closed in every case, even when no rating was chosen.
                rateFiveStarFragment.onBackPressed();
                // Only a rating of 5 reaches the store listing. Ratings 1 to 4, and 0, fall
                // through to the feedback path.
                if (rateFiveStarFragment.currentRating > 4) {
                    Context context = rateFiveStarFragment.localeContext;
                    AppUtils4.openStoreListing(context, context.getPackageName());
                    Preferences.putBoolean("Rated", true);
                    return;
                }
                // The listener is cast to RateDismissListener and its target to ImageSaveFragment,
                // so any other type here throws ClassCastException. With no listener set, nothing
                // more happens and "Rated" stays unset.
                RateDismissListener delegatingHolder2 = (RateDismissListener) rateFiveStarFragment.rateListener;
                if (delegatingHolder2 != null) {
                    AppHelpers.showEditableFeedbackDialog(((ImageSaveFragment) delegatingHolder2.target).hostActivity);
                    Preferences.putBoolean("Rated", true);
                    return;
                }
                return;
            default:
                // Clears pending callbacks on the fragment's handler and hides the breathing
                // light, so the attention hint stops as soon as a star is tapped.
                rateFiveStarFragment.handler.removeCallbacksAndMessages(null);
                View view2 = rateFiveStarFragment.breathingLightView;
                if (view2 != null) {
                    view2.clearAnimation();
                    view2.setVisibility(View.GONE);
                }
                // Runs before the rating changes, for a tap on any view.
                RateFiveStarFragment.startStarAnimation(rateFiveStarFragment);
                int id = view.getId();
                // Empty drawable for the fifth star, which has its own image. It is swapped for a
                // reversed variant when reverseStars is set.
                int i2 = R.drawable.rate_star_empty_5;
                // Tapping the star equal to the current rating lowers the rating by one and
                // empties only that star; for example, a rating of 3 and a tap on star 3 gives 2.
                // Tapping any other star sets the rating to that star's number, fills every star
                // up to it and empties the rest. Star 1 therefore toggles between 1 and 0.
                if (id == R.id.lav_star1) {
                    if (rateFiveStarFragment.currentRating == 1) {
                        rateFiveStarFragment.currentRating = 0;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_empty);
                    } else {
                        rateFiveStarFragment.currentRating = 1;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_empty);
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_empty);
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_empty);
                        ImageView imageView = rateFiveStarFragment.star5View;
                        if (rateFiveStarFragment.reverseStars) {
                            i2 = R.drawable.rate_star_empty_5_reverse;
                        }
                        imageView.setImageResource(i2);
                    }
                    // Called after every star tap, whether the rating rose or fell.
                    RateFiveStarFragment.applyRatingResult(rateFiveStarFragment, view.getContext());
                } else if (view.getId() == R.id.lav_star2) {
                    if (rateFiveStarFragment.currentRating == 2) {
                        rateFiveStarFragment.currentRating = 1;
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_empty);
                    } else {
                        rateFiveStarFragment.currentRating = 2;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_empty);
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_empty);
                        ImageView imageView2 = rateFiveStarFragment.star5View;
                        if (rateFiveStarFragment.reverseStars) {
                            i2 = R.drawable.rate_star_empty_5_reverse;
                        }
                        imageView2.setImageResource(i2);
                    }
                    RateFiveStarFragment.applyRatingResult(rateFiveStarFragment, view.getContext());
                } else if (view.getId() == R.id.lav_star3) {
                    if (rateFiveStarFragment.currentRating == 3) {
                        rateFiveStarFragment.currentRating = 2;
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_empty);
                    } else {
                        rateFiveStarFragment.currentRating = 3;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_empty);
                        ImageView imageView3 = rateFiveStarFragment.star5View;
                        if (rateFiveStarFragment.reverseStars) {
                            i2 = R.drawable.rate_star_empty_5_reverse;
                        }
                        imageView3.setImageResource(i2);
                    }
                    RateFiveStarFragment.applyRatingResult(rateFiveStarFragment, view.getContext());
                } else if (view.getId() == R.id.lav_star4) {
                    if (rateFiveStarFragment.currentRating == 4) {
                        rateFiveStarFragment.currentRating = 3;
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_empty);
                    } else {
                        rateFiveStarFragment.currentRating = 4;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_yellow);
                        ImageView imageView4 = rateFiveStarFragment.star5View;
                        if (rateFiveStarFragment.reverseStars) {
                            i2 = R.drawable.rate_star_empty_5_reverse;
                        }
                        imageView4.setImageResource(i2);
                    }
                    RateFiveStarFragment.applyRatingResult(rateFiveStarFragment, view.getContext());
                } else if (view.getId() == R.id.lav_star5) {
                    // Going from 5 down to 4 only needs the fifth star emptied, since stars 1 to 4
                    // are already filled at rating 5.
                    if (rateFiveStarFragment.currentRating == 5) {
                        rateFiveStarFragment.currentRating = 4;
                        rateFiveStarFragment.star5View.setImageResource(rateFiveStarFragment.reverseStars ? R.drawable.rate_star_empty_5_reverse : i2);
                    } else {
                        rateFiveStarFragment.currentRating = 5;
                        rateFiveStarFragment.star1View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star2View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star3View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star4View.setImageResource(R.drawable.rate_star_yellow);
                        rateFiveStarFragment.star5View.setImageResource(R.drawable.rate_star_yellow);
                    }
                    RateFiveStarFragment.applyRatingResult(rateFiveStarFragment, view.getContext());
                }
                // A tap on a view with any other id has already stopped the animation above, but
                // changes no rating.
                return;
        }
    }
}
