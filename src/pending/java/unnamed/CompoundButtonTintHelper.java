/*
 * Applies a stored tint list and tint mode to a compound button's button drawable or to a
 * checkable view's check mark, and reads a button's drawable and tint from XML attributes. Each
 * apply method acts only when a drawable exists and at least one hasButtonTint flag is set.
 * loadFromAttributes puts the tint straight on the button instead of into these fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public boolean hasTintState;
    public final TextView view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Kept apart from the list itself, so a null tint list is still applied when this flag is set.
     */
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = ((CompoundButton) this.view).getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {
            // mutate gives this view its own drawable state, so tinting does not change other
            // users of the same drawable resource.
            buttonDrawable = buttonDrawable.mutate();
            if (this.hasButtonTintList) {
                buttonDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                buttonDrawable.setTintMode(this.buttonTintMode);
            }

            // A stateful drawable gets the view's current state so the tint shown matches it at
            // once.
            if (buttonDrawable.isStateful()) {
                CompoundButton button = (CompoundButton) this.view;
                buttonDrawable.setState(button.getDrawableState());
            }

            ((CompoundButton) this.view).setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * The view must implement CheckableView; the steps are the same as in applyButtonTint.
     */
    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = ((CheckableView) this.view).getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {
            checkMarkDrawable = checkMarkDrawable.mutate();
            if (this.hasButtonTintList) {
                checkMarkDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                checkMarkDrawable.setTintMode(this.buttonTintMode);
            }

            if (checkMarkDrawable.isStateful()) {
                CheckableView checkable = (CheckableView) this.view;
                checkMarkDrawable.setState(checkable.getDrawableState());
            }

            ((CheckableView) this.view).setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    /**
     * The view must be a CompoundButton. The drawable at index 1 is tried first; if it is absent,
     * zero or not found, the one at index 0 is used.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = StyleableIds.CARD_STYLEABLE_IDS;
        VariantHolder styledAttributes = VariantHolder.fromStyledAttributes(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) styledAttributes.secondary;
        // Appearance attributes are applied before the drawable and tint entries are read.
        AppearanceHelper.applyAppearance(button, button.getContext(), styleable, attrs, (TypedArray) styledAttributes.secondary, defStyleAttr, 0);

        try {
            boolean buttonDrawableSet = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        button.setButtonDrawable(DrawableLoader.loadDrawable(button.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException e) {
                        // falls back to the drawable at index 0
                    }
                }
            }

            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    button.setButtonDrawable(DrawableLoader.loadDrawable(button.getContext(), resourceId));
                }
            }

            if (typedArray.hasValue(2)) {
                button.setButtonTintList(styledAttributes.resolveColorStateList(2));
            }

            if (typedArray.hasValue(3)) {
                // A missing entry reads as -1 and goes to parseTintMode with null as its fallback.
                button.setButtonTintMode(TintModeUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the styled attributes are released even when loading a
            // drawable throws.
            styledAttributes.recycleAttributes();
        }
    }
}
