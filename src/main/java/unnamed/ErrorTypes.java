// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class ErrorTypes {

    private ErrorTypes() {
    }

    /** A class that could not be found stands as null here. */
    public static boolean isErrorClass(ClassDescriptorRef descriptor) {
        return descriptor == null;
    }
}
