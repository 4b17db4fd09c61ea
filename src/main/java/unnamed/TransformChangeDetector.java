/*
 * Tracks one text sticker layer and decides whether a newly given sticker state differs from it
 * enough to count as changed. hasChanged first defers to the LayerItem check, then compares flips,
 * text points, translation, scale, rotation, and source and preview port sizes through the
 * AppUtils6 helpers. It finally compares the stroke layer styles. The layer texture comes from the
 * canvas filter of the ImageRenderer held in the holder's second slot.
 */
package unnamed;

import android.util.Size;

public final class TransformChangeDetector extends LayerItem {
    public final TextSticker transform;
    public final MultiRoleHolder editor;
    public final RadialMaskRenderer params;

    public TransformChangeDetector(TextSticker sticker, float scale, MultiRoleHolder holder, RadialMaskRenderer params) {
        super(sticker, scale);
        this.transform = sticker;
        this.editor = holder;
        this.params = params;
    }

    @Override
    public final StickerItem getSticker() {
        return this.transform;
    }

    @Override
    public final TextureInfo getLayerInfo() {
        // The cast throws ClassCastException if the holder's second slot holds anything other than
        // an ImageRenderer.
        return ((ImageRenderer) this.editor.second).getCanvasFilter().texture;
    }

    // True unless the given sticker matches the tracked one in transform, text points and stroke.
    @Override
    public final boolean hasChanged(StickerItem sticker, Size size, float scale) {
        // Any change the parent reports short-circuits all field comparisons below.
        if (super.hasChanged(sticker, size, scale)) {
            return true;
        }
        if (this.transform.mIsHFlip == sticker.mIsHFlip) {
            TextSticker current = this.transform;
            if (current.mIsVFlip == sticker.mIsVFlip) {
                // When the argument is not a TextSticker, other stays null, so the text point
                // check is skipped. At the end otherStroke is also null, and a change is reported
                // only if the tracked sticker has a stroke layer style.
                TextSticker other = sticker instanceof TextSticker ? (TextSticker) sticker : null;
                if (other == null || !other.textPoints.isDifferent(this.transform.textPoints)) {
                    // Float fields are tested in order: translate X, translate Y, scale, then
                    // rotation. The first one reported different returns true.
                    if (!AppUtils6.isDifferentFloat(this.transform.mTranslateX, sticker.mTranslateX)) {
                        if (!AppUtils6.isDifferentFloat(this.transform.mTranslateY, sticker.mTranslateY)) {
                            if (!AppUtils6.isDifferentFloat(this.transform.mScale, sticker.mScale)) {
                                if (!AppUtils6.isDifferentFloat(this.transform.mRotateAngle, sticker.mRotateAngle)) {
                                    // Integer viewport sizes are compared next: source width and
                                    // height, then preview width and height.
                                    if (!AppUtils6.isDifferentInt(this.transform.mSrcPortWidth, sticker.mSrcPortWidth)) {
                                        if (!AppUtils6.isDifferentInt(this.transform.mSrcPortHeight, sticker.mSrcPortHeight)) {
                                            if (!AppUtils6.isDifferentInt(this.transform.mPreviewPortWidth, sticker.mPreviewPortWidth)) {
                                                if (AppUtils6.isDifferentInt(this.transform.mPreviewPortHeight, sticker.mPreviewPortHeight)) {
                                                    return true;
                                                }
                                                if (this.transform.mIsHFlip != sticker.mIsHFlip) {
                                                    return true;
                                                }
                                                if (this.transform.mIsVFlip != sticker.mIsVFlip) {
                                                    return true;
                                                }
                                            } else {
                                                return true;
                                            }
                                        } else {
                                            return true;
                                        }
                                    } else {
                                        return true;
                                    }
                                } else {
                                    return true;
                                }
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
                StrokeSettings currentStyle = this.transform.textStyle;
                StrokeSettings otherStyle = other != null ? other.textStyle : null;
                LayerStyle currentStroke = currentStyle != null ? currentStyle.layerStyle : null;
                LayerStyle otherStroke = otherStyle != null ? otherStyle.layerStyle : null;
                // Objects.equals counts two null styles as equal. If neither sticker has a
                // textStyle, both sides are null and the result is false, meaning unchanged.
                return !java.util.Objects.equals(currentStroke, otherStroke);
            }
        }
        // Reached when either the horizontal or the vertical flip flag differs.
        return true;
    }
}
