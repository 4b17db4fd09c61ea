/*
 * Two color space constants: SRGB and DISPLAY_P3.
 */
package unnamed;

public enum ColorSpace2 {
    SRGB, DISPLAY_P3
}
