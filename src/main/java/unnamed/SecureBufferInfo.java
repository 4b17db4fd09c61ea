// Stand-in for ExoPlayer internals that VariantHolder case 11 names; nothing in the app creates that case.
package unnamed;

/** The encryption data of a sample (MediaCodecAdapter's name for CryptoData). */
public class SecureBufferInfo extends CryptoData {
}
