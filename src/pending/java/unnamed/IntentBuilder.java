/*
 * Builder contract that takes a colour scheme, data URI and extras, and builds a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    ContentPayload build();

    void setColorScheme(int colorScheme);

    void setData(Uri dataUri);

    void setExtras(Bundle extras);
}
