/*
 * Text sticker that adds four text corners, a stroke style and effect settings on top of the base
 * sticker transform. clone() rebuilds these parts on the object from super.clone(), and
 * equalsProperty() compares transform fields, corners, style and effects. computeMappedQuad() maps
 * the corners through the item transform into a reused quad, which getItemDisplayRect() reduces to
 * a bounding rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;

public final class TextSticker extends StickerItem {

  /**
   * Output buffer that each computeMappedQuad() call overwrites and returns, so a quad obtained
   * earlier changes on the next call; transient keeps it out of Java serialization.
   */
  public final transient Quadrilateral mappedQuad;
  public StrokeSettings textStyle;
  public String fontFamily;
  /**
   * Corners before the item transform is applied; computeMappedQuad() reads them but never writes
   * them.
   */
  public Quadrilateral textPoints;

  public float textSize;

  public String text;

  public EffectConfig effectConfig;

  public TextSticker(Context context) {
    super(context);
    context.getClass();
    this.textPoints = new Quadrilateral();
    this.mappedQuad = new Quadrilateral();
    this.textStyle = new StrokeSettings();
    this.effectConfig = new EffectConfig(2);
  }

  @Override
  public final StickerItem clone() {
    StickerItem item = super.clone();
    // If the base clone is not a TextSticker, nothing is copied and null is returned at the end.
    boolean isTextSticker = item instanceof TextSticker;
    LayerStyle layerStyle = null;
    TextSticker textSticker;
    if (isTextSticker) {
      textSticker = (TextSticker) item;
    } else {
      textSticker = null;
    }
    if (textSticker != null) {
      Quadrilateral quadrilateral = this.textPoints;
      // The clone gets the result of textPoints.copy() rather than this sticker's own
      // Quadrilateral reference.
      textSticker.textPoints = quadrilateral.copy();
    }

    if (textSticker != null) {
      StrokeSettings strokeSettings2 = this.textStyle;
      strokeSettings2.getClass();
      // The style is rebuilt field by field into a new StrokeSettings, with the shadow, blend,
      // layer style and button flags also built as new objects rather than shared with the source.
      StrokeSettings strokeSettings = new StrokeSettings();
      strokeSettings.opacity = strokeSettings2.opacity;
      strokeSettings.scale = ScaleValue.copy(strokeSettings2.scale, 0, 0, 3);
      strokeSettings.mEraser = ValueClamper.clamp(strokeSettings2.mEraser, 0, 0, false, 7);
      ColorValue fill = strokeSettings2.color;
      // Only SolidFill and ColorInt fills can be copied. Any other fill type reaches
      // noWhenBranchMatched(), and if that call returns, the clone is null.
      if (fill instanceof SolidFill) {
        strokeSettings.color = new SolidFill(((SolidFill) fill).color);
      } else if (fill instanceof ColorInt) {
        ColorInt baseStroke = (ColorInt) fill;
        BaseSettings next = baseStroke.type;
        next.getClass();
        strokeSettings.color = new ColorInt(next);
      } else {
        Preconditions3.noWhenBranchMatched();
        return null;
      }

      ShadowSettings shadowSettings = strokeSettings2.shadow;
      if (shadowSettings != null) {
        // A null shadow stays null in the copy, as a null layer style does below, since layerStyle
        // starts as null.
        strokeSettings.shadow = new ShadowSettings(shadowSettings.strength);
      } else {
        strokeSettings.shadow = null;
      }

      SerializerRegistry labelShape = strokeSettings2.blend.mode;
      labelShape.getClass();
      strokeSettings.blend = new BlendStyle(labelShape);

      LayerStyle sourceLayerStyle = strokeSettings2.layerStyle;
      if (sourceLayerStyle != null) {
        layerStyle = new LayerStyle(sourceLayerStyle.level);
      }
      strokeSettings.layerStyle = layerStyle;

      strokeSettings.strokeWidth = strokeSettings2.strokeWidth;
      ControlBtnVisible styleConfig = strokeSettings2.mControlBtnVisible;
      ControlBtnVisible flags = new ControlBtnVisible(styleConfig.delete, styleConfig.rotate, styleConfig.flip);
      strokeSettings.mControlBtnVisible = flags;

      textSticker.textStyle = strokeSettings;
      EffectConfig effectConfig = this.effectConfig;
      effectConfig.getClass();
      // The lists are filled with addAll from the source lists, so both configs hold the same
      // element objects; the casts require every list involved to be an ArrayList.
      EffectConfig settings = new EffectConfig(2);
      ((ArrayList) settings.effects).addAll((ArrayList) effectConfig.effects);

      settings.type = effectConfig.type;
      settings.mode = effectConfig.mode;
      settings.intensity = effectConfig.intensity;
      ((ArrayList) settings.colors).addAll((ArrayList) effectConfig.colors);
      ((ArrayList) settings.offsets).addAll((ArrayList) effectConfig.offsets);
      textSticker.effectConfig = settings;
      return textSticker;
    }
    // Reached only when the base clone was not a TextSticker, so this returns null.
    return textSticker;
  }

  @Override
  public final boolean equalsProperty(StickerItem otherItem) {
    // A sticker of any other type never matches.
    if (!(otherItem instanceof TextSticker)) {
      return false;
    } else {
      boolean sameItem = equals(otherItem);
      TextSticker other = (TextSticker) otherItem;
      if (!sameItem || !equals(otherItem)) {
        return false;
      } else if (!AppUtils6.isDifferentFloat(this.mTranslateX, other.mTranslateX)
          && !AppUtils6.isDifferentFloat(this.mTranslateY, other.mTranslateY)
          && !AppUtils6.isDifferentInt(this.mSrcPortWidth, other.mSrcPortWidth)
          && !AppUtils6.isDifferentInt(this.mSrcPortHeight, other.mSrcPortHeight)
          && !AppUtils6.isDifferentFloat(this.mScale, other.mScale)
          && !AppUtils6.isDifferentFloat(this.mRotateAngle, other.mRotateAngle)
          && this.mAlpha == other.mAlpha
          && this.mTextColor == other.mTextColor
          && this.mBoundIndex == other.mBoundIndex
          && this.mIsHFlip == other.mIsHFlip
          && this.mIsVFlip == other.mIsVFlip) {
        // Stays false unless all four corners, the corner transform, the stroke style and every
        // effect field match.
        boolean matches = false;
        Quadrilateral otherTextPoints = other.textPoints;
        Quadrilateral textPoints = this.textPoints;
        // Throws NullPointerException if the other sticker has no textPoints.
        otherTextPoints.getClass();
        // pointsClass is null when this sticker's textPoints is null, so the check fails and the
        // method falls through to return false.
        Class pointsClass = textPoints != null ? Quadrilateral.class : null;
        if (Quadrilateral.class.equals(pointsClass)) {
          textPoints.getClass();
          if (otherTextPoints.topLeft.sameAs(textPoints.topLeft)
              && otherTextPoints.topRight.sameAs(textPoints.topRight)
              && otherTextPoints.bottomRight.sameAs(textPoints.bottomRight)
              && otherTextPoints.bottomLeft.sameAs(textPoints.bottomLeft)
              && java.util.Objects.equals(otherTextPoints.transform, textPoints.transform)
              && this.textStyle.sameStyle(other.textStyle)) {
            EffectConfig firstConfig = this.effectConfig;
            EffectConfig secondConfig = other.effectConfig;
            firstConfig.getClass();
            secondConfig.getClass();
            // The effects, colors and offsets lists are compared by content.
            if (java.util.Objects.equals((ArrayList) firstConfig.effects, (ArrayList) secondConfig.effects)
                && firstConfig.type == secondConfig.type
                && firstConfig.intensity == secondConfig.intensity
                && firstConfig.mode == secondConfig.mode
                && java.util.Objects.equals((ArrayList) firstConfig.colors, (ArrayList) secondConfig.colors)
                && java.util.Objects.equals((ArrayList) firstConfig.offsets, (ArrayList) secondConfig.offsets)) {
              matches = true;
            }
          }

          return matches;
        }
      }
    }
    return false;
  }

  @Override
  public final RectF getItemDisplayRect() {
    // Calls computeMappedQuad(), so mappedQuad is refreshed as a side effect of asking for the
    // rectangle.
    return CommonUtils2.getBoundingRect(computeMappedQuad());
  }

  @Override
  public final void resetMatrixAndProperty() {
    // The base transform is reset first, and only then are the four text corners updated.
    super.resetMatrixAndProperty();
    Quadrilateral points = this.textPoints;
    points.topLeft.updateScale(0.0F, 0.0F);
    points.topRight.updateScale(0.0F, 0.0F);
    points.bottomRight.updateScale(0.0F, 0.0F);
    points.bottomLeft.updateScale(0.0F, 0.0F);
  }

  // Maps the text corner points through the item's transform into mappedQuad.
  public final Quadrilateral computeMappedQuad() {
    // Corners are flattened as x,y pairs in the order top-left, top-right, bottom-right,
    // bottom-left; mapPoints overwrites the array in place, so indices 0 to 7 then hold the mapped
    // values in that same order.
    float[] dst = new float[]{
        this.textPoints.topLeft.getX(),
        this.textPoints.topLeft.getY(),
        this.textPoints.topRight.getX(),
        this.textPoints.topRight.getY(),
        this.textPoints.bottomRight.getX(),
        this.textPoints.bottomRight.getY(),
        this.textPoints.bottomLeft.getX(),
        this.textPoints.bottomLeft.getY()
    };
    MatrixPool pool = MatrixPool.INSTANCE;
    // The pooled Matrix goes back through recycle() right after mapPoints and is not used after
    // that.
    Matrix m = pool.obtain();
    // The item transform is applied around the center point computed from the unmapped textPoints.
    CommonUtils2.applyTransform(this, m, CommonUtils2.toCenterPoint(this.textPoints));
    m.mapPoints(dst);
    pool.recycle(m);
    Quadrilateral quad = this.mappedQuad;
    // Mapped results are written into the offsetX and offsetY fields of the reused quad's existing
    // corner objects.
    quad.topLeft.offsetX = dst[0];
    quad.topLeft.offsetY = dst[1];
    quad.topRight.offsetX = dst[2];
    quad.topRight.offsetY = dst[3];
    quad.bottomRight.offsetX = dst[4];
    quad.bottomRight.offsetY = dst[5];
    quad.bottomLeft.offsetX = dst[6];
    quad.bottomLeft.offsetY = dst[7];
    return quad;
  }
}
