/*
 * Extends the row holder with chainable setters. Each setter looks up a child by id, changes it,
 * and returns this, so calls can be strung together in an adapter's convert. Setters that use
 * getViewOrNull skip a missing view without doing anything, while those that use getView work on
 * whatever the lookup returns. addOnClickListener links a child's taps to the adapter's item-child
 * click listener, and the position it reports does not count header rows.
 */
package com.bravonex.pridavio.ui.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import unnamed.AutoSizeTextController;
import unnamed.ClassIds;

public class XBaseViewHolder extends BaseViewHolder
{
	public XBaseViewHolder(View view) {
		super(view);
	}
	
	/**
	 * Like every addView overload here, the id must name a ViewGroup, because the cast fails for
	 * any other view type.
	 */
	public XBaseViewHolder addView(@IdRes int viewId, View view) {
		((ViewGroup) getView(viewId)).addView(view);
		return this;
	}
	
	public XBaseViewHolder addView(@IdRes int viewId, View view, int index) {
		((ViewGroup) getView(viewId)).addView(view, index);
		return this;
	}
	
	public XBaseViewHolder addView(@IdRes int viewId, View view, ViewGroup.LayoutParams params) {
		((ViewGroup) getView(viewId)).addView(view, params);
		return this;
	}
	
	public XBaseViewHolder addView(@IdRes int viewId, View view, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) getView(viewId)).addView(view, index, params);
		return this;
	}
	
	public XBaseViewHolder addView(@IdRes int viewId, View view, int width, int height) {
		((ViewGroup) getView(viewId)).addView(view, width, height);
		return this;
	}
	
	/**
	 * Clears every child of the container named by the id. The other addView overloads follow the
	 * platform ViewGroup.addView signatures in the same way.
	 */
	public XBaseViewHolder removeAllViews(@IdRes int viewId) {
		((ViewGroup) getView(viewId)).removeAllViews();
		return this;
	}
	
	@Override
	public XBaseViewHolder setText(@IdRes int viewId, CharSequence value) {
		super.setText(viewId, value);
		return this;
	}
	
	/**
	 * Asks a present view for a new measure and layout. A missing view is skipped.
	 */
	public XBaseViewHolder requestLayout(@IdRes int viewId) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			view.requestLayout();
		}
		return this;
	}
	
	@Override
	public XBaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
		super.setImageResource(viewId, imageResId);
		return this;
	}
	
	@Override
	public XBaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
		super.setImageDrawable(viewId, drawable);
		return this;
	}
	
	/**
	 * Both the tint and an SRC_IN colour filter are applied, so the drawable's shape keeps its
	 * alpha and takes the single colour. An ImageView that has no drawable is left unchanged.
	 */
	public XBaseViewHolder setImageTint(@IdRes int viewId, int tint) {
		ImageView view = getView(viewId);
		Drawable drawable = view.getDrawable();
		if (drawable != null) {
			// mutate gives this view its own drawable state, so the tint does not spread to other
			// views that share the same resource.
			drawable = drawable.mutate();
			drawable.setTint(tint);
			drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
		}
		
		return this;
	}
	
	/**
	 * Checks or unchecks the view when it is Checkable (a CheckBox, a RadioButton...).
	 */
	public XBaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
		View view = getViewOrNull(viewId);
		// A view that is not Checkable, or a missing view, is ignored without an error.
		if (view instanceof android.widget.Checkable) {
			((android.widget.Checkable) view).setChecked(checked);
		}
		return this;
	}
	
	/**
	 * true shows the view and false makes it GONE. Visibility is set only when it differs from the
	 * current value, so calling again with the same value does not touch the view.
	 */
	@Override
	public XBaseViewHolder setGone(@IdRes int viewId, boolean visible) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			int value = visible ? View.VISIBLE : View.GONE;
			
			if (view.getVisibility() != value) {
				view.setVisibility(value);
			}
		}
		return this;
	}
	
	public XBaseViewHolder setText(@IdRes int viewId, int textId, boolean upperCase) {
		TextView view = getView(viewId);
		view.setText(textId);
		// The text is set first, because ClassIds.setUpperCaseText is given the view afterwards
		// and works on whatever text the view holds at that point.
		if (upperCase) {
			ClassIds.setUpperCaseText(view, view.getContext());
		}
		return this;
	}
	
	public XBaseViewHolder setText(@IdRes int viewId, CharSequence value, boolean upperCase) {
		TextView view = getView(viewId);
		view.setText(value);
		if (upperCase) {
			ClassIds.setUpperCaseText(view, view.getContext());
		}
		return this;
	}
	
	public XBaseViewHolder setImageURI(@IdRes int viewId, Uri uri) {
		ImageView view = getView(viewId);
		view.setImageURI(uri);
		return this;
	}
	
	public XBaseViewHolder setPreventCornerOverlap(@IdRes int viewId, boolean enabled) {
		CardView view = getViewOrNull(viewId);
		if (view != null) {
			view.setPreventCornerOverlap(enabled);
		}
		return this;
	}
	
	/**
	 * The width is written straight into the view's existing layout params, and nothing here asks
	 * for a layout pass. requestLayout on the same id does that. setLayoutHeight works the same
	 * way.
	 */
	public XBaseViewHolder setLayoutWidth(@IdRes int viewId, int width) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.width = width;
		}
		
		return this;
	}
	
	public XBaseViewHolder setUseCompatPadding(@IdRes int viewId, boolean enabled) {
		CardView view = getViewOrNull(viewId);
		if (view != null) {
			view.setUseCompatPadding(enabled);
		}
		return this;
	}
	
	public XBaseViewHolder setLayoutHeight(@IdRes int viewId, int height) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.height = height;
		}
		
		return this;
	}
	
	public XBaseViewHolder setCardBackgroundColor(@IdRes int viewId, int color) {
		CardView view = getView(viewId);
		view.setCardBackgroundColor(color);
		return this;
	}
	
	/**
	 * Radii are given in the order top-left, top-right, bottom-left, bottom-right, and a missing
	 * view is skipped.
	 */
	public XBaseViewHolder setCornerRadius(@IdRes int viewId, float tl, float tr, float bl, float br) {
		RoundedImageView view = getViewOrNull(viewId);
		if (view != null) {
			view.setCornerRadius(tl, tr, bl, br);
		}
		return this;
	}
	
	public XBaseViewHolder setCornerRadius(@IdRes int viewId, float... radius) {
		RoundedImageView view = getViewOrNull(viewId);
		// At least four values are needed. With fewer values, or none, nothing changes, and any
		// values after the fourth are ignored.
		if (view != null && radius != null && radius.length >= 4) {
			view.setCornerRadius(radius[0], radius[1], radius[2], radius[3]);
		}
		return this;
	}
	
	public XBaseViewHolder setBorderWidth(@IdRes int viewId, float borderWidth) {
		RoundedImageView view = getView(viewId);
		view.setBorderWidth(borderWidth);
		return this;
	}
	
	public XBaseViewHolder setBorderColor(@IdRes int viewId, @ColorInt int borderColor) {
		RoundedImageView view = getView(viewId);
		view.setBorderColor(borderColor);
		return this;
	}
	
	public XBaseViewHolder setTextSize(@IdRes int viewId, float size) {
		TextView view = getView(viewId);
		view.setTextSize(size);
		return this;
	}
	
	/**
	 * A null or empty string leaves the colour as it is. Otherwise the string goes to
	 * Color.parseColor, so "#FF0000" turns the text red and a string it cannot parse throws
	 * IllegalArgumentException.
	 */
	public XBaseViewHolder setTextColor(@IdRes int viewId, String color) {
		if (!TextUtils.isEmpty(color)) {
			TextView view = getView(viewId);
			view.setTextColor(Color.parseColor(color));
		}
		return this;
	}
	
	public XBaseViewHolder setTextDrawableTint(int viewId, int position, int tint) {
		TextView view = getView(viewId);
		// position indexes the four compound-drawable slots in the order left/start, top,
		// right/end, bottom, so any value outside 0 to 3 throws. The absolute slot is read first.
		Drawable drawable = view.getCompoundDrawables()[position];
		if (drawable == null) {
			// When the absolute slot is empty, the same index in the relative (start/end) set is
			// tried. Only one drawable is tinted.
			drawable = view.getCompoundDrawablesRelative()[position];
		}
		if (drawable != null) {
			drawable.setTint(tint);
		}
		return this;
	}
	
	/**
	 * All eight slots are tinted, relative first and then absolute. A drawable that sits in both
	 * sets is tinted twice with the same colour, which gives the same result.
	 */
	public XBaseViewHolder setTextTint(int viewId, int tint) {
		TextView view = getView(viewId);
		Drawable[] drawablesLeftTop = view.getCompoundDrawables();
		Drawable[] drawablesStartEnd = view.getCompoundDrawablesRelative();
		Drawable drawable = null;
		for (int i = 0; i < drawablesStartEnd.length; i++) {
			drawable = drawablesStartEnd[i];
			if (drawable != null) {
				drawable.setTint(tint);
			}
		}
		for (int i = 0; i < drawablesLeftTop.length; i++) {
			drawable = drawablesLeftTop[i];
			if (drawable != null) {
				drawable.setTint(tint);
			}
		}
		return this;
	}
	
	public XBaseViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, int left, int top, int right, int bottom) {
		TextView view = getViewOrNull(viewId);
		if (view != null) {
			view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		}
		return this;
	}
	
	public XBaseViewHolder setCompoundDrawables(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
		TextView view = getViewOrNull(viewId);
		if (view != null) {
			view.setCompoundDrawables(left, top, right, bottom);
		}
		return this;
	}
	
	public XBaseViewHolder setCompoundDrawablesWithIntrinsicBounds(@IdRes int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
		TextView view = getViewOrNull(viewId);
		if (view != null) {
			view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		}
		return this;
	}
	
	public XBaseViewHolder setCompoundDrawablePadding(@IdRes int viewId, int pad) {
		TextView view = getView(viewId);
		view.setCompoundDrawablePadding(pad);
		return this;
	}
	
	public XBaseViewHolder setEllipsize(@IdRes int viewId, TextUtils.TruncateAt where) {
		TextView view = getViewOrNull(viewId);
		if (view != null) {
			view.setEllipsize(where);
		}
		return this;
	}
	
	public XBaseViewHolder setScaleType(@IdRes int viewId, ImageView.ScaleType scaleType) {
		ImageView view = getView(viewId);
		view.setScaleType(scaleType);
		return this;
	}
	
	public XBaseViewHolder setColorFilter(@IdRes int viewId, @ColorInt int color) {
		ImageView view = getView(viewId);
		view.setColorFilter(color);
		return this;
	}
	
	public XBaseViewHolder setColorFilter(@IdRes int viewId, ColorFilter color) {
		ImageView view = getView(viewId);
		view.setColorFilter(color);
		return this;
	}
	
	public XBaseViewHolder setColorFilter(@IdRes int viewId, int color, PorterDuff.Mode mode) {
		ImageView view = getView(viewId);
		view.setColorFilter(color, mode);
		return this;
	}
	
	public XBaseViewHolder setMovementMethod(@IdRes int viewId, MovementMethod movementMethod) {
		TextView view = getView(viewId);
		view.setMovementMethod(movementMethod);
		return this;
	}
	
	public XBaseViewHolder setShadowLayer(@IdRes int viewId, float radius, float dx, float dy, int color) {
		TextView view = getView(viewId);
		view.setShadowLayer(radius, dx, dy, color);
		return this;
	}
	
	public XBaseViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int backgroundRes) {
		View view = getView(viewId);
		view.setBackgroundResource(backgroundRes);
		return this;
	}
	
	public XBaseViewHolder setBackgroundDrawable(@IdRes int viewId, Drawable background) {
		View view = getView(viewId);
		view.setBackground(background);
		return this;
	}
	
	public XBaseViewHolder setForegroundResource(@IdRes int viewId, int resid) {
		// Always fails: a missing view throws NullPointerException, any other a ClassCastException.
		getView(viewId).getClass();
		throw new ClassCastException();
	}
	
	public XBaseViewHolder setForeground(@IdRes int viewId, Drawable drawable) {
		View view = getView(viewId);
		view.setForeground(drawable);
		return this;
	}
	
	public XBaseViewHolder setPaddingRelative(@IdRes int viewId, int start, int top, int end, int bottom) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			view.setPaddingRelative(start, top, end, bottom);
		}
		
		return this;
	}
	
	/**
	 * The array is read in the order start, top, end, bottom and must hold at least four entries.
	 */
	public XBaseViewHolder setPaddingRelative(@IdRes int viewId, int[] paddings) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			view.setPaddingRelative(paddings[0], paddings[1], paddings[2], paddings[3]);
		}
		
		return this;
	}
	
	public XBaseViewHolder setTextDirection(@IdRes int viewId, int textDirection) {
		View view = getView(viewId);
		view.setTextDirection(textDirection);
		return this;
	}
	
	public XBaseViewHolder setPressed(@IdRes int viewId, boolean isPress) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			view.setPressed(isPress);
		}
		return this;
	}
	
	public XBaseViewHolder setSelected(@IdRes int viewId, boolean isSelected) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			view.setSelected(isSelected);
		}
		
		return this;
	}
	
	/**
	 * Changes the text to one capital letter followed by lower case, so "hELLO wORLD" becomes
	 * "Hello world". Empty text and a view without a context are left as they are.
	 */
	public XBaseViewHolder setUpperFirstLetter(@IdRes int viewId) {
		TextView view = getView(viewId);
		Context context = view.getContext();
		if (context != null) {
			CharSequence text = view.getText();
			if (text != null) {
				String desc = text.toString();
				if (!TextUtils.isEmpty(desc)) {
					try {
						// The two substrings split the text after its first character. For a
						// one-character string the second part is empty, so "a" becomes "A".
						desc = desc.substring(0, 1).toUpperCase() + desc.substring(1, desc.length()).toLowerCase();
					} catch (Exception e) {
					
					}
					view.setText(desc);
				}
			}
		}
		return this;
	}

	/**
	 * Turns on uniform auto-sizing, then limits it to the range from minSizeSp to maxSizeSp in 1sp
	 * steps. With 10 and 16, the text may take the sizes 10, 11 and so on up to 16. Only the
	 * platform call or a view that implements AutoSizeTextController is used, so on older systems
	 * any other TextView stays unchanged.
	 */
	public XBaseViewHolder setAutoSizeTextTypeWithDefaults(@IdRes int viewId, int minSizeSp, int maxSizeSp) {
		TextView textView = getView(viewId);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
		} else if (textView instanceof AutoSizeTextController) {
			((AutoSizeTextController) textView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
		}

		// This call comes after the defaults call so that the caller's range replaces the default
		// size range set just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			textView.setAutoSizeTextTypeUniformWithConfiguration(minSizeSp, maxSizeSp, 1, TypedValue.COMPLEX_UNIT_SP);
		} else if (textView instanceof AutoSizeTextController) {
			((AutoSizeTextController) textView).setAutoSizeTextTypeUniformWithConfiguration(minSizeSp, maxSizeSp, 1, TypedValue.COMPLEX_UNIT_SP);
		}
		return this;
	}

	/**
	 * Gives the same result as setUpperFirstLetter but does not check the context. It leaves empty
	 * text alone and leaves the text unchanged if the case change throws.
	 */
	public XBaseViewHolder upperFirstTextView(@IdRes int viewId) {
		TextView textView = getView(viewId);
		if (textView == null) return this;
		if (TextUtils.isEmpty(textView.getText())) return this;
		String content = textView.getText().toString();
		try {
			textView.setText(content.substring(0, 1).toUpperCase() + content.substring(1).toLowerCase());
		} catch (Throwable e) {
			
		}
		return this;
	}

	public XBaseViewHolder setAlpha(@IdRes int viewId, float value) {
		View view = getView(viewId);
		view.setAlpha(value);
		return this;
	}

	/**
	 * A click on the child goes to the adapter's item-child click listener with the item's
	 * position (headers not counted), as the 2.x holder did.
	 */
	public XBaseViewHolder addOnClickListener(@IdRes int viewId) {
		View view = getViewOrNull(viewId);
		if (view != null) {
			// Setting this listener replaces any click listener the child already had. The
			// position is read when the tap happens, not when the listener is bound, so it follows
			// the row after moves.
			view.setOnClickListener(v -> {
				// A holder that is not attached to a BaseQuickAdapter, or one that has been taken
				// out of the list (NO_POSITION), ignores the tap.
				if (!(getBindingAdapter() instanceof BaseQuickAdapter)) {
					return;
				}
				BaseQuickAdapter adapter = (BaseQuickAdapter) getBindingAdapter();
				int position = getBindingAdapterPosition();
				if (position != RecyclerView.NO_POSITION && adapter.getOnItemChildClickListener() != null) {
					// With one header row, a tap on the holder at adapter position 3 reports item
					// 2.
					adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
				}
			});
		}
		return this;
	}
}
