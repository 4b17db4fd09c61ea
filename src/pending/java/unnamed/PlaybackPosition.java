/*
 * Immutable snapshot of a playback position: which media item and period, the position within it
 * and, for ads, which ad group and ad. equals and hashCode cover the same nine fields, so equal
 * snapshots hash alike. toString prints a short summary that grows only when an ad group is set.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPosition {
   public final Object uid;
   public final int mediaItemIndex;
   public final vl4 mediaItem;
   public final Object manifest;
   public final int periodIndex;
   public final long positionUs;
   public final long contentPositionUs;
   public final int adGroupIndex;
   public final int adIndex;

   static {
      ArrayHelper.listOf(0, 1, 2, 3, 4);
      ConstantsHelper.toKey(5);
      ConstantsHelper.toKey(6);
   }

   public PlaybackPosition(Object uid, int mediaItemIndex, vl4 mediaItem, Object manifest, int periodIndex, long positionUs, long contentPositionUs, int adGroupIndex, int adIndex) {
      this.uid = uid;
      this.mediaItemIndex = mediaItemIndex;
      this.mediaItem = mediaItem;
      this.manifest = manifest;
      this.periodIndex = periodIndex;
      this.positionUs = positionUs;
      this.contentPositionUs = contentPositionUs;
      this.adGroupIndex = adGroupIndex;
      this.adIndex = adIndex;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         result = false;
         // Requires the exact class rather than an instanceof match. Primitive fields are compared
         // first, and the nullable object fields through Objects.equals, so a null uid, mediaItem
         // or manifest compares equal to another null.
         if (other != null && PlaybackPosition.class == other.getClass()) {
            PlaybackPosition position = (PlaybackPosition)other;
            boolean same;
            if (this.mediaItemIndex == position.mediaItemIndex && this.periodIndex == position.periodIndex && this.positionUs == position.positionUs && this.contentPositionUs == position.contentPositionUs && this.adGroupIndex == position.adGroupIndex && this.adIndex == position.adIndex && Objects.equals(this.mediaItem, position.mediaItem) && Objects.equals(this.uid, position.uid) && Objects.equals(this.manifest, position.manifest)) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.uid, this.mediaItemIndex, this.mediaItem, this.manifest, this.periodIndex, this.positionUs, this.contentPositionUs, this.adGroupIndex, this.adIndex);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The mediaItem label prints mediaItemIndex, not the mediaItem object.
      builder.append("mediaItem=");
      builder.append(this.mediaItemIndex);
      builder.append(", period=");
      builder.append(this.periodIndex);
      builder.append(", pos=");
      builder.append(this.positionUs);
      String text = builder.toString();
      int adGroupIndex = this.adGroupIndex;
      // An adGroupIndex of -1 leaves out the content position and ad fields. Index 2, period 0 and
      // position 1500 give "mediaItem=2, period=0, pos=1500"; with ad group 1 and ad 0, it appends
      // contentPos, adGroup=1 and ad=0.
      if (adGroupIndex == -1) {
         return text;
      } else {
         StringBuilder extended = HashUtils2.builderOf(text, ", contentPos=");
         extended.append(this.contentPositionUs);
         extended.append(", adGroup=");
         extended.append(adGroupIndex);
         extended.append(", ad=");
         extended.append(this.adIndex);
         return extended.toString();
      }
   }
}
