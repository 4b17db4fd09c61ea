/*
 * A two-argument callback that refreshes GlUtils with the frame info given second.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class FloatConsumer implements BiConsumer {
    @Override
    public final void accept(Object first, Object second) {
        Float value = (Float)first;
        GlUtils.refresh((FrameInfo)second);
    }
}
