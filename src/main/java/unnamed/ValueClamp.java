/*
 * Resolves a target long from a requested value, an optional override and optional min and max
 * bounds, and stores it as the current value. The constant -9223372036854775807L marks a field as
 * unset: an unset override or bound is ignored, and an unset request leaves the result unset. Call
 * resolve() after changing the inputs; it sets pending and clears the three start times only when
 * the resolved value actually changes.
 */
package unnamed;

public final class ValueClamp {
   public final int mode;
   public long requestedValue;
   public long overrideValue;
   public long minBound;
   public long maxBound;
   public float scaleMin;
   public float scaleMax;
   public float scaleDefault;
   public long velocityStart;
   public long currentValue;
   public long pendingValue;
   public long flingStart;
   public long settleStart;
   public final long lowerLimit;
   public final long upperLimit;

   public final void resolve() {
      long value;
      switch (this.mode) {
      // Mode 0 lets the override replace the request and then clamps it: request 500, override
      // 2000 and max 1000 give 1000.
      case 0:
         value = this.requestedValue;
         if (value != -9223372036854775807L) {
            if (this.overrideValue != -9223372036854775807L) {
               value = this.overrideValue;
            }

            if (this.minBound != -9223372036854775807L && value < this.minBound) {
               value = this.minBound;
            }

            if (this.maxBound != -9223372036854775807L && value > this.maxBound) {
               value = this.maxBound;
            }
         }
         break;
      // Any other mode clamps only the plain request, so the same inputs give 2000 here.
      default:
         value = this.requestedValue;
         if (value != -9223372036854775807L) {
            if (this.overrideValue != -9223372036854775807L) {
               // an override is taken as it is in this mode
               value = this.overrideValue;
            } else {
               if (this.minBound != -9223372036854775807L && value < this.minBound) {
                  value = this.minBound;
               }

               if (this.maxBound != -9223372036854775807L && value > this.maxBound) {
                  value = this.maxBound;
               }
            }
         }
      }

      if (this.currentValue != value) {
         this.currentValue = value;
         this.pendingValue = value;
         this.flingStart = -9223372036854775807L;
         this.settleStart = -9223372036854775807L;
         this.velocityStart = -9223372036854775807L;
      }

   }

   public ValueClamp(long lowerLimit, long upperLimit, int mode) {
      this.mode = mode;
      this.lowerLimit = lowerLimit;
      this.upperLimit = upperLimit;
      this.requestedValue = -9223372036854775807L;
      this.overrideValue = -9223372036854775807L;
      this.minBound = -9223372036854775807L;
      this.maxBound = -9223372036854775807L;
      this.scaleMin = 0.97F;
      this.scaleMax = 1.03F;
      this.scaleDefault = 1.0F;
      this.velocityStart = -9223372036854775807L;
      this.currentValue = -9223372036854775807L;
      this.pendingValue = -9223372036854775807L;
      this.flingStart = -9223372036854775807L;
      this.settleStart = -9223372036854775807L;
   }
}
