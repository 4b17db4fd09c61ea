// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

import java.util.Collection;

/** A declaration container backed by a Java class: its functions and properties by name, local properties and metadata entries by index. */
public interface JavaClassContainer {
    Collection getFunctions(ClassIdValue name);

    SegmentSource getLocalProperty(int index);

    Object getParameter(int index);

    Collection getProperties(ClassIdValue name);

    Class getJClass();
}
