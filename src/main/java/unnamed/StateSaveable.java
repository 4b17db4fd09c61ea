/*
 * Declares one method that returns an object's state packed into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaveable {
    Bundle saveState();
}
