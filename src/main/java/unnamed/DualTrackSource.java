/*
 * Passes two strings to ThirdTextureFilter and holds two public texture fields, null until
 * assigned.
 */
package unnamed;

import android.content.Context;

public final class DualTrackSource extends ThirdTextureFilter {
   public TextureInfo firstTrack;
   public TextureInfo secondTrack;

   public DualTrackSource(Context context, String first, String second) {
      super(context, first, second);
   }
}
