// Stand-in for Play Integrity (com.google.android.play:integrity; the versions the code uses are not served):
// the manager that prepares a token provider for a cloud project; here preparing always fails (see
// IntegrityManagerFactory), so no provider is ever made and the provider type carries no members.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface StandardIntegrityManager {

    Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request);

    interface StandardIntegrityTokenProvider {
    }

    final class PrepareIntegrityTokenRequest {

        private PrepareIntegrityTokenRequest() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {

            public Builder setCloudProjectNumber(long cloudProjectNumber) {
                return this;
            }

            public PrepareIntegrityTokenRequest build() {
                return new PrepareIntegrityTokenRequest();
            }
        }
    }
}
