/*
 * Names five background kinds: none, a color, a bitmap, a LUT or AI.
 */
package unnamed;

public enum BackgroundType 
{
    NONE,
    COLOR,
    BITMAP,
    LUT,
    AI;
}
