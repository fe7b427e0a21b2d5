package group.deny.app.util

import java.io.File

/** Folder helpers. */
object DirectoryUtils {
    /** Deletes everything inside [dir] but keeps the folder itself. */
    @JvmStatic
    fun cleanDirectory(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
