package com.pridavio.mobileads.utils;

/**
 * Argument checks of the ad layer.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
