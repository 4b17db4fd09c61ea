/*
 * Serializable, cloneable record of one effect's name, path, frame range and time range, with its
 * JSON keys fixed by Gson annotations.
 */
package unnamed;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class EffectParams implements Cloneable, Serializable {
    @SerializedName("VEP_0")
    public String effectName;
    @SerializedName("VEP_1")
    public String effectPath;
    @SerializedName("VEP_2")
    public int startFrame;
    @SerializedName("VEP_3")
    public int endFrame;
    @SerializedName("EP_4")
    public int startTime;
    @SerializedName("EP_5")
    public int endTime;
}
