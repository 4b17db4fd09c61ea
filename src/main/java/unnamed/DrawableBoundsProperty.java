/*
 * Exposes a Drawable's top-left bounds corner as a PointF property that can be read and written.
 * get copies the bounds into the shared bounds field and returns its corner; set moves the bounds
 * to the rounded point. The bounds field must hold a Rect before either call.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableBoundsProperty extends Property
{
    public Rect bounds;
    
    public DrawableBoundsProperty(final Class clazz, final String s) {
        super(clazz, s);
    }
    
    @Override
    public final Object get(final Object o) {
        final Drawable drawable = (Drawable)o;
        final Rect bounds = this.bounds;
        drawable.copyBounds(bounds);
        return new PointF((float)bounds.left, (float)bounds.top);
    }
    
    @Override
    public final void set(final Object o, final Object o2) {
        final Drawable drawable = (Drawable)o;
        final PointF pointF = (PointF)o2;
        final Rect bounds = this.bounds;
        drawable.copyBounds(bounds);
        // offsetTo keeps width and height, so a point of (10.6, 4.4) moves the corner to (11, 4).
        bounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(bounds);
    }
}
