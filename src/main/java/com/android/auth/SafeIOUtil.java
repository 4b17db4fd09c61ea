/*
 * Opens a file in native code, given a path and flags; O_ACCMODE masks the access-mode bits of
 * those flags.
 */
package com.android.auth;

import androidx.annotation.Keep;

@Keep
public class SafeIOUtil {
    public static final int O_ACCMODE = 0x3;
    public static final int O_RDONLY = 0;
    public static final int O_WRONLY = 1;
    public static final int O_RDWR = 2;
    public static final int O_EXCL = 0x80;

    public static native int open(String path, int flags);
}
