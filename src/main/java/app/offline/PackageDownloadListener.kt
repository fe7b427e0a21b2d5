/*
 * Handles the callbacks for one package download and reports the result to the waiting updater. A
 * failed download clears the shared success flag. unzip extracts the archive, deletes it and
 * records the target directory on the package. Both callbacks end by counting down the shared
 * latch.
 */
package app.offline

import com.elritix.compontent.jsbridge.offline.util.FileUtils
import com.elritix.compontent.jsbridge.offline.util.ZipUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref


/**
 * There is one instance per package, but latch and success are shared by every package in a sync,
 * so one failure sets success to false for the whole batch.
 */
class PackageDownloadListener(
    val zipFilePath: String,
    val destDirPath: String,
    val packageInfo: PackageInfo,
    val latch: CountDownLatch,
    val success: Ref.BooleanRef
) : FileUtils.DownloadListener {

    override fun onDownloading(progress: Int) {
    }

    override fun onDownloadFailed(e: Exception) {
        success.element = false
        latch.countDown()
    }

    override fun unzip() {
        // 不按关键字过滤，解压全部条目
        val keyword: String? = null
        var ok = true
        val zipFile = if (FileUtils.isSpace(zipFilePath)) null else File(zipFilePath)
        val destDir = if (FileUtils.isSpace(destDirPath)) null else File(destDirPath)
        if (zipFile != null && destDir != null) {
            val files = ArrayList<File>()
            ZipFile(zipFile).use { zip ->
                val entries = zip.entries()
                if (FileUtils.isSpace(keyword)) {
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        // Backslashes become slashes first, so an entry like ..\x is also caught
                        // by the ../ check; such entries are skipped without failing the package,
                        // while a false result from unzipChildFile stops the loop.
                        val entryName = entry.name.replace("\\", "/")
                        // 跳过可能越出目标目录的条目
                        if (!entryName.contains("../") && !ZipUtils.unzipChildFile(destDir, files, zip, entry, entryName)) {
                            ok = false
                            break
                        }
                    }
                } else {
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val entryName = entry.name.replace("\\", "/")
                        if (!entryName.contains("../") && entryName.contains(keyword!!)
                            && !ZipUtils.unzipChildFile(destDir, files, zip, entry, entryName)
                        ) {
                            ok = false
                            break
                        }
                    }
                }
            }
        }
        // delete downloaded file
        File(zipFilePath).delete()
        // The zip is deleted after use has closed it, whether or not extraction succeeded; on
        // success filePath becomes the directory, which the updater later persists and keeps
        // during cleanup.
        if (ok) packageInfo.filePath = destDirPath else success.element = false
        latch.countDown()
    }

}
