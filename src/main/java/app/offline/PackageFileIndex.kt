/*
 * Walks a directory tree recursively and maps the md5 of each file's bare name to its absolute
 * path. Files with the same name in different folders share a key, so whichever is visited last
 * wins.
 */
package app.offline

import com.elritix.compontent.jsbridge.offline.util.FileUtils
import java.io.File

object PackageFileIndex {
    // <文件名的md5, 文件的绝对路径>
    val fileIndex = HashMap<String, String>()

    fun indexDirectory(dir: File) {
        if (!dir.exists()) {
            return
        }

        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    indexDirectory(file)
                }
            }
        } else if (dir.isFile) {
            val fullName = dir.name
            val md5 = FileUtils.md5(fullName)

            fileIndex[md5] = dir.absolutePath
        }
    }

}
