/*
 * Implements a mutable property reference whose integer kind picks which receiver field get and
 * set access. Kinds 0–7 cover FrameBufferHolder fields of a FaceLandmarkInfo, 8 covers the
 * hasChanged flag of a ContainerItem, and every other kind covers a StrokeSettings field. invoke
 * returns the same value as get. The queries b and c are forwarded to the reflected object that
 * computeReflected builds through ErrorMessages.instance.createMutableProperty.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.Objects;

public final class FieldPropertyReference extends hv4 implements j04 {
    /**
     * Picks the field to access. The receiver must be of the class that this kind expects,
     * otherwise the cast in get or set throws ClassCastException.
     */
    public final int kind;

    /**
     * The arguments are reordered for the superclass, which takes receiver, owner, name, signature
     * and then arity.
     */
    public FieldPropertyReference(int arity, int kind, Class owner, Object receiver, String name,
            String signature) {
        super(receiver, owner, name, signature, arity);
        this.kind = kind;
    }

    @Override
    public w04 b() {
        // Both forwarders cast the reflected object to j04, so computeReflected must return
        // something that implements it.
        return ((j04) getReflected()).b();
    }

    @Override
    public ResultCallback3 c() {
        return ((j04) getReflected()).c();
    }

    @Override
    public hz3 computeReflected() {
        return ErrorMessages.instance.createMutableProperty(this);
    }

    @Override
    public Object get() {
        // Several kinds read the same field: 10 and 11 give visibility, 12 and 13 give
        // dilationProps, and 14 plus any value above 14 or below 0 give layerMaskPropsContainer.
        switch (kind) {
            case 0:
                return ((FaceLandmarkInfo) this.receiver).blurMap;
            case 1:
                return ((FaceLandmarkInfo) this.receiver).toneMap;
            case 2:
                return ((FaceLandmarkInfo) this.receiver).lipMask;
            case 3:
                return ((FaceLandmarkInfo) this.receiver).sharpenMap;
            case 4:
                return ((FaceLandmarkInfo) this.receiver).eyeMask;
            case 5:
                return ((FaceLandmarkInfo) this.receiver).skinMask;
            case 6:
                return ((FaceLandmarkInfo) this.receiver).filterMap;
            case 7:
                return ((FaceLandmarkInfo) this.receiver).glowMap;
            case 8:
                return ((ContainerItem) this.receiver).hasChanged;
            case 9:
                return ((StrokeSettings) this.receiver).strokeColorConfig;
            case 10:
                return ((StrokeSettings) this.receiver).visibility;
            case 11:
                return ((StrokeSettings) this.receiver).visibility;
            case 12:
                return ((StrokeSettings) this.receiver).dilationProps;
            case 13:
                return ((StrokeSettings) this.receiver).dilationProps;
            case 14:
                return ((StrokeSettings) this.receiver).layerMaskPropsContainer;
            default:
                return ((StrokeSettings) this.receiver).layerMaskPropsContainer;
        }
    }

    @Override
    public Object invoke() {
        // Lets the reference act as a no-argument function that returns the current field value.
        return get();
    }

    @Override
    public void set(Object value) {
        // Each kind writes the same field that get reads for it. The value is cast to that field's
        // type first, so a value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ((FaceLandmarkInfo) this.receiver).blurMap = (FrameBufferHolder) value;
                break;
            case 1:
                ((FaceLandmarkInfo) this.receiver).toneMap = (FrameBufferHolder) value;
                break;
            case 2:
                ((FaceLandmarkInfo) this.receiver).lipMask = (FrameBufferHolder) value;
                break;
            case 3:
                ((FaceLandmarkInfo) this.receiver).sharpenMap = (FrameBufferHolder) value;
                break;
            case 4:
                ((FaceLandmarkInfo) this.receiver).eyeMask = (FrameBufferHolder) value;
                break;
            case 5:
                ((FaceLandmarkInfo) this.receiver).skinMask = (FrameBufferHolder) value;
                break;
            case 6:
                ((FaceLandmarkInfo) this.receiver).filterMap = (FrameBufferHolder) value;
                break;
            case 7:
                ((FaceLandmarkInfo) this.receiver).glowMap = (FrameBufferHolder) value;
                break;
            case 8:
                ((ContainerItem) this.receiver).hasChanged = (Boolean) value;
                break;
            case 9:
                StrokeSettings layer = (StrokeSettings) this.receiver;
                StrokeColorConfig strokeColorConfig2 = (StrokeColorConfig) value;
                // Kinds 9, 12, 13, 14 and the default reject a null receiver or value with
                // NullPointerException before writing. Kinds 0–8, 10 and 11 store the cast value
                // without that check.
                Objects.requireNonNull(layer);
                Objects.requireNonNull(strokeColorConfig2);
                layer.strokeColorConfig = strokeColorConfig2;
                break;
            case 10:
                ((StrokeSettings) this.receiver).visibility = (Boolean) value;
                break;
            case 11:
                ((StrokeSettings) this.receiver).visibility = (Boolean) value;
                break;
            case 12:
                StrokeSettings layer3 = (StrokeSettings) this.receiver;
                ScaleValue dilationProps2 = (ScaleValue) value;
                Objects.requireNonNull(layer3);
                Objects.requireNonNull(dilationProps2);
                layer3.dilationProps = dilationProps2;
                break;
            case 13:
                StrokeSettings layer2 = (StrokeSettings) this.receiver;
                ScaleValue dilationProps = (ScaleValue) value;
                Objects.requireNonNull(layer2);
                Objects.requireNonNull(dilationProps);
                layer2.dilationProps = dilationProps;
                break;
            case 14:
                StrokeSettings layer5 = (StrokeSettings) this.receiver;
                ValueClamper layerMaskPropsContainer2 = (ValueClamper) value;
                Objects.requireNonNull(layer5);
                Objects.requireNonNull(layerMaskPropsContainer2);
                layer5.layerMaskPropsContainer = layerMaskPropsContainer2;
                break;
            default:
                // Any kind above 14 or below 0 writes layerMaskPropsContainer, the same as kind
                // 14.
                StrokeSettings layer4 = (StrokeSettings) this.receiver;
                ValueClamper layerMaskPropsContainer = (ValueClamper) value;
                Objects.requireNonNull(layer4);
                Objects.requireNonNull(layerMaskPropsContainer);
                layer4.layerMaskPropsContainer = layerMaskPropsContainer;
                break;
        }
    }
}
