/*
 * Measures text width with its own TextPaint and caches the result until the style changes.
 * setState applies a TextStyleSpec to the paint, copying the view's drawable state between the
 * measure and draw passes, and marks the cache dirty. It then tells the weakly held view about the
 * size and state change. measureWidth recomputes only while the cache is dirty.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
   public float cachedWidth;
   public TextStyleSpec drawableState;
   public final FontCallback callback;
   public boolean dirty;
   public final TextPaint paint;
   public WeakReference viewRef;

    public TextWidthMeasurer(StatefulView view) {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new TextPaint(1);
      this.callback = new FontCallback(1, this);
      this.dirty = true;
      this.viewRef = new WeakReference((Object)null);
      this.viewRef = new WeakReference(view);
   }

   /**
    * The cache does not look at the text argument: once clean, any string returns the last width
    * until setState marks it dirty again. Null text measures as 0.
    */
   public final float measureWidth(String text) {
      if (!this.dirty) {
         return this.cachedWidth;
      } else {
         float width;
         if (text == null) {
            width = 0.0F;
         } else {
            width = this.paint.measureText((CharSequence)text, 0, text.length());
         }

         this.cachedWidth = width;
         this.dirty = false;
         return this.cachedWidth;
      }
   }

   public final void setState(TextStyleSpec style, Context context) {
      // Passing the same style instance again, including null twice, does nothing. A new null
      // style leaves the paint and the cache untouched but still notifies the view.
      if (this.drawableState != style) {
         this.drawableState = style;
         WeakReference ref = this.viewRef;
         if (style != null) {
            TextPaint textPaint = this.paint;
            FontCallback fontCallback = this.callback;
            style.applyMeasureState(context, textPaint, fontCallback);
            // The view's state is copied between the two apply calls so the draw pass sees the
            // current state.
            StatefulView view = (StatefulView)ref.get();
            if (view != null) {
               this.paint.drawableState = view.getState();
            }

            style.applyDrawState(context, textPaint, fontCallback);
            this.dirty = true;
         }

         StatefulView target = (StatefulView)ref.get();
         if (target != null) {
            target.onTextSizeChange();
            target.onStateChange(target.getState());
         }

      }
   }
}
