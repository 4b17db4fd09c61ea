/*
 * Sets a path to one straight segment: it resets the path with the rectangle's area and the angles
 * 180 and 90, then draws a line to (area, 0).
 */
package unnamed;

public final class ArcTransformEffect extends LocaleText {
    @Override
    public final void applyTransform(CornerPath path, float rectWidth, float rectHeight) {
        path.reset(rectHeight * rectWidth, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so a 4×3 rect ends at (12, 0).
        double sinFrom = Math.sin(Math.toRadians(90.0d));
        double rectHeightD = rectHeight;
        double rectWidthD = rectWidth;
        float centerX = (float) (sinFrom * rectHeightD * rectWidthD);
        float centerY = (float) (Math.sin(Math.toRadians(0.0d)) * rectHeightD * rectWidthD);
        path.lineTo(centerX, centerY);
    }
}
