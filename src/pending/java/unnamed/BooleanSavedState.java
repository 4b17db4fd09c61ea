/*
 * Saves a view's checked flag together with its parent saved state in a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(24);
   public boolean checked;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Written as 1 or 0 after the superclass data; the Parcel constructor reads it back from the
      // same position.
      parcel.writeInt(this.checked ? 1 : 0);
   }

   public BooleanSavedState(Parcel parcel) {
      super(parcel);
      this.checked = parcel.readInt() != 0;
   }

   public BooleanSavedState(Parcelable superState) {
      // checked stays false unless it is set after construction.
      super(superState);
   }
}
