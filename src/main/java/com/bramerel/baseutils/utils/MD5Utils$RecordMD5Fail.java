/*
 * FirebaseRecordException subclass taking a message and cause; @Keep keeps the class and its name
 * through code shrinking.
 */
package com.bramerel.baseutils.utils;

import androidx.annotation.Keep;

import com.bramerel.baseutils.exception.FirebaseRecordException;

@Keep
public class MD5Utils$RecordMD5Fail extends FirebaseRecordException {
  public MD5Utils$RecordMD5Fail(String message, Throwable cause) {
    super(message, cause);
  }
}
