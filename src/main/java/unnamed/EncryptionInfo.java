// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska content encryption) names; nothing in the app creates that case.
package unnamed;

/** A track's encryption: mode, encrypted and clear block counts, key id (ExoPlayer's CryptoData). */
public final class EncryptionInfo {
    public final int cryptoMode;
    public final int encryptedBlocks;
    public final int clearBlocks;
    public final byte[] encryptionKey;

    public EncryptionInfo(int cryptoMode, int encryptedBlocks, int clearBlocks, byte[] encryptionKey) {
        this.cryptoMode = cryptoMode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        this.encryptionKey = encryptionKey;
    }
}
