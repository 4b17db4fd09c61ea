/*
 * Holds a ProxyResult delegate; the getClass call throws NullPointerException on null before it is
 * stored.
 */
package unnamed;

public final class ReferenceHolder implements Provider {
   public final ProxyResult delegate;

   public ReferenceHolder(ProxyResult delegate) {
      delegate.getClass();
      this.delegate = delegate;
   }
}
