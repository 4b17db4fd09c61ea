/*
 * Turns the error code in a Bundle into a Play Integrity exception, or null when the code is 0.
 * The kind value from the constructor picks the exception class.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class IntegrityErrorMapper {
  public final int kind;

  public IntegrityErrorMapper(int kind) {
    this.kind = kind;
  }

  /**
   * Reads the "error" int. When it is 0 there is no error and the method returns null. When it is
   * not 0, kind 0 yields an IntegrityServiceException and any other kind yields a
   * StandardIntegrityException, each carrying that code.
   */
  public final ApiException toException(Bundle data) {
    switch (kind) {
      default:
        int code = data.getInt("error");
        if (code != 0) {
          data.getBoolean("is.error.remediable");
          ApiException exception = new StandardIntegrityException(null, code);
          return exception;
        } else {
          return null;
        }
      case 0:
        int code2 = data.getInt("error");
        if (code2 != 0) {
          data.getBoolean("is.error.remediable");
          ApiException exception2 = new IntegrityServiceException(null, code2);
          return exception2;
        } else {
          return null;
        }
    }
  }
}
