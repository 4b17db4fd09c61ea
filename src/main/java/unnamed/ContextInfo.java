// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The shared parts of a class's deserialization context: its module and storage. */
public class ContextInfo {
    public ModuleHandle module;
    public ParamContext storage;
}
