// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates them.
package unnamed;

/** How a deserialized member is loaded (local properties use the property loader). */
public enum ReflectionMode {
    PROPERTY_LOADER
}
