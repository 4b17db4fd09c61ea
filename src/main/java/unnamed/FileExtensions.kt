package unnamed

import java.io.File

/**
 * True when a file stands at this path.
 */
fun String.fileExists(): Boolean = File(this).exists()
