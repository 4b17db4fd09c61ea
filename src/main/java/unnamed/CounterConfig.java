package unnamed;

import java.util.LinkedHashMap;

/** Settings of a shared counter, by name. */
public class CounterConfig {
    public final LinkedHashMap map = new LinkedHashMap();
}
