package unnamed;

/** Which backend a CloudUploader sends through (guess: the Google cloud operator or the compat adapter, the two the log tags name). */
public enum UploadMode {
    Google,
    Compat
}
