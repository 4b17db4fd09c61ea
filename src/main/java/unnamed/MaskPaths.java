package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

/**
 * Builds the path of one collage mask shape, read from the template's SVG by
 * CollageLayoutFragment2: a path's d data (title), a polygon's points (subtitle), a circle
 * (config) or an ellipse (source), in the template's 0..100 units.
 */
public final class MaskPaths {
    private MaskPaths() {
    }

    /**
     * Returns null when the descriptor holds no shape or its data can't be parsed.
     */
    public static Path toPath(ItemDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (!TextUtils.isEmpty(descriptor.title)) {
            try {
                return PathParser.createPathFromPathData(descriptor.title);
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (!TextUtils.isEmpty(descriptor.subtitle)) {
            String[] values = descriptor.subtitle.trim().split("[\\s,]+");
            Path path = new Path();
            try {
                for (int i = 0; i + 1 < values.length; i += 2) {
                    float x = Float.parseFloat(values[i]);
                    float y = Float.parseFloat(values[i + 1]);
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
            } catch (NumberFormatException e) {
                return null;
            }
            path.close();
            return path;
        }
        if (descriptor.config != null) {
            LutValues circle = descriptor.config;
            Path path = new Path();
            path.addCircle(circle.centerX, circle.centerY, circle.radius, Path.Direction.CW);
            return path;
        }
        if (descriptor.source != null) {
            FloatRect ellipse = descriptor.source;
            Path path = new Path();
            path.addOval(new RectF(ellipse.centerX - ellipse.radiusX, ellipse.centerY - ellipse.radiusY,
                    ellipse.centerX + ellipse.radiusX, ellipse.centerY + ellipse.radiusY), Path.Direction.CW);
            return path;
        }
        return null;
    }
}
