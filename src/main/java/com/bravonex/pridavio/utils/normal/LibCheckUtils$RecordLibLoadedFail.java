package com.bravonex.pridavio.utils.normal;

import androidx.annotation.Keep;

/**
 * NativeLibLoader records this through Analytics when a native library fails to load; the
 * cause is the load error.
 */
@Keep
class LibCheckUtils$RecordLibLoadedFail extends RuntimeException {
  public LibCheckUtils$RecordLibLoadedFail(Throwable cause) {
    super(cause);
  }
}
