/*
 * Contract for a source exposing an animation scope, an item list and an enabled flag.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;

public interface DataHolder {
    BaseKeyframeAnimation getScope();
    List getItems();
    boolean isEnabled();
}
