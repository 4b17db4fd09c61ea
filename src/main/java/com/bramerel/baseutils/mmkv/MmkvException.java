/*
 * LogException subclass built through a protected constructor, with a null message and null cause.
 */
package com.bramerel.baseutils.mmkv;

import com.bramerel.baseutils.exception.LogException;

public class MmkvException extends LogException {

  protected MmkvException() {
    super(null, null);
  }
}
