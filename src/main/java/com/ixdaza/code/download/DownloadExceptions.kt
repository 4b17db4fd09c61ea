package com.ixdaza.code.download

import com.ixdaza.code.analytics.UtAnalyticsException

/** The downloaded file is missing or empty. */
class FileNotExistOrLengthIsZeroException : UtAnalyticsException("file not exist or length is zero")

/** The downloaded file's md5 differs from the expected one. */
class Md5MismatchedException(val expected: String? = null, val actual: String? = null) :
    UtAnalyticsException("md5 mismatched, expected: $expected, actual: $actual")

/** The download failed in the network; error is the downloader's own cause. */
class NetworkException(val error: Throwable?) : UtAnalyticsException(error?.message, error)

/** The folder of the output file does not exist and could not be made. */
class OutputParentFileNotExistException : UtAnalyticsException("output parent file not exist")

/** The same task or the same output file is already being downloaded. */
class SameTaskBusyOrFileBusyException : UtAnalyticsException("same task busy or file busy")

/** The download info is of a type no downloader handles. */
class UnSupportUtDownloadInfoType : UtAnalyticsException("unsupported download info type")
