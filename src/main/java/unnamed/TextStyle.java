/*
 * Holds the settings for styled text (font, size, colors, gradient positions, offsets, stroke and
 * shadow) as a Gson-serializable value. Copies made by clone or copy get their own color and
 * position arrays, and equals and hashCode compare the same set of fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TextStyle implements Serializable, Cloneable, Copyable {
    /**
     * Gson accepts only "ITB1" for this field, because no alternate key is declared.
     */
    @SerializedName("ITB1")
    public String text = "";

    /**
     * Gson writes each of these fields under its short "value" key but also accepts the readable
     * alternate name when reading.
     */
    @SerializedName(alternate = {"font"}, value = "IPB2")
    public String font;

    @SerializedName(alternate = {"textSize"}, value = "IPB3")
    public int textSize;

    @SerializedName(alternate = {"textColor"}, value = "IPB4")
    public String textColor;

    @SerializedName(alternate = {"compoundType"}, value = "IPB5")
    public int compoundType;

    @SerializedName(alternate = {"rotate"}, value = "IPB6")
    public int rotate;

    @SerializedName(alternate = {"colors"}, value = "IPB7")
    public String[] colors;

    @SerializedName(alternate = {"xOffset"}, value = "IPB8")
    public float xOffset;

    @SerializedName(alternate = {"yOffset"}, value = "IPB9")
    public float yOffset;

    @SerializedName(alternate = {"positions"}, value = "IPB10")
    public float[] positions;

    /**
     * Radius is written under "IT11", unlike the "IPB" keys used by the fields around it.
     */
    @SerializedName(alternate = {"radius"}, value = "IT11")
    public float radius;

    @SerializedName(alternate = {"strokeThickness"}, value = "IPB12")
    public int strokeThickness;

    @SerializedName(alternate = {"letterSpace"}, value = "IPB13")
    public int letterSpace;

    @SerializedName(alternate = {"shadowBlur"}, value = "IPB14")
    public int shadowBlur;

    @SerializedName(alternate = {"shadowAngle"}, value = "IPB15")
    public int shadowAngle;

    @SerializedName(alternate = {"shadowOffset"}, value = "IPB16")
    public int shadowOffset;

    @SerializedName(alternate = {"drawEmoji"}, value = "IPB17")
    public boolean drawEmoji;

    @SerializedName(alternate = {"strokeJoin"}, value = "IPB18")
    public String strokeJoin;

    /**
     * Stroke thickness and the three shadow settings start at -1, not 0, so a new style is not
     * equal to one that sets them to 0.
     */
    public TextStyle() {
        this.textColor = null;
        this.compoundType = 0;
        this.strokeThickness = -1;
        this.shadowBlur = -1;
        this.shadowAngle = -1;
        this.shadowOffset = -1;
    }

    @Override
    public final TextStyle clone() {
        TextStyle textStyle;

        try {
            // super.clone copies field by field, and strings are immutable, so only the two arrays
            // need separate copies.
            textStyle = (TextStyle) super.clone();
            if (this.positions != null) {
                // Without this copy the clone and the original would share one array, and changing
                // a position in one would change it in the other.
                textStyle.positions = Arrays.copyOf(this.positions, this.positions.length);
            }
            if (this.colors != null) {
                textStyle.colors = Arrays.copyOf(this.colors, this.colors.length);
            }

        } catch (CloneNotSupportedException ex) {
            Logger2.error(ex, "TextStyle");
            // If cloning fails, the error is logged and null is returned, so copy also returns
            // null in that case.
            return null;
        }
        return textStyle;
    }

    @Override
    public final Object copy() {
        return clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextStyle)) return false;

        TextStyle that = (TextStyle) obj;
        if (this.textSize != that.textSize) return false;
        if (this.compoundType != that.compoundType) return false;
        if (this.rotate != that.rotate) return false;
        // Float.compare treats two NaN values as equal and tells 0.0 apart from -0.0, unlike the
        // == operator.
        if (Float.compare(that.xOffset, this.xOffset) != 0) return false;
        if (Float.compare(that.yOffset, this.yOffset) != 0) return false;
        if (Float.compare(that.radius, this.radius) != 0) return false;
        if (this.strokeThickness != that.strokeThickness) return false;
        if (this.letterSpace != that.letterSpace) return false;
        if (this.shadowBlur != that.shadowBlur) return false;
        if (this.shadowAngle != that.shadowAngle) return false;
        if (this.shadowOffset != that.shadowOffset) return false;

        // The drawEmoji and strokeJoin fields are not compared, so two styles that differ only in
        // those fields are equal.
        if (!Objects.equals(this.text, that.text)) return false;
        if (!Objects.equals(this.font, that.font)) return false;
        if (!Objects.equals(this.textColor, that.textColor)) return false;
        if (!Arrays.equals(this.colors, that.colors)) return false;
        return Arrays.equals(this.positions, that.positions);
    }

    @Override
    public final int hashCode() {
        // Starts from the text hash and, for each further field, multiplies by 31 and adds that
        // field's hash, so field order matters. For example, text "a" (97) followed by a null font
        // gives 31*97+0 = 3007.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + textSize;
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + compoundType;
        result = 31 * result + rotate;
        result = 31 * result + Arrays.hashCode(colors);
        // A zero offset adds 0, so 0.0 and -0.0 give the same hash even though equals tells them
        // apart.
        result = 31 * result + (xOffset != 0 ? Float.floatToIntBits(xOffset) : 0);
        result = 31 * result + (yOffset != 0 ? Float.floatToIntBits(yOffset) : 0);
        result = 31 * result + Arrays.hashCode(positions);
        result = 31 * result + (radius != 0 ? Float.floatToIntBits(radius) : 0);
        result = 31 * result + strokeThickness;
        result = 31 * result + letterSpace;
        result = 31 * result + shadowBlur;
        result = 31 * result + shadowAngle;
        result = 31 * result + shadowOffset;
        return result;
    }
}
