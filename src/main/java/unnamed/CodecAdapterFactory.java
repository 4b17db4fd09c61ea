// Stand-in for ExoPlayer internals that DispatchHolder case 5 names (the codec adapter factory); nothing in the app creates that case.
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {

    Object load(CodecConfiguration configuration) throws IOException;
}
