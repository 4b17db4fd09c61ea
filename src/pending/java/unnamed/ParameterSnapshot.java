package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Each field is persisted under the name given in its PersistedKey.
 */
public final class ParameterSnapshot implements Serializable {

    @PersistedKey("CTP_0")
    public int index;

    @PersistedKey("CTP_1")
    public boolean flag;

    @PersistedKey("CTP_1")
    public List<Float> values;
}
