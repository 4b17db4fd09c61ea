/*
 * Holds a ClosedReason and an HttpRequestBody, stored as given without checks.
 */
package unnamed;

public final class ServiceBindings {
   public final ClosedReason closedReason;
   public final HttpRequestBody requestBody;

   public ServiceBindings(ClosedReason closedReason, HttpRequestBody requestBody) {
      this.closedReason = closedReason;
      this.requestBody = requestBody;
   }
}
