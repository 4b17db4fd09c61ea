package unnamed;

import java.util.ArrayList;

public interface Producer {
    /**
     * Builds an object for the given descriptor from the supplied arguments list.
     */
    Object produce(Descriptor descriptor, ArrayList arguments);
}
