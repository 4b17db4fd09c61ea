package unnamed;

import java.io.Serializable;

/**
 * Fields are stored under the fixed keys below. Changing a key string stops previously stored data
 * from mapping back.
 */
public final class EffectParams implements Cloneable, Serializable {
    @SerializedKey("VEP_0")
    public String effectName;
    @SerializedKey("VEP_1")
    public String effectPath;
    @SerializedKey("VEP_2")
    public int startFrame;
    @SerializedKey("VEP_3")
    public int endFrame;
    @SerializedKey("EP_4")
    public int startTime;
    @SerializedKey("EP_5")
    public int endTime;
}
