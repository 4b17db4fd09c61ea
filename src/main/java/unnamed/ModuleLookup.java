// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class ModuleLookup {

    private ModuleLookup() {
    }

    /** The module's class of that id, or null when it has none. */
    public static ClassDescriptorRef findClass(ModuleInfo module, Object classId, MissingClasses missingClasses) {
        return module.classes.get(classId);
    }
}
