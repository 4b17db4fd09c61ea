/*
 * Comparator whose meaning depends on mode and a per-mode argument. Mode 0 maps each element
 * through a function and compares the string results with compareNullable. Mode 1 orders buttons
 * within a toggle group. Every other mode orders elements by descending priority from a
 * PriorityLookup.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzwl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class KeyedComparator implements Comparator {
	public final Object arg;
	public final int mode;

	public KeyedComparator(int type, Object obj) {
		mode = type;
		arg = obj;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int mode = this.mode;
		Object arg = this.arg;
		switch (mode) {
			case 0:
				return ComparatorUtils.compareNullable(((Function1) arg).invoke((KotlinType) obj).toString(), ((Function1) arg).invoke((KotlinType) obj2).toString());
			case 1:
				// Checked state first, then pressed state, then position in the group
				MaterialButton materialButton = (MaterialButton) obj;
				MaterialButton materialButton2 = (MaterialButton) obj2;
				MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) arg;
				// Boolean ordering puts false before true at each step, and a tie passes to the
				// next key.
				int compareTo = Boolean.valueOf(materialButton.n).compareTo(Boolean.valueOf(materialButton2.n));
				if (compareTo == 0) {
					compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
					if (compareTo == 0) {
						// Falls back to child index, so buttons that tie on both flags keep their
						// order in the group.
						compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
					}
				}
				return compareTo;
			default:
				HashMap hashMap = zzwl.a;
				// Subtracts obj's priority from obj2's, so higher priorities sort first. For
				// example, priorities 5 and 2 give 2 - 5 = -3, and the priority-5 element comes
				// first.
				return ((PriorityLookup) arg).getPriority(obj2) - ((PriorityLookup) arg).getPriority(obj);
		}
	}
}
