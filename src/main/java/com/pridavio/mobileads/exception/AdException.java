/*
 * Root checked exception for the ad library; every exception type in this package extends it, and
 * its constructors pass their arguments straight to Exception.
 */
package com.pridavio.mobileads.exception;

import android.annotation.TargetApi;
import android.os.Build;

public class AdException extends Exception {
  public AdException() {
    super();
  }

  public AdException(String message) {
    super(message);
  }

  public AdException(String message, Throwable cause) {
    super(message, cause);
  }

  public AdException(Throwable cause) {
    super(cause);
  }


  /**
   * The suppression and writable-stack-trace variant is annotated for Android N and above, so
   * callers on older API levels should use the other constructors.
   */
  @TargetApi(Build.VERSION_CODES.N)
  public AdException(String message, Throwable cause, boolean enableSuppression,
      boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
