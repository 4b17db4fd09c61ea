/*
 * Builds, once at class load, a fixed catalogue of face-adjustment features. Each FaceFeature
 * takes a unique name, a parameter string and a number, and is placed in one of six group lists.
 * The static initializer chains these steps: the group lists go into groupsByName in a set order,
 * groupsByName is flattened into allFeatures, and allFeatures is indexed by name into
 * featuresByKey. remapRatioName sends three Ratio names to the Eyes or Nose entries that carry the
 * same parameter string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public abstract class FaceFeatures {
    /**
     * Holds the same six names, in the same order, as the keys put into groupsByName below;
     * nothing links the two, so a new or renamed group must be edited in both places.
     */
    public static final List groupNames = CollectionsKt.listOf("Ratio", "Face", "Eyes", "Lips", "Nose", "EyeBrows");
    public static final List ratioFeatures;
    public static final List faceFeatures;
    public static final List eyeFeatures;
    public static final List lipFeatures;
    public static final List noseFeatures;
    public static final List eyebrowFeatures;
    public static final LinkedHashMap groupsByName;
    public static final ArrayList allFeatures;
    public static final LinkedHashMap featuresByKey;

    /**
     * Maps a Ratio name to the entry in another group that shares its parameter string; for
     * example, Ratio_Distance and Eyes_Distance both use intensity_eyedistance. Every other
     * string, Ratio_Crown included, is returned as given, and a null argument throws
     * NullPointerException because a switch on a String dereferences it.
     */
    public static String remapRatioName(String ratioName) {
        switch (ratioName) {
            case "Ratio_Distance":
                return "Eyes_Distance";
            case "Ratio_Position":
                return "Eyes_Position";
            case "Ratio_Philtrum":
                return "Nose_Philtrum";

            default:
                return ratioName;
        }
    }

    static {
        // Each first argument becomes a key in featuresByKey, so names must stay unique across all
        // groups; parameter strings may repeat, as Ratio_Philtrum and Nose_Philtrum show.
        FaceFeature[] ratioArray = {
                new FaceFeature("Ratio_Crown", "intensity_crown", 28),
                new FaceFeature("Ratio_Forehead", "intensity_forehead", 28),
                new FaceFeature("Ratio_Midface", "intensity_middlecourt", 28),
                new FaceFeature("Ratio_Chin", "intensity_lowercourt", 28),
                new FaceFeature("Ratio_Distance", "intensity_eyedistance", 24),
                new FaceFeature("Ratio_Position", "intensity_eyeposition", 24),
                new FaceFeature("Ratio_Philtrum", "intensity_philtrum", 28),
        };
        // Kotlin's listOf over the array keeps the array order, which later fixes the order of
        // allFeatures.
        ratioFeatures = CollectionsKt.listOf((Object[]) ratioArray);

        FaceFeature[] faceArray = {
                new FaceFeature("Face_Symmetry", "intensity_symmetry", 4),
                new FaceFeature("Face_Head", "intensity_headsmall", 28),
                new FaceFeature("Face_SmallFace", "intensity_facesmall", 28),
                new FaceFeature("Face_Thin", "intensity_faceresize", 24),
                new FaceFeature("Face_Width", "intensity_facewidth", 24),
                new FaceFeature("Face_Jawangle", "intensity_jaw", 24),
                new FaceFeature("Face_Jawline", "intensity_jawline", 16),
                new FaceFeature("Face_Vshape", "intensity_facev", 24),
                new FaceFeature("Face_Chin", "intensity_facelength", 28),
                new FaceFeature("Face_Cheekbones", "intensity_cheekbone", 24),
                new FaceFeature("Face_Temple", "intensity_temple", 24),
                new FaceFeature("Face_Hairline", "intensity_hairline", 28),
        };
        faceFeatures = CollectionsKt.listOf((Object[]) faceArray);

        FaceFeature[] eyeArray = {
                new FaceFeature("Eyes_Size", "intensity_eyesize", 24),
                new FaceFeature("Eyes_Width", "intensity_eyewidth", 24),
                new FaceFeature("Eyes_Distance", "intensity_eyedistance", 24),
                new FaceFeature("Eyes_Height", "intensity_eyeheight", 24),
                new FaceFeature("Eyes_Tilt", "intensity_eyetilt", 24),
                new FaceFeature("Eyes_Tail", "intensity_eyetail", 24),
                new FaceFeature("Eyes_Smiley", "intensity_eyesmiley", 24),
                new FaceFeature("Eyes_Eyelid", "intensity_eyeunder", 24),
                new FaceFeature("Eyes_Pupils", "intensity_eyepupil", 24),
                new FaceFeature("Eyes_Inner", "intensity_eyeinner", 24),
                new FaceFeature("Eyes_Outer", "intensity_eyeouter", 24),
                new FaceFeature("Eyes_Position", "intensity_eyeposition", 24),
        };
        eyeFeatures = CollectionsKt.listOf((Object[]) eyeArray);

        FaceFeature[] lipArray = {
                new FaceFeature("Lips_Size", "intensity_mouthsize", 28),
                new FaceFeature("Lips_Smile", "intensity_mouthsmile", 28),
                new FaceFeature("Lips_Width", "intensity_mouthwidth", 28),
                new FaceFeature("Lips_Height", "intensity_mouthheight", 28),
                new FaceFeature("Lips_Plump", "intensity_mouththickness", 28),
                new FaceFeature("Lips_Upperlip", "up_intensity_mouththickness", 28),
                new FaceFeature("Lips_Underlip", "down_intensity_mouththickness", 28),
                new FaceFeature("Lips_MShape", "intensity_mouthmshape", 28),
                new FaceFeature("Lips_Tilt", "intensity_mouthslant", 28),
                new FaceFeature("Lips_Shift", "intensity_mouthmove", 28),
        };
        lipFeatures = CollectionsKt.listOf((Object[]) lipArray);

        FaceFeature[] noseArray = {
                new FaceFeature("Nose_Size", "intensity_nosesize", 28),
                new FaceFeature("Nose_Width", "intensity_nosewidth", 28),
                new FaceFeature("Nose_Tip", "intensity_nosetip", 28),
                new FaceFeature("Nose_Lift", "intensity_noselift", 28),
                new FaceFeature("Nose_Bridge", "intensity_nosebridge", 28),
                new FaceFeature("Nose_Root", "intensity_noseroot", 28),
                new FaceFeature("Nose_Philtrum", "intensity_philtrum", 28),
        };
        noseFeatures = CollectionsKt.listOf((Object[]) noseArray);

        FaceFeature[] eyebrowArray = {
                new FaceFeature("EyeBrows_Thickness", "intensity_brownsize", 24),
                new FaceFeature("EyeBrows_Distance", "intensity_browndistance", 24),
                new FaceFeature("EyeBrows_Gap", "intensity_browinnerdistance", 24),
                new FaceFeature("EyeBrows_Lift", "intensity_brownposition", 24),
                new FaceFeature("EyeBrows_Arch", "intensity_brownshape", 28),
                new FaceFeature("EyeBrows_Tilt", "intensity_browntilt", 24),
                new FaceFeature("EyeBrows_Length", "intensity_brownlength", 24),
        };
        eyebrowFeatures = CollectionsKt.listOf((Object[]) eyebrowArray);

        Pair[] groupPairs = {
                new Pair("Ratio", ratioFeatures),
                new Pair("Face", faceFeatures),
                new Pair("Eyes", eyeFeatures),
                new Pair("Lips", lipFeatures),
                new Pair("Nose", noseFeatures),
                new Pair("EyeBrows", eyebrowFeatures)
        };
        // mapCapacity sizes the map so the six groups fit without a resize (six gives 9), and
        // putAll inserts in array order, so groupsByName iterates as Ratio, Face, Eyes, Lips,
        // Nose, EyeBrows.
        LinkedHashMap groupMap = new LinkedHashMap(MapsKt.mapCapacity(groupPairs.length));
        MapsKt.putAll(groupMap, groupPairs);
        groupsByName = groupMap;

        // flatten concatenates the group lists in that iteration order, giving 7 + 12 + 12 + 10 +
        // 7 + 7 = 55 features; the cast relies on the Kotlin standard library building the result
        // as an ArrayList.
        allFeatures = (ArrayList) CollectionsKt.flatten(groupsByName.values());

        // For 55 features, mapCapacity gives (int)(55 / 0.75 + 1) = 74, so the floor of 16 only
        // takes over for very small catalogues.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(allFeatures, 10));
        int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap featureMap = new LinkedHashMap(initialCapacity);
        // The LinkedHashMap keeps the order of allFeatures; a repeated name would replace the
        // earlier value but keep its first position, which is why names must be unique.
        for (Object item : allFeatures) {
            String key = ((FaceFeature) item).name;
            featureMap.put(key, item);
        }
        featuresByKey = featureMap;
    }
}
