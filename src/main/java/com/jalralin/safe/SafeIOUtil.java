/*
 * Exposes one native call that opens a path with integer flags.
 */
package com.jalralin.safe;

public class SafeIOUtil {
    
    public static native int open(String pathName, int flags);
}
