/*
 * Captures a back-stack DialogTransaction as flat arrays and plain values, so it can be written to
 * a Parcel and rebuilt later. The first constructor walks the ops once, packing six ints per op
 * into ops and one entry per op into fragmentWhos, oldStates and newStates. writeToParcel and the
 * Parcel constructor then move the fields in one fixed order, and the two must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackRecordState implements Parcelable {

    /**
     * Parcelable.Creator that the platform uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BackStackRecordState> CREATOR = new ParcelableCreator(6);
    /**
     * Six slots per op, in this order: command, fromExpanded as 1 or 0, enterAnim, exitAnim,
     * popEnterAnim, popExitAnim. The op at index 2 occupies indices 12 to 17.
     */
    public final int[] ops;
    /**
     * Parallel to the ops by op index; each entry holds the fragment's f value, or null when the
     * op has no fragment.
     */
    public final ArrayList fragmentWhos;
    /**
     * Holds the ordinal of each op's oldMaxState, and newStates holds currentMaxState the same
     * way, so both depend on the enum's declaration order.
     */
    public final int[] oldStates;
    public final int[] newStates;
    public final int transition;
    public final String name;
    public final int id;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitle;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;

    public BackStackRecordState(DialogTransaction backStackRecordX) {
        int size = backStackRecordX.ops.size();
        this.ops = new int[size * 6];
        // Only transactions added to the back stack can be saved; any other is rejected before
        // per-op data is copied.
        if (!backStackRecordX.addToBackStack) {
            MultiFunctionAdapter.throwIllegalState("Not on back stack");
            throw null;
        }

        this.fragmentWhos = new ArrayList(size);
        this.oldStates = new int[size];
        this.newStates = new int[size];

        int i = 0;
        // i is the base offset into ops and advances by 6 per op while i2 counts ops, so size ops
        // fill exactly size * 6 slots.
        for (int i2 = 0; i2 < size; i2++) {
            FragmentOp fragmentTransaction = (FragmentOp) backStackRecordX.ops.get(i2);
            int i3 = i + 1;
            this.ops[i] = fragmentTransaction.command;
            ArrayList arrayList = this.fragmentWhos;
            Fragment fragment = fragmentTransaction.fragment;
            arrayList.add(fragment != null ? fragment.f : null);
            int[] iArr = this.ops;
            iArr[i3] = fragmentTransaction.fromExpanded ? 1 : 0;
            iArr[i + 2] = fragmentTransaction.enterAnim;
            iArr[i + 3] = fragmentTransaction.exitAnim;
            int i4 = i + 5;
            iArr[i + 4] = fragmentTransaction.popEnterAnim;
            i += 6;
            iArr[i4] = fragmentTransaction.popExitAnim;
            this.oldStates[i2] = fragmentTransaction.oldMaxState.ordinal();
            this.newStates[i2] = fragmentTransaction.currentMaxState.ordinal();
        }
        this.transition = backStackRecordX.transition;
        this.name = backStackRecordX.name;
        this.id = backStackRecordX.index;
        this.breadCrumbTitleRes = backStackRecordX.breadCrumbTitleRes;
        this.breadCrumbTitle = backStackRecordX.breadCrumbTitleText;
        this.breadCrumbShortTitleRes = backStackRecordX.breadCrumbShortTitleRes;
        this.breadCrumbShortTitle = backStackRecordX.breadCrumbShortTitleText;
        // The shared-element name lists are the transaction's own list objects, not copies.
        this.sharedElementSourceNames = backStackRecordX.sharedElementSourceNames;
        this.sharedElementTargetNames = backStackRecordX.sharedElementTargetNames;
        this.reorderingAllowed = backStackRecordX.reorderingAllowed;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the Parcel constructor read for read; adding or moving a
        // field in only one of them corrupts every later value.
        parcel.writeIntArray(this.ops);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
        parcel.writeInt(this.breadCrumbTitleRes);
        CharSequence breadCrumbTitle = this.breadCrumbTitle;
        // CharSequence titles go through TextUtils so they read back with CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackRecordState(Parcel parcel) {
        this.ops = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.id = parcel.readInt();
        this.breadCrumbTitleRes = parcel.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitle = creator.createFromParcel(parcel);
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbShortTitle = creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        boolean z = true;
        // Any nonzero int reads back as true, matching the 1 or 0 that writeToParcel writes.
        if (parcel.readInt() == 0) {
            z = false;
        }
        this.reorderingAllowed = z;
    }
}
