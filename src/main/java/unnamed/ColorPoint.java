/*
 * Holds three int color-point values that Gson reads and writes under the keys CSP_1, COP_2 and
 * CSP_3. copy and clone return a field-by-field clone, which fully duplicates the object because
 * every field is a primitive. equals requires the exact ColorPoint class and all three values
 * equal, and hashCode hashes the same three fields so it stays consistent with equals.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class ColorPoint implements Cloneable, Serializable {
    @SerializedName("CSP_1")
    public int cspFirst;
    @SerializedName("COP_2")
    public int copSecond;
    @SerializedName("CSP_3")
    public int cspThird;

    public final ColorPoint copy() throws CloneNotSupportedException {
        return (ColorPoint) super.clone();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ColorPoint) super.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null) {
            Class cls = o.getClass();
            if (ColorPoint.class == cls) {
                ColorPoint other = (ColorPoint) o;
                if (cspFirst == other.cspFirst && copSecond == other.copSecond && this.cspThird == other.cspThird) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(cspFirst, copSecond, cspThird);
    }
}
