package unnamed;

/**
 * What kind of failure an AI job ended with (TaskWrapper.reportProcessFailure). The report names
 * them by ordinal: 0 JsonError; 1, 5-8 ServerError; 2 TokenError; 3, 4, 12, 13 UnknownError;
 * 9 UploadError; 10, 11 DownloadError. The order below is read from those groups.
 */
public enum ErrorType {
    TaskPromptFailure,
    TaskFailure,
    Auth,
    Network,
    FirebaseNetwork,
    TaskHttp,
    ServiceCode,
    TaskIllegal,
    TaskResultIllegal,
    FirebaseUpload,
    FirebaseDownload,
    DownloadMd5Mismatched,
    Cancel,
    Unknown
}
