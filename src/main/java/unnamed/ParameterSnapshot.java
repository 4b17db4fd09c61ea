package unnamed;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable holder of an index, a flag and float values, written by Gson under keys CTP_0 to
 * CTP_2.
 */
public final class ParameterSnapshot implements Serializable {

    @SerializedName("CTP_0")
    public int index;

    @SerializedName("CTP_1")
    public boolean flag;

    @SerializedName("CTP_2")
    public List<Float> values;
}
