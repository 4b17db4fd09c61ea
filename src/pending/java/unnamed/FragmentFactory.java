/*
 * Single method that builds an EventSource from a Bundle of arguments.
 */
package unnamed;

import android.os.Bundle;

public interface FragmentFactory {

    EventSource create(Bundle args);
}
