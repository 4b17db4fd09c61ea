package unnamed;

/** Which backend a CloudDownloader fetches through (guess: the Google cloud operator or the compat adapter, the two the log tags name). */
public enum TransferMode {
    Google,
    Compat
}
