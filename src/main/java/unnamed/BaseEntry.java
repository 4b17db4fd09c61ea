package unnamed;

/**
 * Common parameters of the native engines: the asset names of the public key and of the
 * certificate info, and the digest the key asset must have.
 */
public class BaseEntry {
    public String publicKeyName;
    public String publicKeyMd5;
    public String cerName;
}
