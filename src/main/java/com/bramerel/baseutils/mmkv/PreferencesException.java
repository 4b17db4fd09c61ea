/*
 * LogException subclass that passes its message and cause straight to the parent.
 */
package com.bramerel.baseutils.mmkv;

import com.bramerel.baseutils.exception.LogException;

public class PreferencesException extends LogException {

  public PreferencesException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
