package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The offer shown under a locked item: a button that unlocks it by watching an ad (unlock type 1)
 * and a button to the pro page; a pro-only item (type 2) offers the pro button alone.
 */
public abstract class BaseUnlockView extends FrameLayout {
    public View unlockButton;
    public View proButton;
    public int unlockType;
    public int actionType;
    public int categoryId;

    public BaseUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
        if (unlockButton != null) {
            unlockButton.setVisibility(unlockType == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The feature the offer unlocks, as the analytics name it.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void showForCategory(int categoryId) {
        this.categoryId = categoryId;
        setVisibility(View.VISIBLE);
    }

    /**
     * Space in dp kept free under the buttons.
     */
    public void setContentOffset(int offsetDp) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), DensityUtils.dpToPx(getContext(), offsetDp));
    }
}
