/*
 * Keeps one lazily created, process-wide list whose elements are read as Lottie Keyframes.
 * addListener ignores null and duplicates. getScope builds a point or path keyframe animation from
 * the whole list, and isEnabled reports whether the list holds a single static keyframe.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry2 implements DataHolder {

    public static volatile ListenerRegistry2 instance;

    public ArrayList listeners;

    /**
     * Double-checked locking: the volatile instance is written only after its list exists, so no
     * caller sees a null list.
     */
    public static ListenerRegistry2 getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry2.class) {
                if (instance == null) {
                    ListenerRegistry2 observer = new ListenerRegistry2();
                    observer.listeners = new ArrayList<>();
                    instance = observer;
                }
            }
        }
        return instance;
    }

    public void addListener(BoundsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BoundsListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public BaseKeyframeAnimation getScope() {
        // The first element decides the animation type. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return ((Keyframe) listeners.get(0)).isStatic() ? new PointKeyframeAnimation(listeners) : new PathKeyframeAnimation(listeners);
    }

    @Override
    public List getItems() {
        // Returns the live list, not a copy.
        return listeners;
    }

    @Override
    public boolean isEnabled() {
        return listeners.size() == 1 && ((Keyframe) listeners.get(0)).isStatic();
    }
}
