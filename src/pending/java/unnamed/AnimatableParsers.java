/*
 * Reads a Lottie position property from JSON into either keyframed points or separate x and y
 * float animations. parseAnimatable walks the object's keys: "k" goes to parseKeyframes, and "x"
 * and "y" go to the float parser. Any expression it meets is reported as a warning on the
 * composition. Keyframes win when present; otherwise the two axis values are paired.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public abstract class AnimatableParsers {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order of names.
     */
    public static final TypedHolder2 POINT_KEYS =
            TypedHolder2.fromJsonStrings("k", "x", "y");

    public static DataHolder parseAnimatable(
            JsonReader reader, LottieComposition composition) {
        AnimatableFloat point = null;
        AnimatableFloat xAnimation = null;
        ListenerRegistry2 keyframeAnimation = null;
        boolean hasExpression = false;

        reader.beginObject();
        // Reads name/value pairs until the object ends; unknown names and their values are
        // skipped.
        while (reader.peek() != 4) {
            switch (reader.selectName(POINT_KEYS)) {
                case 0:
                    keyframeAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A value of token kind 6 for an axis is skipped and recorded as an
                    // expression, leaving that axis null.
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        xAnimation = ExecutorFactory.parseFloat(reader, composition, true);
                    }
                    break;
                case 2:
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        point = ExecutorFactory.parseFloat(reader, composition, true);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // If "k" was present, x and y are dropped. Without any of the three keys, both parts of
        // the split value are null.
        if (keyframeAnimation != null) {
            return keyframeAnimation;
        } else {
            return new SplitPointValue(xAnimation, point);
        }
    }

    public static ListenerRegistry2 parseKeyframes(
            JsonReader reader, LottieComposition composition) {
        ArrayList keyframes = new ArrayList();
        // An array yields one path keyframe per element, and end frames are filled in only after
        // the whole list is read. Any other value is read as one static point, scaled by the same
        // dp factor.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(
                        new PathKeyframe(composition,
                                KeyframeParser.parse(
                                        reader,
                                        composition,
                                        PathUtils.dpScale(),
                                        PointParser.INSTANCE,
                                        reader.peek() == 3,
                                        false)));
            }
            reader.endArray();
            KeyframesParser.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonPointUtils.readPoint(reader, PathUtils.dpScale())));
        }
        ListenerRegistry2 registry = new ListenerRegistry2();
        registry.keyframes = keyframes;
        return registry;
    }
}
