/*
 * Holds one group of CartonItem entries with its categories, background colour text, sort index
 * and start version, plus a helper that parses colour text.
 */
package com.bravonex.pridavio.data.itembean.tools;

import android.graphics.Color;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.ArrayList;

public class CartonGroup extends BaseGroupElement {
	public ArrayList<CartonCategory> category;
	public String mBgColor;

	public ArrayList<CartonItem> mItems;

	public float mSortIndex;
	public int mStartVersion;

	/**
	 * Returns 0 for null or empty text and for any string that Color.parseColor rejects, so a bad
	 * string and "#00000000" give the same result.
	 */
	public int parseBgColor(String bgColor) {
		if (TextUtils.isEmpty(bgColor)) {
			return 0;
		}
		try {
			return Color.parseColor(bgColor);
		} catch (Exception e) {
			return 0;
		}
	}
}
