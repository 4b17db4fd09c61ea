// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
// (androidx.webkit is not served): named as a type only.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
