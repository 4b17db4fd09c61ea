// Stand-in for ExoPlayer CryptoConfig internals that MultiTypeHandler2's error-session case names; nothing in the app creates that case.
package unnamed;

/**
 * The crypto configuration a DRM session offers its decoders.
 */
public class SessionCryptoConfig {
}
