package com.pridavio.mobileads.utils;

/**
 * Descriptions of objects for the logs.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * The object's own description; "null" for null, and the class name with the identity hash if
     * its toString throws.
     */
    public static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            return object.toString();
        } catch (Throwable throwable) {
            return object.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(object));
        }
    }
}
