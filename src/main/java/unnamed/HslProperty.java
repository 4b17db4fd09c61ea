/*
 * Holds eight rows of three floats, one row per band, and gives each colour two pairs of
 * accessors. The float pair hands out or stores the row array itself, so changes made through it
 * show in this object. The int pair works on rounded copies. clone copies every row, so a copy can
 * be edited without touching the original, and equals and hashCode compare rows by their contents.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * HSL adjustment of one layer: eight colour bands (red, orange, yellow, green, cyan, blue, purple,
 * magenta), each a hue, saturation and lightness offset; all zero leaves the image untouched.
 */
public final class HslProperty implements Cloneable, Serializable {
    public float[][] bands = new float[8][3];

    public final void reset() {
        // A fresh zeroed array takes the place of the old one instead of zeroing it in place, so
        // rows handed out earlier by getRed and the like keep their old values.
        bands = new float[8][3];
    }

    public final boolean isDefault() {
        for (float[] band : bands) {
            // Each row is read at indexes 0 to 2, so a row passed to a float setter needs at least
            // three entries. -0.0f compares equal to 0.0f and counts as untouched here.
            if (band[0] != 0.0f || band[1] != 0.0f || band[2] != 0.0f) {
                return false;
            }
        }
        return true;
    }

    private static int[] toInts(float[] hsl) {
        // Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
        return new int[]{Math.round(hsl[0]), Math.round(hsl[1]), Math.round(hsl[2])};
    }

    private static float[] toFloats(int[] hsl) {
        return new float[]{hsl[0], hsl[1], hsl[2]};
    }

    public float[] getRed() { return bands[0]; }
    /**
     * The caller's array is stored without copying, so later writes to it change this band.
     */
    public void setRed(float[] hsl) { bands[0] = hsl; }
    public int[] getRedHsl() { return toInts(bands[0]); }
    public void setRedHsl(int[] hsl) { bands[0] = toFloats(hsl); }

    public float[] getOrange() { return bands[1]; }
    public void setOrange(float[] hsl) { bands[1] = hsl; }
    public int[] getOrangeHsl() { return toInts(bands[1]); }
    public void setOrangeHsl(int[] hsl) { bands[1] = toFloats(hsl); }

    public float[] getYellow() { return bands[2]; }
    public void setYellow(float[] hsl) { bands[2] = hsl; }
    public int[] getYellowHsl() { return toInts(bands[2]); }
    public void setYellowHsl(int[] hsl) { bands[2] = toFloats(hsl); }

    public float[] getGreen() { return bands[3]; }
    public void setGreen(float[] hsl) { bands[3] = hsl; }
    public int[] getGreenHsl() { return toInts(bands[3]); }
    public void setGreenHsl(int[] hsl) { bands[3] = toFloats(hsl); }

    public float[] getCyan() { return bands[4]; }
    public void setCyan(float[] hsl) { bands[4] = hsl; }
    public int[] getCyanHsl() { return toInts(bands[4]); }
    public void setCyanHsl(int[] hsl) { bands[4] = toFloats(hsl); }

    public float[] getBlue() { return bands[5]; }
    public void setBlue(float[] hsl) { bands[5] = hsl; }
    public int[] getBlueHsl() { return toInts(bands[5]); }
    public void setBlueHsl(int[] hsl) { bands[5] = toFloats(hsl); }

    public float[] getPurple() { return bands[6]; }
    public void setPurple(float[] hsl) { bands[6] = hsl; }
    public int[] getPurpleHsl() { return toInts(bands[6]); }
    public void setPurpleHsl(int[] hsl) { bands[6] = toFloats(hsl); }

    public float[] getMagenta() { return bands[7]; }
    public void setMagenta(float[] hsl) { bands[7] = hsl; }
    public int[] getMagentaHsl() { return toInts(bands[7]); }
    public void setMagentaHsl(int[] hsl) { bands[7] = toFloats(hsl); }

    @Override
    public final HslProperty clone() throws CloneNotSupportedException {
        HslProperty property = (HslProperty) super.clone();
        // super.clone copies only the reference to bands, so a new outer array with each row
        // cloned keeps the two objects from sharing rows.
        property.bands = new float[8][];
        for (int i = 0; i < 8; i++) {
            property.bands[i] = bands[i].clone();
        }
        return property;
    }

    @Override
    public final boolean equals(Object obj) {
        // deepEquals compares the rows by value, and hashCode uses deepHashCode so that equal
        // objects hash alike.
        return obj instanceof HslProperty && Arrays.deepEquals(bands, ((HslProperty) obj).bands);
    }

    @Override
    public final int hashCode() {
        return Arrays.deepHashCode(bands);
    }

    @Override
    public final String toString() {
        // Gives, for example, "HslProperty[[0.0, 0.0, 0.0], ...]" with all eight rows.
        return "HslProperty" + Arrays.deepToString(bands);
    }
}
