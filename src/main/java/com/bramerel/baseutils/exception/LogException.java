/*
 * Checked exception with a message and cause, the base of the MMKV and preferences exceptions.
 */
package com.bramerel.baseutils.exception;

public class LogException extends Exception {

  public LogException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
