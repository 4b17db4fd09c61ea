/*
 * Static helpers that read color, point, point-list and float values from a JsonReader, choosing a
 * branch from ArrayHelper.tokenIndex of the reader's m() and multiplying point coordinates by the
 * given scale. Unexpected tokens go to throwIllegalArgumentMessage along with a description of
 * that token.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public abstract class JsonValueParser {
    public static final TypedHolder2 POINT_KEYS = TypedHolder2.fromJsonStrings("x", "y");

    public static int parseColor(JsonReader jsonReaderVar) {
        jsonReaderVar.a();
        // Each channel is read as a fraction and scaled to 0–255 by truncation, so 0.5 becomes
        // 127; any further values are skipped, and alpha is fixed at 255.
        int j = (int) (jsonReaderVar.j() * 255.0d);
        int j2 = (int) (jsonReaderVar.j() * 255.0d);
        int j3 = (int) (jsonReaderVar.j() * 255.0d);
        while (jsonReaderVar.g()) {
            jsonReaderVar.q();
        }
        jsonReaderVar.d();
        return Color.argb(255, j, j2, j3);
    }

    public static PointF parsePoint(JsonReader jsonReaderVar, float f) {
        int tokenIndex = ArrayHelper.tokenIndex(jsonReaderVar.m());
        // Index 0 reads two values and skips the rest until m() returns 2; index 6 reads two
        // values directly; index 2 reads keyed fields.
        if (tokenIndex == 0) {
            jsonReaderVar.a();
            float j = (float) jsonReaderVar.j();
            float j2 = (float) jsonReaderVar.j();
            while (jsonReaderVar.m() != 2) {
                jsonReaderVar.q();
            }
            jsonReaderVar.d();
            return new PointF(j * f, j2 * f);
        } else if (tokenIndex != 2) {
            if (tokenIndex == 6) {
                float j3 = (float) jsonReaderVar.j();
                float j4 = (float) jsonReaderVar.j();
                while (jsonReaderVar.g()) {
                    jsonReaderVar.q();
                }
                return new PointF(j3 * f, j4 * f);
            }
            MultiFunctionAdapter.throwIllegalArgumentMessage("Unknown point starts with ".concat(ModelPathUtils.describeToken(jsonReaderVar.m())));
            return null;
        } else {
            jsonReaderVar.c();
            float f3 = 0.0f;
            float f4 = 0.0f;
            while (jsonReaderVar.g()) {
                // Key x sets the first coordinate and y the second; other keys are skipped, and
                // missing ones stay 0, so {"y":2} with scale 3 gives (0, 6).
                int o = jsonReaderVar.o(POINT_KEYS);
                if (o == 0) {
                    f3 = parseFloat(jsonReaderVar);
                } else if (o != 1) {
                    jsonReaderVar.p();
                    jsonReaderVar.q();
                } else {
                    f4 = parseFloat(jsonReaderVar);
                }
            }
            jsonReaderVar.e();
            return new PointF(f3 * f, f4 * f);
        }
    }

    public static ArrayList parsePointList(JsonReader jsonReaderVar, float f) {
        ArrayList arrayList = new ArrayList<>();
        jsonReaderVar.a();
        // Each element is read by parsePoint between its own a() and d() calls, for as long as m()
        // returns 1.
        while (jsonReaderVar.m() == 1) {
            jsonReaderVar.a();
            arrayList.add(parsePoint(jsonReaderVar, f));
            jsonReaderVar.d();
        }
        jsonReaderVar.d();
        return arrayList;
    }

    public static float parseFloat(JsonReader jsonReaderVar) {
        int m = jsonReaderVar.m();
        int tokenIndex = ArrayHelper.tokenIndex(m);
        // Index 0 takes the first value and skips the rest; index 6 reads the value directly;
        // anything else is reported through throwIllegalArgumentMessage.
        if (tokenIndex == 0) {
            jsonReaderVar.a();
            float j = (float) jsonReaderVar.j();
            while (jsonReaderVar.g()) {
                jsonReaderVar.q();
            }
            jsonReaderVar.d();
            return j;
        } else if (tokenIndex != 6) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Unknown value for token of type ".concat(ModelPathUtils.describeToken(m)));
            return 0.0f;
        } else {
            return (float) jsonReaderVar.j();
        }
    }
}
