/*
 * Two bitmap pixel format choices, with 32-bit ARGB as the default.
 */
package unnamed;

public enum PixelFormatPreference {
   PREFER_ARGB_8888,
   PREFER_RGB_565;

   public static final PixelFormatPreference DEFAULT_FORMAT;
   static {
      DEFAULT_FORMAT = PREFER_ARGB_8888;
   }
}
